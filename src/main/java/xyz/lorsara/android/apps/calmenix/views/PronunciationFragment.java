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
        PreferenceFragmentCompat.e_2,
        PreferenceFragmentCompat.f_2 {

  @Override
  public boolean G(Preference preference) {
    boolean result = super.G(preference);

    String preKey = preference.x();

    if (preKey == null)
      return result;

    // The test preference speaks a greeting with the stored user's name using the current
    // settings.
    if (preKey.equals("settings_pronun_menu_pre_test")) {
      Controller controller = (Controller) getContext().getApplicationContext();
      controller.speak("Hello " + controller.getPersonName().getName());
    }

    return result;
  }

  @Override
  public void J2(Bundle savedInstanceState, String rootKey) {
    FirebaseCrashlytics.getInstance().log("PronunciationFragment.onCreatePreferences.entry");

    getActivity().setTitle(R.string.settings_pronun_menu_toolbar_title);
    R2(R.menu.settings_pronun_menu, rootKey);

    Controller controller = (Controller) getContext().getApplicationContext();
    PronunciationSettings pronunciationSettings = controller.getPronunciationFilter();

    // Each control is seeded from the stored settings, so the screen shows the controller's values
    // rather than only the saved preference defaults.
    SwitchPreferenceCompat swipe = (SwitchPreferenceCompat) f("settings_pronun_menu_pre_swipe");
    swipe.L0(pronunciationSettings.isSwipeEnabled());

    SwitchPreferenceCompat bounce = (SwitchPreferenceCompat) f("settings_pronun_menu_pre_bounce");
    bounce.L0(pronunciationSettings.isBounceEnabled());

    SwitchPreferenceCompat book = (SwitchPreferenceCompat) f("settings_pronun_menu_pre_book");
    book.L0(pronunciationSettings.isBookEnabled());

    SwitchPreferenceCompat bookmark = (SwitchPreferenceCompat) f("settings_pronun_menu_pre_bookmark");
    bookmark.L0(pronunciationSettings.isBookmarkEnabled());

    SeekBarPreference pitch = (SeekBarPreference) f("settings_pronun_menu_pre_pitch");
    pitch.N0(pronunciationSettings.getPitch());

    SeekBarPreference speed = (SeekBarPreference) f("settings_pronun_menu_pre_speed");
    speed.N0(pronunciationSettings.getSpeed());

    FirebaseCrashlytics.getInstance().log("PronunciationFragment.onCreatePreferences.exit");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean y(PreferenceFragmentCompat caller, Preference pref) {
    return false;
  }

  @Override
  public boolean A(PreferenceFragmentCompat caller, PreferenceScreen pref) {
    return false;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    Controller controller = (Controller) getContext().getApplicationContext();
    PronunciationSettings pronunciationSettings = controller.getPronunciationFilter();

    // Only pitch and speed changes are flagged as playable; switch toggles and unknown keys save
    // with false.
    boolean isPlayable = true;

    switch (key) {
      case "settings_pronun_menu_pre_swipe":
        SwitchPreferenceCompat swipe = (SwitchPreferenceCompat) f(key);
        pronunciationSettings.setSwipeEnabled(swipe.K0());
        isPlayable = false;
        break;
      case "settings_pronun_menu_pre_bounce":
        SwitchPreferenceCompat bounce = (SwitchPreferenceCompat) f(key);
        pronunciationSettings.setBounceEnabled(bounce.K0());
        isPlayable = false;
        break;
      case "settings_pronun_menu_pre_book":
        SwitchPreferenceCompat book = (SwitchPreferenceCompat) f(key);
        pronunciationSettings.setBookEnabled(book.K0());
        isPlayable = false;
        break;
      case "settings_pronun_menu_pre_bookmark":
        SwitchPreferenceCompat bookmark = (SwitchPreferenceCompat) f(key);
        pronunciationSettings.setBookmarkEnabled(bookmark.K0());
        isPlayable = false;
        break;
      case "settings_pronun_menu_pre_pitch":
        SeekBarPreference pitch = (SeekBarPreference) f(key);
        pronunciationSettings.setPitch(pitch.K0());
        break;
      case "settings_pronun_menu_pre_speed":
        SeekBarPreference speed = (SeekBarPreference) f(key);
        pronunciationSettings.setSpeed(speed.K0());
        break;
      default:
        isPlayable = false;
        break;
    }

    // The settings object is written back after every change, including keys this screen does not
    // own.
    controller.setPronunciationFilter(pronunciationSettings, isPlayable);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Listening only while resumed avoids callbacks reaching a paused fragment.
    F2().H().unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registered again on each resume, paired with the unregister in the pause callback.
    F2().H().registerOnSharedPreferenceChangeListener(this);
  }
}
