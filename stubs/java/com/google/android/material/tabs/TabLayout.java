// Stand-in for the material TabLayout: a scrolling row of tab labels; a click selects a tab, and
// listeners hear the unselected, selected and reselected tabs. h_2 and j_2 tie it to a ViewPager.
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
    public final List<g_2> tabs = new ArrayList<>();
    public final List<d_2> listeners = new ArrayList<>();
    public g_2 selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip);
    }

    /** OnTabSelectedListener: a reselected, b selected, c unselected. */
    public interface d_2 {
        void a(g_2 tab);

        void b(g_2 tab);

        void c(g_2 tab);
    }

    /** A tab: its label view and position. */
    public static class g_2 {
        public final TextView view;
        public int position;

        public g_2(TextView view) {
            this.view = view;
        }

        /** setText */
        public g_2 r(CharSequence text) {
            view.setText(text);
            return this;
        }

        /** getPosition */
        public int g() {
            return position;
        }
    }

    /** newTab */
    public g_2 E() {
        TextView view = new TextView(getContext());
        view.setPadding(32, 24, 32, 24);
        view.setGravity(Gravity.CENTER);
        g_2 tab = new g_2(view);
        view.setOnClickListener(v -> select(tab));
        return tab;
    }

    /** addTab: the first tab starts selected. */
    public void i(g_2 tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view);
        if (selected == null) {
            select(tab);
        } else {
            mark(tab, false);
        }
    }

    /** addOnTabSelectedListener */
    public void h(d_2 listener) {
        listeners.add(listener);
    }

    /** setScrollPosition: scrolls to the tab and, asked to, marks it as the selected one. */
    public void N(int position, float positionOffset, boolean updateSelectedText) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        g_2 tab = tabs.get(position);
        smoothScrollTo(tab.view.getLeft(), 0);
        if (updateSelectedText) {
            for (g_2 other : tabs) {
                mark(other, other == tab);
            }
        }
    }

    public void select(g_2 tab) {
        g_2 old = selected;
        selected = tab;
        if (old != null) {
            mark(old, false);
        }
        mark(tab, true);
        smoothScrollTo(tab.view.getLeft(), 0);
        for (d_2 listener : new ArrayList<>(listeners)) {
            if (old == tab) {
                listener.a(tab);
            } else {
                if (old != null) {
                    listener.c(old);
                }
                listener.b(tab);
            }
        }
    }

    public void mark(g_2 tab, boolean isSelected) {
        tab.view.setSelected(isSelected);
        tab.view.setTextColor(isSelected ? Color.rgb(0x3F, 0x51, 0xB5) : Color.rgb(0x75, 0x75, 0x75));
    }

    /** TabLayoutOnPageChangeListener: selects the tab of the page shown. */
    public static class h_2 implements ViewPager.OnPageChangeListener {
        public final TabLayout tabLayout;

        public h_2(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            if (tabLayout.selected != tabLayout.tabs.get(position)) {
                tabLayout.select(tabLayout.tabs.get(position));
            }
        }
    }

    /** ViewPagerOnTabSelectedListener: shows the page of the selected tab. */
    public static class j_2 implements d_2 {
        public final ViewPager viewPager;

        public j_2(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void a(g_2 tab) {
        }

        @Override
        public void b(g_2 tab) {
            viewPager.setCurrentItem(tab.g());
        }

        @Override
        public void c(g_2 tab) {
        }
    }
}
