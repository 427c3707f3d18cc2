// Stand-in for androidx FragmentStatePagerAdapter (renamed q_2): the pages of a ViewPager, one
// fragment each, added to the given fragment manager.
package androidx.fragment.app;

public abstract class q_2 {
    public final FragmentManager fragmentManager;

    public q_2(FragmentManager fragmentManager, int behavior) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);
}
