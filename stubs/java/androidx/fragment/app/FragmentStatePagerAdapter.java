// Stand-in for androidx FragmentStatePagerAdapter: the pages of a ViewPager, one fragment each,
// added to the given fragment manager.
package androidx.fragment.app;

import android.app.FragmentManager;

public abstract class FragmentStatePagerAdapter {
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;
    public final FragmentManager fragmentManager;

    /**
     * Ignores behavior, unlike androidx, which keeps it to decide which page fragment is resumed.
     */
    public FragmentStatePagerAdapter(FragmentManager fragmentManager, int behavior) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);
}
