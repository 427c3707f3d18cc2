// Stand-in for androidx.fragment.app.DialogFragment over the framework's android.app.DialogFragment.
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
    /** setTargetFragment */
    public void w2(android.app.Fragment fragment, int requestCode) {
        setTargetFragment(fragment, requestCode);
    }

    /** show */
    public void R2(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
