/*
 * Exercises HomeActivity's settings screen under Robolectric. setUp stores a first and last name
 * in the preferences before the app starts, then opens the settings tab. Rows are found by their
 * title text inside the first child of the fragment's view; each row's child 0 is read as the
 * title, child 1 as the summary and child 2 as its control. The tests cover the own-name row that
 * opens the name form with the name locked, the feedback, share and rate intents, the
 * pronunciation page that saves to preferences and drives text-to-speech, and the about page's FAQ
 * dialog.
 */
package xyz.lorsara.android.apps.calmenix.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.lorsara.android.apps.calmenix.TestHost.ALL_ORIGINS;
import static xyz.lorsara.android.apps.calmenix.TestHost.answerDialog;
import static xyz.lorsara.android.apps.calmenix.TestHost.await;
import static xyz.lorsara.android.apps.calmenix.TestHost.idle;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import model.PronunciationSettings;
import server.ReplacementServer;
import xyz.lorsara.android.apps.calmenix.HomeActivity;
import xyz.lorsara.android.apps.calmenix.R;
import xyz.lorsara.android.apps.calmenix.TestHost;
import xyz.lorsara.android.apps.calmenix.controllers.Controller;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private Controller controller;
    private HomeActivity activity;

    @Before
    public void setUp() {
        controller = (Controller) RuntimeEnvironment.getApplication();
        // Written before the app starts. The settings row is titled with both names, and the
        // speech test expects the first name in its greeting.
        controller.getPreferences().edit()
                .putString(controller.getString(R.string.preference_first_name), "Ava")
                .putString(controller.getString(R.string.preference_last_name), "Stone").apply();
        activity = TestHost.startApp();
        answerDialog(ALL_ORIGINS);
        activity.findViewById(R.id.nav_bar_item_settings).performClick();
        idle();
    }

    private View screen() {
        return activity.getFragmentManager().findFragmentById(R.id.home_container).getView();
    }

    /** The preference row whose title is this text. */
    private ViewGroup row(String title) {
        // Expects the fragment's view to be a ViewGroup whose first child holds one ViewGroup per
        // row. Any other shape fails here with a ClassCastException.
        ViewGroup list = (ViewGroup) ((ViewGroup) screen()).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // Titles must match exactly. If two rows share a title, the first one wins.
            if (((TextView) row.getChildAt(0)).getText().toString().equals(title)) {
                return row;
            }
        }
        // An AssertionError makes a missing row show up as a test failure rather than as a null
        // pointer later on.
        throw new AssertionError(title + " is not shown");
    }

    private ViewGroup row(int title) {
        return row(activity.getString(title));
    }

    private static String summary(ViewGroup row) {
        // A row with a single child gives null here and then a NullPointerException.
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        // Lets posted work such as a fragment switch finish before the next lookup.
        idle();
    }

    @Test
    public void yourNameShowsTheStoredNameAndSendsANewMeaning() {
        // The summary of the full-name row is the stored meaning of the first name.
        assertEquals("Life, bird", summary(row("Ava Stone")));
        int before = ReplacementServer.bornNames.size();

        // Clicking the row opens the same name form as a new name does, but filled with the first
        // name and disabled, so that only a new meaning can be entered.
        click(row("Ava Stone"));
        View form = screen();
        EditText name = form.findViewById(R.id.fn_et_name);
        assertEquals("Ava", name.getText().toString());
        assertFalse(name.isEnabled());
        assertEquals("Life, bird", ((EditText) form.findViewById(R.id.fn_et_name_existing_meaning)).getText().toString());
        ((EditText) form.findViewById(R.id.fn_et_name_new_meaning)).setText("Full of life");
        click(form.findViewById(R.id.fn_btn_save_name));

        await(() -> ReplacementServer.bornNames.size() > before);
        Map<String, Object> sent = ReplacementServer.bornNames.get(ReplacementServer.bornNames.size() - 1);
        assertEquals("Ava", sent.get("name"));
        assertEquals("Full of life", sent.get("meaning"));
        // Source 2 marks a meaning sent from this row; the new-name form sends 1.
        assertEquals(2, sent.get("source"));
    }

    @Test
    public void feedbackShareAndRateStartTheirIntents() {
        click(row(R.string.settings_menu_feedback));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // Feedback must produce a SENDTO with a bare mailto: URI, with the address carried in
        // EXTRA_EMAIL.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        click(row(R.string.settings_menu_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share row wraps its send intent in a chooser, so the text is read from the inner
        // intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_share_intent_body), share.getStringExtra(Intent.EXTRA_TEXT));

        String market = activity.getString(R.string.rate_intent_market);
        String web = activity.getString(R.string.rate_intent_play_store);
        // With checkActivities(true), Robolectric throws when a started intent resolves to no
        // activity. That makes the rate row's choice depend on the resolve infos registered below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With only the web address resolvable, rate opens the Play Store web URL.
        click(row(R.string.settings_menu_rate));
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());

        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(market)), store);
        // Once the market URI resolves as well, rate picks it over the web address.
        click(row(R.string.settings_menu_rate));
        assertEquals(market, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void pronunciationShowsSavesAndTestsTheSettings() {
        // From this filter the page shows the pitch bar at 11 for the value 12. Moving the speed
        // bar to 13 later saves speed 14, so each bar's progress is the setting minus one.
        controller.setPronunciationFilter(new PronunciationSettings(true, false, true, false, 12, 9), false);
        click(row(R.string.settings_pronun_menu_toolbar_title));
        // Opening this page turns on the action bar's Up arrow.
        assertTrue((activity.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);

        ViewGroup swipe = row(R.string.settings_pronun_swipe);
        ViewGroup bounce = row(R.string.settings_pronun_bounce);
        // Child 2 of a row is its control: a Switch for swipe and bounce, a SeekBar for pitch and
        // speed.
        assertTrue(((Switch) swipe.getChildAt(2)).isChecked());
        assertFalse(((Switch) bounce.getChildAt(2)).isChecked());
        SeekBar pitch = (SeekBar) row(R.string.settings_pronun_pitch).getChildAt(2);
        assertEquals(11, pitch.getProgress());

        click(bounce);
        assertTrue(((Switch) bounce.getChildAt(2)).isChecked());
        SeekBar speed = (SeekBar) row(R.string.settings_pronun_speed).getChildAt(2);
        speed.setProgress(13);
        // SeekBar.setProgress reports fromUser as false, so the test calls the registered listener
        // itself with true, as a drag would.
        shadowOf(speed).getOnSeekBarChangeListener().onProgressChanged(speed, 13, true);
        idle();
        String saved = controller.getPreferences().getString(
                controller.getString(R.string.preference_pronunciation_filter), "");
        // The whole filter is stored as one preference string. Parsing it shows the clicked bounce
        // switch on, swipe still on, and speed 13 + 1 = 14.
        PronunciationSettings settings = PronunciationSettings.parse(saved);
        assertTrue(settings.isBounceEnabled() && settings.isSwipeEnabled());
        assertEquals(14, settings.getSpeed());

        click(row(R.string.settings_pronun_test));
        // Test speech greets the stored first name.
        assertEquals("Hello Ava", shadowOf(controller.textToSpeech).getLastSpokenText());
        Bundle params = ReflectionHelpers.getField(controller.textToSpeech, "mParams");
        // Pitch 12 and speed 14 reach text-to-speech as 120 and 140, ten times each setting, read
        // from the private mParams bundle.
        assertEquals(120, params.getInt("pitch"));
        assertEquals(140, params.getInt("rate"));
    }

    @Test
    public void aboutShowsTheFaqAndTerms() {
        click(row(R.string.settings_aboutapp_menu_toolbar_title));
        click(row(R.string.faq_and_terms_dialog_title));
        // The FAQ row must open an AlertDialog showing the message string with a single OK
        // positive button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.faq_and_terms_dialog_message),
                shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.dialog_action_ok),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
