// Stand-in for androidx.preference.SeekBarPreference: a row with a seek bar from android:min to
// android:max; the value is kept in the default SharedPreferences under the key.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

public class SeekBarPreference extends Preference {
    public final int min;
    public final int max;
    public SeekBar seekBar;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        min = attrs.getAttributeIntValue(ANDROID, "min", 0);
        max = attrs.getAttributeIntValue(ANDROID, "max", 100);
    }

    public int getValue() {
        return preferences().getInt(key, defaultValue != null ? Integer.parseInt(defaultValue) : min);
    }

    /**
     * Saved unclamped; androidx clamps it to min and max first.
     */
    public void setValue(int value) {
        preferences().edit().putInt(key, value).apply();
        if (seekBar != null) {
            seekBar.setProgress(value - min);
        }
    }

    @Override
    public View createView() {
        ViewGroup row = (ViewGroup) super.createView();
        seekBar = new SeekBar(context);
        seekBar.setMax(max - min);
        seekBar.setProgress(getValue() - min);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Each drag step is saved at once; androidx by default saves when the touch ends.
                if (fromUser) {
                    setValue(progress + min);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        row.addView(seekBar);
        return row;
    }
}
