// Stand-in for androidx.fragment.app.FragmentTransaction: wraps the framework's transaction.
package androidx.fragment.app;

public class FragmentTransaction {
    public final android.app.FragmentTransaction transaction;

    public FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** addToBackStack */
    public FragmentTransaction g(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** replace */
    public FragmentTransaction q(int containerViewId, android.app.Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** commit */
    public int i() {
        return transaction.commit();
    }
}
