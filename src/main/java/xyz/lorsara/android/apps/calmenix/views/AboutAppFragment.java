/*
 * Shows the About screen as a preference list built from a menu resource, and opens a message
 * dialog with the FAQ and terms text when that entry is tapped. The fragment listens for shared
 * preference changes only between onResume and onPause, and its change handler has an empty body.
 */
package xyz.lorsara.android.apps.calmenix.views;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import util.IdListParser;

import xyz.lorsara.android.apps.calmenix.R;

public class AboutAppFragment extends PreferenceFragmentCompat implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    @Override
    public void onCreatePreferences (Bundle savedInstanceState, String rootKey)
    {
        FirebaseCrashlytics.getInstance ().log ("AboutAppFragment.onCreatePreferences.entry");
        getActivity ().setTitle (R.string.settings_aboutapp_menu_toolbar_title);
        setPreferencesFromResource (R.menu.settings_aboutapp_menu, rootKey);
        FirebaseCrashlytics.getInstance ().log ("AboutAppFragment.onCreatePreferences.exit");

    }

    @Override
    public boolean onPreferenceTreeClick (Preference pref)
    {
        // The superclass runs first and its result is returned for every key. A preference without
        // a key stops here, which also keeps the equals check below from running on null.
        boolean returned = super.onPreferenceTreeClick(pref);
        String key = pref.getKey ();
        if (key == null) return returned;

        if (key.equals ("settings_aboutapp_menu_pre_faq_and_terms"))
            IdListParser.showMessageDialog (getContext(), getString (R.string.faq_and_terms_dialog_title), getString (R.string.faq_and_terms_dialog_message), getString (R.string.dialog_action_ok));
        return returned;
    }

    @Override
    public boolean onPreferenceStartFragment (PreferenceFragmentCompat caller, Preference pref)
    {
        // Returning false reports that this fragment does not handle the fragment-start request
        // itself.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSharedPreferenceChanged (SharedPreferences preferences, String key)
    {
    }

    @Override
    public void onResume ()
    {
        super.onResume ();
        // Pairs with the removal in onPause, so the listener is attached only while the screen is
        // in the foreground.
        getPreferenceManager ().getSharedPreferences ().registerOnSharedPreferenceChangeListener (this);
    }

    @Override
    public void onPause ()
    {
        super.onPause ();
        getPreferenceManager ().getSharedPreferences ().unregisterOnSharedPreferenceChangeListener (this);
    }
}
