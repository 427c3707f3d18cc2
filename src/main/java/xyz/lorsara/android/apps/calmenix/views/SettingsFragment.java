/*
 * Shows the main settings list and acts on clicks by preference key. The user-name entry opens the
 * name editor; the pronunciation and about entries turn on the up arrow. The feedback, share and
 * rate entries launch email, sharing and store intents. The user-name entry's title and summary
 * come from the controller's profile when the preferences are created. A shared-preference
 * listener is registered while the fragment is resumed, but its callback does nothing.
 */
package xyz.lorsara.android.apps.calmenix.views;

import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import model.UserProfile;

import xyz.lorsara.android.apps.calmenix.R;
import xyz.lorsara.android.apps.calmenix.controllers.Controller;

public class SettingsFragment extends PreferenceFragmentCompat
    implements
      SharedPreferences.OnSharedPreferenceChangeListener,
      PreferenceFragmentCompat.OnPreferenceStartFragmentCallback,
      PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

  @Override
  public boolean onPreferenceTreeClick(Preference preference) {
    // The superclass result is returned for every key, so the actions below run alongside the
    // default handling instead of replacing it.
    boolean preResult = super.onPreferenceTreeClick(preference);

    String preKey = preference.getKey();

    if (preKey == null)
      return preResult;

    AppCompatActivity activity = (AppCompatActivity) getActivity();
    ActionBar actionBar = activity.getSupportActionBar();

    switch (preKey) {
      case "settings_menu_pre_user_name":
      {
        // Passing false for isFromNewName opens NameFragment in your-name mode. The transaction
        // goes on the back stack, so that fragment's popBackStack after saving returns here.
        NameFragment nameFragment = new NameFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        Bundle args = new Bundle();
        args.putBoolean("isFromNewName", false);
        nameFragment.setArguments(args);
        transaction.replace(R.id.home_container, nameFragment).commit();
        break;
      }
      case "settings_menu_pre_pronun":
        // Only the up arrow is enabled here; nothing else in this method opens that screen.
        actionBar.setDisplayHomeAsUpEnabled(true);
        break;
      case "settings_menu_pre_aboutapp":
        actionBar.setDisplayHomeAsUpEnabled(true);
        break;
      case "settings_menu_pre_feedback":
        showIntentForFeedback();
        break;
      case "settings_menu_pre_share":
        shareApp();
        break;
      case "settings_menu_pre_rate":
        rateApp();
        break;
    }

    return preResult;
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    FirebaseCrashlytics.getInstance().log("SettingsFragment.onCreatePreferences.entry");

    // The blank title matches the one NameFragment sets when it closes after a save.
    getActivity().setTitle("");
    setPreferencesFromResource(R.menu.settings_menu, rootKey);

    Controller controller = (Controller) getContext().getApplicationContext();
    UserProfile userName = controller.getPersonName();

    Preference userNamePreference = findPreference("settings_menu_pre_user_name");
    // The title and summary are set only here, when the preferences are created.
    userNamePreference.setTitle(userName.getDisplayName());
    userNamePreference.setSummary(userName.getMeaning());

    FirebaseCrashlytics.getInstance().log("SettingsFragment.onCreatePreferences.exit");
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
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {}

  @Override
  public void onPause() {
    super.onPause();
    getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }

  public final void showIntentForFeedback() {
    FirebaseCrashlytics.getInstance().log("SettingsFragment.showIntentForFeedback.entry");

    String addr = "feedback@mail.example";
    String[] addrs = new String[] {addr};

    // ACTION_SENDTO with a bare mailto: data URI limits the targets to email apps; the recipient,
    // subject and empty body travel as extras.
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    intent.setData(Uri.parse("mailto:"));
    intent.putExtra(Intent.EXTRA_EMAIL, addrs);
    intent.putExtra(Intent.EXTRA_SUBJECT, "Calmenix: Feedback");
    intent.putExtra(Intent.EXTRA_TEXT, "");

    // A null result from resolveActivity doesn't end the attempt: the start is still tried, and
    // only an ActivityNotFoundException leads to the toast and the crash log entries.
    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
      startActivity(intent);
    } else {
      try {
        startActivity(intent);
      } catch (ActivityNotFoundException ex) {
        Toast.makeText(getContext(), "No application can handle the link", Toast.LENGTH_SHORT).show();
        FirebaseCrashlytics.getInstance().setCustomKey("SettingsFragment.showIntentForFeedback.exception", ex.getMessage());
        FirebaseCrashlytics.getInstance().log("SettingsFragment.showIntentForFeedback.exception " + ex.getMessage());
      }
    }

    FirebaseCrashlytics.getInstance().log("SettingsFragment.showIntentForFeedback.exit");
  }

  public final void shareApp() {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_share_intent_subject));
    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share_intent_body));

    // The chooser wraps the plain-text intent, so a target is picked on each share under the given
    // title.
    startActivity(Intent.createChooser(
      intent,
      getString(R.string.app_share_intent_title)
    ));
  }

  public final void rateApp() {
    String fullMarketURL = getString(R.string.rate_intent_market);
    Uri uri = Uri.parse(fullMarketURL);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // The flags keep the store activity out of the history once it is left and open it as its own
    // document task, a new one on each launch.
    int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
    flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
    intent.addFlags(flags);

    try {
      // If no app handles the market URI, the exception leads to the web page URI from a second
      // string resource.
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // Fall back to the web store page when no market app is installed
      String fullPlayStoreURL = getString(R.string.rate_intent_play_store);
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullPlayStoreURL));
      try {
        startActivity(intent);
      } catch (ActivityNotFoundException noBrowser) {
        // Neither a store app nor a browser can open the page.
      }
    }
  }
}
