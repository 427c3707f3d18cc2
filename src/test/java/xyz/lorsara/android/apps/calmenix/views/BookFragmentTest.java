/*
 * Drives HomeActivity through TestHost against the replacement server. setUp opens the app and
 * waits for the first dialog, which asks for origins, so each test answers it first. The helpers
 * build every list row fresh from the adapter and map the row text back to entries through the
 * Controller. Tests check letter tabs, gender toggles, the origin and religion dialogs and search,
 * each read back from the saved filter. They also cover bookmark and trending buttons, sharing,
 * speaking on tap, the screen on a later launch and portrait orientation.
 */
package xyz.lorsara.android.apps.calmenix.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.lorsara.android.apps.calmenix.TestHost.ALL_ORIGINS;
import static xyz.lorsara.android.apps.calmenix.TestHost.answerDialog;
import static xyz.lorsara.android.apps.calmenix.TestHost.idle;
import static xyz.lorsara.android.apps.calmenix.TestHost.menu;
import static xyz.lorsara.android.apps.calmenix.TestHost.savedFilter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import androidx.viewpager.widget.ViewPager;
import model.Gender;
import model.NameEntry;
import pickers.TagPicker;
import xyz.lorsara.android.apps.calmenix.HomeActivity;
import xyz.lorsara.android.apps.calmenix.R;
import xyz.lorsara.android.apps.calmenix.TestHost;
import xyz.lorsara.android.apps.calmenix.controllers.Controller;
import xyz.lorsara.android.apps.calmenix.dialogs.ReligionDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class BookFragmentTest {
    private Controller controller;
    private HomeActivity activity;

    @Before
    public void setUp() {
        controller = (Controller) RuntimeEnvironment.getApplication();
        activity = TestHost.startApp();
    }

    /**
     * Idling first lets pending UI work finish; each row is built with getView, so it shows the
     * adapter's current data rather than a recycled view.
     */
    private List<View> rows() {
        idle();
        ListView list = activity.findViewById(R.id.recycler_view_name);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    private List<NameEntry> shown() {
        List<NameEntry> names = new ArrayList<>();
        for (View row : rows()) {
            // Row text is mapped back through findName, so the screen can be compared with
            // Controller results as entries.
            names.add(controller.findName(((TextView) row.findViewById(R.id.name)).getText().toString()));
        }
        return names;
    }

    private View row(String name) {
        for (View row : rows()) {
            if (((TextView) row.findViewById(R.id.name)).getText().toString().equals(name)) {
                return row;
            }
        }
        // Failing with the missing name makes the cause clear when a row is absent.
        throw new AssertionError(name + " is not shown");
    }

    @Test
    public void firstOpenAsksForOriginsThenShowsTheNamesAtA() {
        assertTrue(activity.getFragmentManager().findFragmentByTag("dialog_origin") instanceof TagPicker);
        answerDialog(ALL_ORIGINS);

        List<NameEntry> shown = shown();
        // The screen must match the Controller's own filtering of the A-names with the current
        // filter and the true flag.
        assertEquals(controller.filterNames(controller.getNamesByLetter('A'), controller.getCurrentNameFilter(), true),
                shown);
        assertTrue(shown.size() >= 2);
        View ava = row("Ava");
        assertEquals("Life, bird", ((TextView) ava.findViewById(R.id.meanings)).getText().toString());
        assertEquals(ALL_ORIGINS.length, savedFilter(controller).getOrigins().size());
    }

    @Test
    public void tabsGenderOriginReligionAndSearchNarrowTheList() {
        answerDialog(ALL_ORIGINS);
        // The letter tabs sit in the first child of the tab strip; index 10 counts from A at 0,
        // which is K.
        TextView tabK = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                activity.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(10);
        tabK.performClick();
        assertFalse(shown().isEmpty());
        for (NameEntry name : shown()) {
            // With the filter as left by the first dialog, only girls' names starting with K are
            // shown.
            assertTrue(name.getName().startsWith("K") && name.getGender() == Gender.Girl);
        }

        activity.findViewById(R.id.toggle_gender_boy).performClick();
        // The boy toggle narrows the list to two names and saves Boy in the filter.
        assertEquals(2, shown().size());
        assertTrue(shown().stream().allMatch(name -> name.getGender() == Gender.Boy));
        assertEquals(Gender.Boy, savedFilter(controller).getGender());

        menu(activity, R.id.action_origin);
        // Keeping only origin 12 leaves one name.
        answerDialog(12);
        assertEquals("Kai", shown().get(0).getName());
        assertEquals(1, shown().size());
        assertEquals(java.util.Arrays.asList(12), savedFilter(controller).getOrigins());

        menu(activity, R.id.action_origin);
        answerDialog(11);
        menu(activity, R.id.action_religion);
        assertTrue(activity.getFragmentManager().findFragmentByTag("dialog_religion") instanceof ReligionDialogFragment);
        // Origin 11 together with religion 5 leaves one name, and the religion choice is saved.
        answerDialog(5);
        assertEquals("Kenji", shown().get(0).getName());
        assertEquals(1, shown().size());
        assertEquals(java.util.Arrays.asList(5), savedFilter(controller).getReligions());

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_name_search).getActionView();
        search.setQuery("y", false);
        // Typing "y" moves the pager to item 24, the Y tab when counting from A at 0.
        assertEquals(24, ((ViewPager) activity.findViewById(R.id.section_container)).getCurrentItem());
        menu(activity, R.id.action_origin);
        answerDialog(ALL_ORIGINS);
        menu(activity, R.id.action_religion);
        // Origins and religions are reset to all, so only the query narrows the next list.
        answerDialog(0, 1, 2, 3, 4, 5, 6);
        search.setQuery("Yu", false);
        assertEquals("Yusuf", shown().get(0).getName());
        assertEquals(1, shown().size());
        search.setQuery("Yx", false);
        assertTrue(shown().isEmpty());
        // No match leaves the list empty and shows the empty-list label.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_name_list_empty).getVisibility());
    }

    @Test
    public void bookmarkTogglesOnARowAndTrendingNamesShowTheirFlag() {
        answerDialog(ALL_ORIGINS);
        // All genders are shown so that "Ava" is listed.
        activity.findViewById(R.id.toggle_gender_all).performClick();
        TextView badge = activity.findViewById(R.id.nav_bar_item_bookmark);

        ImageButton bookmark = row("Ava").findViewById(R.id.button_bookmark);
        bookmark.performClick();
        assertEquals(R.drawable.ic_bookmark_24, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
        // The badge reads "Book" followed by the bookmark count and follows each toggle.
        assertEquals("Book 1", badge.getText().toString());
        assertTrue(controller.getBookmarkNames().contains(controller.findName("Ava").getId()));
        bookmark.performClick();
        assertEquals(R.drawable.ic_unbookmark_24, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
        assertEquals("Book 0", badge.getText().toString());
        assertTrue(controller.getBookmarkNames().isEmpty());

        // The trending button appears only on names the server's data marks as trending.
        assertEquals(View.VISIBLE, row("Aarav").findViewById(R.id.button_trending).getVisibility());
        assertEquals(View.GONE, row("Arjun").findViewById(R.id.button_trending).getVisibility());
    }

    @Test
    public void shareSendsTheBookmarkedNamesOrSaysThereAreNone() {
        answerDialog(ALL_ORIGINS);
        menu(activity, R.id.action_share);
        // With no bookmarks, share shows a toast and starts nothing.
        assertEquals(activity.getString(R.string.fb_name_share_snackbar_message), ShadowToast.getTextOfLatestToast());

        row("Ava").findViewById(R.id.button_bookmark).performClick();
        menu(activity, R.id.action_share);
        // With a bookmark, share starts an ACTION_SEND activity whose text ends with that name's
        // line.
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("Ava: Life, bird\n"));
    }

    @Test
    public void tappingANameSpeaksIt() {
        answerDialog(ALL_ORIGINS);
        row("Ava").performClick();
        // A tap speaks the row's name through the Controller's text-to-speech engine.
        assertEquals("Ava", shadowOf(controller.textToSpeech).getLastSpokenText());
    }

    @Test
    public void aLaterStartShowsTheBookFromTheSavedNames() {
        answerDialog(ALL_ORIGINS);
        // Clearing the loaded names and the ready flag makes the new activity act as a later
        // launch.
        controller.namesLoaded = false;
        controller.nameMap = new HashMap<>();
        controller.setReady(false);

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // The new activity has loaded the saved names during setup and shows BookFragment straight
        // away, with no dialog.
        assertTrue(controller.isReady());
        assertTrue(again.getFragmentManager().findFragmentById(R.id.home_container) instanceof BookFragment);
    }

    @Test
    public void screensAreHeldInPortrait() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
    }
}
