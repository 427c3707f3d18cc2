// Stand-in for the material TabLayout: a scrolling row of tab labels; a click selects a tab, and
// listeners hear the unselected, selected and reselected tabs. TabLayoutOnPageChangeListener and
// ViewPagerOnTabSelectedListener tie it to a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.ViewPager;

public class TabLayout extends HorizontalScrollView {
    public final LinearLayout strip;
    public final List<Tab> tabs = new ArrayList<>();
    public final List<OnTabSelectedListener> listeners = new ArrayList<>();
    public Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public interface OnTabSelectedListener {
        void onTabReselected(Tab tab);

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);
    }

    /** A tab: its label view and position. */
    public static class Tab {
        public final TextView view;
        public int position;

        public Tab(TextView view) {
            this.view = view;
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    public Tab newTab() {
        TextView view = new TextView(getContext());
        view.setPadding(32, 24, 32, 24);
        view.setGravity(Gravity.CENTER);
        Tab tab = new Tab(view);
        view.setOnClickListener(v -> select(tab));
        return tab;
    }

    /** The first tab starts selected. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view);
        if (selected == null) {
            select(tab);
        } else {
            mark(tab, false);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** Scrolls to the tab and, asked to, marks it as the selected one. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        // positionOffset is ignored, so this jumps to the tab; the material TabLayout scrolls by
        // that fraction toward the next tab.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        Tab tab = tabs.get(position);
        smoothScrollTo(tab.view.getLeft(), 0);
        if (updateSelectedText) {
            for (Tab other : tabs) {
                mark(other, other == tab);
            }
        }
    }

    public void select(Tab tab) {
        Tab old = selected;
        selected = tab;
        if (old != null) {
            mark(old, false);
        }
        mark(tab, true);
        smoothScrollTo(tab.view.getLeft(), 0);
        // Each listener hears unselect then select before the next one is told; the material
        // TabLayout tells every listener of the unselect first, then every listener of the select.
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (old == tab) {
                listener.onTabReselected(tab);
            } else {
                if (old != null) {
                    listener.onTabUnselected(old);
                }
                listener.onTabSelected(tab);
            }
        }
    }

    public void mark(Tab tab, boolean isSelected) {
        tab.view.setSelected(isSelected);
        tab.view.setTextColor(isSelected ? Color.rgb(0x3F, 0x51, 0xB5) : Color.rgb(0x75, 0x75, 0x75));
    }

    /** Selects the tab of the page shown. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            // A position past the last tab throws here; the material listener checks it against
            // the tab count and does nothing.
            if (tabLayout.selected != tabLayout.tabs.get(position)) {
                tabLayout.select(tabLayout.tabs.get(position));
            }
        }
    }

    /** Shows the page of the selected tab. */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        public final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabReselected(Tab tab) {
        }

        @Override
        public void onTabSelected(Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }
    }
}
