// Stand-in for androidx.preference.PreferenceFragmentCompat: a scrolling list of the preferences
// read from the XML given to setPreferencesFromResource. A click on a preference with
// android:fragment opens that fragment in this fragment's container, unless the activity's
// callback takes it.
package androidx.preference;

import android.app.Fragment;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.xmlpull.v1.XmlPullParser;

public abstract class PreferenceFragmentCompat extends androidx.fragment.app.Fragment {
    public PreferenceManager preferenceManager;
    public PreferenceScreen preferenceScreen;

    public interface OnPreferenceStartFragmentCallback {
        boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref);
    }

    public interface OnPreferenceStartScreenCallback {
        boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref);
    }

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(getActivity());
        // The root key is always null here, where androidx passes the fragment's
        // ARG_PREFERENCE_ROOT argument.
        onCreatePreferences(savedInstanceState, null);
    }

    /**
     * rootKey is ignored and every element but a PreferenceScreen becomes a row of one flat list,
     * categories included; androidx builds a tree and shows the nested screen whose key is
     * rootKey.
     */
    public void setPreferencesFromResource(int preferencesResId, String rootKey) {
        try (XmlResourceParser parser = getResources().getXml(preferencesResId)) {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "PreferenceScreen":
                        preferenceScreen = new PreferenceScreen(getActivity(), Xml.asAttributeSet(parser));
                        preferenceScreen.owner = this;
                        continue;
                    case "SwitchPreferenceCompat":
                        add(new SwitchPreferenceCompat(getActivity(), Xml.asAttributeSet(parser)));
                        break;
                    case "SeekBarPreference":
                        add(new SeekBarPreference(getActivity(), Xml.asAttributeSet(parser)));
                        break;
                    default:
                        add(new Preference(getActivity(), Xml.asAttributeSet(parser)));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad preference XML", e);
        }
    }

    public void add(Preference preference) {
        preference.owner = this;
        preferenceScreen.preferences.add(preference);
    }

    public Preference findPreference(CharSequence key) {
        for (Preference preference : preferenceScreen.preferences) {
            if (key.equals(preference.getKey())) {
                return preference;
            }
        }
        return null;
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public boolean onPreferenceTreeClick(Preference preference) {
        if (preference.fragment == null) {
            return false;
        }
        if (getActivity() instanceof OnPreferenceStartFragmentCallback
                && ((OnPreferenceStartFragmentCallback) getActivity()).onPreferenceStartFragment(this, preference)) {
            return true;
        }
        // The new fragment gets no arguments, where androidx gives it the preference's extras.
        Fragment screen = Fragment.instantiate(getActivity(), preference.fragment);
        getFragmentManager().beginTransaction()
                .replace(((View) getView().getParent()).getId(), screen)
                .addToBackStack(null)
                .commit();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        for (Preference preference : preferenceScreen.preferences) {
            list.addView(preference.createView());
        }
        ScrollView view = new ScrollView(getActivity());
        view.addView(list);
        return view;
    }
}
