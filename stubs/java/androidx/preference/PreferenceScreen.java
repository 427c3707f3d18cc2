// Stand-in for androidx.preference.PreferenceScreen: the root of a preference XML, holding its
// preferences in order.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PreferenceScreen extends Preference {
    public final List<Preference> preferences = new ArrayList<>();

    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
