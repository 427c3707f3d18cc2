// Stand-in for androidx.preference.Preference: a row with a title and a summary, read from the
// preference XML (android:key, android:title, android:summary, android:fragment); a click goes to
// the fragment's tree click.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {
    public static final String ANDROID = "http://schemas.android.com/apk/res/android";
    public final Context context;
    public final String key;
    public final String fragment;
    public final String defaultValue;
    public PreferenceFragmentCompat owner;
    public CharSequence title;
    public CharSequence summary;
    public TextView titleView;
    public TextView summaryView;

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        key = attr(attrs, "key");
        fragment = attr(attrs, "fragment");
        defaultValue = attr(attrs, "defaultValue");
        title = attr(attrs, "title");
        summary = attr(attrs, "summary");
    }

    /** An android: attribute of the XML element, with a string resource resolved. */
    public String attr(AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(ANDROID, name, 0);
        return resId != 0 ? context.getString(resId) : attrs.getAttributeValue(ANDROID, name);
    }

    public SharedPreferences preferences() {
        return owner.getPreferenceManager().getSharedPreferences();
    }

    public String getKey() {
        return key;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        if (summaryView != null) {
            summaryView.setText(summary);
        }
    }

    public View createView() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(48, 32, 48, 32);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        summaryView = new TextView(context);
        summaryView.setText(summary);
        row.addView(titleView);
        row.addView(summaryView);
        // A click always runs onClick and then the fragment's tree click; the androidx Preference
        // first checks that it is enabled and selectable and offers the click to its click
        // listener.
        row.setOnClickListener(v -> {
            onClick();
            owner.onPreferenceTreeClick(this);
        });
        return row;
    }

    public void onClick() {
    }
}
