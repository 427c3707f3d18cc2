/*
 * Presents pronunciation preferences, four switches plus pitch and speed sliders, and keeps them
 * in step with the PronunciationSettings held by the application's Controller. On creation the
 * widgets are set from the controller's settings. While the fragment is resumed, each
 * shared-preference change is copied back into that object and handed to setPronunciationFilter
 * along with a playable flag. A test entry speaks a greeting built from the user's name.
 */
package xyz.lorsara.android.apps.calmenix.views;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import model.PronunciationSettings;

import xyz.lorsara.android.apps.calmenix.R;
import xyz.lorsara.android.apps.calmenix.controllers.Controller;

public class PronunciationFragment extends PreferenceFragmentCompat
    implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        PreferenceFragmentCompat.OnPreferenceStartFragmentCallback,
        PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

  @Override
  public boolean onPreferenceTreeClick(Preference preference) {
    // The superclass result is kept and returned unchanged, so the test entry adds speech without
    // altering how the click is handled.
    boolean result = super.onPreferenceTreeClick(preference);

    String preKey = preference.getKey();

    // A preference without a key can't match the test entry, so the superclass result is returned
    // at once.
    if (preKey == null)
      return result;

    if (preKey.equals("settings_pronun_menu_pre_test")) {
      Controller controller = (Controller) getContext().getApplicationContext();
      controller.speak("Hello " + controller.getPersonName().getName());
    }

    return result;
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    FirebaseCrashlytics.getInstance().log("PronunciationFragment.onCreatePreferences.entry");

    getActivity().setTitle(R.string.settings_pronun_menu_toolbar_title);
    // The hierarchy is read from a resource in the menu folder; every findPreference cast below
    // expects its key to exist there with that widget type.
    setPreferencesFromResource(R.menu.settings_pronun_menu, rootKey);

    Controller controller = (Controller) getContext().getApplicationContext();
    PronunciationSettings pronunciationSettings = controller.getPronunciationFilter();

    // Values come from the controller, not from stored preferences. The change listener is
    // registered only in onResume, after this runs, so any value these setters persist isn't fed
    // back into onSharedPreferenceChanged.
    SwitchPreferenceCompat swipe = (SwitchPreferenceCompat) findPreference("settings_pronun_menu_pre_swipe");
    swipe.setChecked(pronunciationSettings.isSwipeEnabled());

    SwitchPreferenceCompat bounce = (SwitchPreferenceCompat) findPreference("settings_pronun_menu_pre_bounce");
    bounce.setChecked(pronunciationSettings.isBounceEnabled());

    SwitchPreferenceCompat book = (SwitchPreferenceCompat) findPreference("settings_pronun_menu_pre_book");
    book.setChecked(pronunciationSettings.isBookEnabled());

    SwitchPreferenceCompat bookmark = (SwitchPreferenceCompat) findPreference("settings_pronun_menu_pre_bookmark");
    bookmark.setChecked(pronunciationSettings.isBookmarkEnabled());

    SeekBarPreference pitch = (SeekBarPreference) findPreference("settings_pronun_menu_pre_pitch");
    pitch.setValue(pronunciationSettings.getPitch());

    SeekBarPreference speed = (SeekBarPreference) findPreference("settings_pronun_menu_pre_speed");
    speed.setValue(pronunciationSettings.getSpeed());

    FirebaseCrashlytics.getInstance().log("PronunciationFragment.onCreatePreferences.exit");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
    return false;
  }

  @Override
  public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {
    return false;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    Controller controller = (Controller) getContext().getApplicationContext();
    PronunciationSettings pronunciationSettings = controller.getPronunciationFilter();

    // Only pitch and speed leave this true; the four switches and any other key send false. For
    // example, moving the speed slider stores its value with setSpeed and passes true.
    boolean isPlayable = true;

    switch (key) {
      case "settings_pronun_menu_pre_swipe":
        SwitchPreferenceCompat swipe = (SwitchPreferenceCompat) findPreference(key);
        pronunciationSettings.setSwipeEnabled(swipe.isChecked());
        isPlayable = false;
        break;
      case "settings_pronun_menu_pre_bounce":
        SwitchPreferenceCompat bounce = (SwitchPreferenceCompat) findPreference(key);
        pronunciationSettings.setBounceEnabled(bounce.isChecked());
        isPlayable = false;
        break;
      case "settings_pronun_menu_pre_book":
        SwitchPreferenceCompat book = (SwitchPreferenceCompat) findPreference(key);
        pronunciationSettings.setBookEnabled(book.isChecked());
        isPlayable = false;
        break;
      case "settings_pronun_menu_pre_bookmark":
        SwitchPreferenceCompat bookmark = (SwitchPreferenceCompat) findPreference(key);
        pronunciationSettings.setBookmarkEnabled(bookmark.isChecked());
        isPlayable = false;
        break;
      case "settings_pronun_menu_pre_pitch":
        SeekBarPreference pitch = (SeekBarPreference) findPreference(key);
        pronunciationSettings.setPitch(pitch.getValue());
        break;
      case "settings_pronun_menu_pre_speed":
        SeekBarPreference speed = (SeekBarPreference) findPreference(key);
        pronunciationSettings.setSpeed(speed.getValue());
        break;
      default:
        isPlayable = false;
        break;
    }

    // The same settings object obtained from the controller is passed back after one field has
    // been updated.
    controller.setPronunciationFilter(pronunciationSettings, isPlayable);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Unregistering on pause and registering on resume limits updates to changes made while this
    // screen is in front.
    getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }
}
