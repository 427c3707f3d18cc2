// Stand-in for the material MaterialButtonToggleGroup: a row of MaterialButtons of which one at
// most is checked; a click checks a button, and listeners hear each uncheck and check.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialButtonToggleGroup extends LinearLayout {
    public final List<OnButtonCheckedListener> listeners = new ArrayList<>();

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnButtonCheckedListener {
        void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A click on a checked button keeps it checked. The material group unchecks it unless
        // selection is required.
        child.setOnClickListener(v -> check(v.getId()));
    }

    public void addOnButtonCheckedListener(OnButtonCheckedListener listener) {
        listeners.add(listener);
    }

    public void clearChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            MaterialButton button = (MaterialButton) getChildAt(i);
            if (button.isChecked()) {
                setChecked(button, false);
            }
        }
    }

    /** Checks the button with this id and unchecks the one checked before. */
    public void check(int id) {
        MaterialButton button = findViewById(id);
        if (button.isChecked()) {
            return;
        }
        clearChecked();
        setChecked(button, true);
    }

    public void setChecked(MaterialButton button, boolean checked) {
        button.setChecked(checked);
        for (OnButtonCheckedListener listener : new ArrayList<>(listeners)) {
            listener.onButtonChecked(this, button.getId(), checked);
        }
    }
}
