// Stand-in for the renamed androidx FragmentTransaction (u_2); the same as FragmentTransaction.
package androidx.fragment.app;

public class u_2 extends FragmentTransaction {
    public u_2(android.app.FragmentTransaction transaction) {
        super(transaction);
    }
}
