// Stand-in for androidx.fragment.app.FragmentManager: wraps the framework's fragment manager.
package androidx.fragment.app;

public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public u_2 m() {
        return new u_2(manager.beginTransaction());
    }

    /** popBackStack */
    public void U0() {
        manager.popBackStack();
    }
}
