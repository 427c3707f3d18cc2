/*
 * Pager adapter with a fixed 26 pages, each a book section fragment built on first request with
 * the one-based section number and the current filter, then cached by zero-based position so later
 * requests reuse it. updateFragment stores a new filter for sections created afterwards and
 * applies it to the cached fragment at that position if there is one; it always returns false.
 */
package app.names;

import android.app.FragmentManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.Map;

import model.NameFilter;

import xyz.lorsara.android.apps.calmenix.views.BookSectionFragment;

public class BookPagerAdapter extends FragmentStatePagerAdapter {

    public Map<Integer, BookSectionFragment> fragments = new HashMap<>();
    public NameFilter filter;

    public BookPagerAdapter(FragmentManager fm, NameFilter filter) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.filter = filter;
    }


    @Override
    public int getCount() {
        return 26;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments.containsKey(position)) {
            return fragments.get(position);
        } else {
            BookSectionFragment currentFragment = BookSectionFragment.newInstance(position + 1, filter);
            fragments.put(position, currentFragment);
            return currentFragment;
        }
    }

    public boolean updateFragment(int position, NameFilter filter) {
        this.filter = filter;

        BookSectionFragment bookSectionFragment = fragments.get(position);
        if (bookSectionFragment != null) {
            bookSectionFragment.applyFilter(filter);
        }

        return false;
    }
}
