// Stand-in for androidx.preference.SwitchPreferenceCompat: a row with a switch that a click
// toggles; the value is kept in the default SharedPreferences under the key.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

public class SwitchPreferenceCompat extends Preference {
    public Switch switchView;

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return preferences().getBoolean(key, Boolean.parseBoolean(defaultValue));
    }

    public void setChecked(boolean checked) {
        preferences().edit().putBoolean(key, checked).apply();
        if (switchView != null) {
            switchView.setChecked(checked);
        }
    }

    @Override
    public View createView() {
        ViewGroup row = (ViewGroup) super.createView();
        switchView = new Switch(context);
        switchView.setClickable(false);
        switchView.setChecked(isChecked());
        row.addView(switchView);
        return row;
    }

    @Override
    public void onClick() {
        setChecked(!isChecked());
    }
}
