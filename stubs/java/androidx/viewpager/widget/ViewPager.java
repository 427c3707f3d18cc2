// Stand-in for androidx.viewpager.widget.ViewPager: shows the adapter's fragment for the current
// item in this view, switching at once; the item is clamped to the pages there are.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class ViewPager extends FrameLayout {
    public final List<OnPageChangeListener> listeners = new ArrayList<>();
    public FragmentStatePagerAdapter adapter;
    public int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public void setAdapter(FragmentStatePagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        showCurrentItem();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        int clamped = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (clamped == currentItem) {
            return;
        }
        currentItem = clamped;
        showCurrentItem();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(currentItem);
        }
    }

    /**
     * Only the current page's fragment is attached, made anew by getItem at each switch; ViewPager
     * also keeps one page on each side by default.
     */
    public void showCurrentItem() {
        adapter.fragmentManager.beginTransaction()
                .replace(getId(), adapter.getItem(currentItem))
                .commitNowAllowingStateLoss();
    }
}
