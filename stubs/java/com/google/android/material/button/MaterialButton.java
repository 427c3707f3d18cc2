// Stand-in for the material MaterialButton: a button that a toggle group checks; checked and
// unchecked buttons have their own colours.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    public boolean checked;

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundColor(checked ? Color.rgb(0xFF, 0xC1, 0x07) : Color.rgb(0xE0, 0xE0, 0xE0));
        setTextColor(checked ? Color.BLACK : Color.rgb(0x61, 0x61, 0x61));
    }
}
