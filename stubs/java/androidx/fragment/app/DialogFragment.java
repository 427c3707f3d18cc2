// Stand-in for androidx.fragment.app.DialogFragment over the framework's android.app.DialogFragment.
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
}
