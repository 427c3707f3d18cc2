// Stand-in for the material BadgeDrawable: a number shown after its item's label.
package com.google.android.material.badge;

import android.widget.TextView;

public class BadgeDrawable {
    public final TextView item;
    public final CharSequence label;
    public int number;

    public BadgeDrawable(TextView item) {
        this.item = item;
        this.label = item.getText();
    }

    public void setNumber(int number) {
        this.number = number;
        item.setText(label + " " + number);
    }

    public int getNumber() {
        return number;
    }
}
