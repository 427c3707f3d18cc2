// Stand-in for the material BottomNavigationView: a row of item views, given as its children in
// the layout; the clicked item is marked selected, and each item can show a number badge.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import com.google.android.material.badge.BadgeDrawable;

public class BottomNavigationView extends LinearLayout {
    public final Map<Integer, BadgeDrawable> badges = new HashMap<>();
    public OnItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(int itemId);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setSelectedItemId(v.getId()));
    }

    public void setSelectedItemId(int itemId) {
        if (listener == null || listener.onNavigationItemSelected(itemId)) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(getChildAt(i).getId() == itemId);
            }
        }
    }

    public BadgeDrawable getOrCreateBadge(int itemId) {
        BadgeDrawable badge = badges.get(itemId);
        if (badge == null) {
            badge = new BadgeDrawable(findViewById(itemId));
            badges.put(itemId, badge);
        }
        return badge;
    }
}
