/*
 * Tests the Controller application against the replacement server. Each test starts the server,
 * takes Robolectric's application as the Controller, starts its services and uses its files
 * directory. start() runs init and waits on the main looper until the ready listener reports. The
 * tests change fields such as namesLoaded, nameMap and metadataMap directly, so a later init
 * behaves like a fresh launch that finds the saved files. They cover fetching and loading data;
 * saving bookmarks, unliked ids, filters and pronunciation; reporting to the server; filtering and
 * searching names; and speech parameters.
 */
package xyz.lorsara.android.apps.calmenix.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.lorsara.android.apps.calmenix.TestHost.await;

import android.os.Bundle;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.network.MetadataFetcher;
import calmenix.data.AppMetadataStore;
import calmenix.data.NameStore;
import calmenix.data.TrendingStore;
import model.Gender;
import model.NameEntry;
import model.NameFilter;
import model.PronunciationSettings;
import server.ReplacementServer;
import xyz.lorsara.android.apps.calmenix.R;
import xyz.lorsara.android.apps.calmenix.TestHost;

@RunWith(RobolectricTestRunner.class)
public class ControllerTest {
    private Controller controller;
    private String dir;

    @Before
    public void setUp() {
        TestHost.startServer();
        // Robolectric's application is the Controller, so the test works on the same instance the
        // app's screens use.
        controller = (Controller) RuntimeEnvironment.getApplication();
        controller.initServices();
        dir = controller.getFilesDir().getPath();
    }

    /**
     * The listener writes into a one-element array because a lambda can only capture effectively
     * final locals; null means it has not yet been called, and await keeps running the main looper
     * until it has.
     */
    private Boolean start() {
        Boolean[] ready = {null};
        controller.init(result -> ready[0] = result, dir, false);
        await(() -> ready[0] != null);
        return ready[0];
    }

    @Test
    public void firstStartFetchesAndSavesTheServersData() throws Exception {
        assertTrue(start());

        assertTrue(AppMetadataStore.hasMetadata(dir));
        assertTrue(NameStore.hasNames(dir));
        assertTrue(TrendingStore.hasTrending(dir));
        // The expected list is read from the stub file the server serves, keeping the A-names in
        // sorted order, so the assertion follows the served data rather than a fixed list.
        JSONArray served = new JSONObject(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/names.json")), StandardCharsets.UTF_8)).getJSONArray("names");
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < served.length(); i++) {
            String name = served.getJSONObject(i).getString("name");
            if (name.startsWith("A")) {
                expected.add(name);
            }
        }
        Collections.sort(expected);
        assertEquals(expected, controller.getNamesByLetter('A').stream()
                .map(NameEntry::getName).collect(Collectors.toList()));
    }

    @Test
    public void laterStartLoadsTheFilesAndSeedsMissingTrending() {
        assertTrue(start());
        // Clearing the in-memory state and deleting the trending file makes the next init act like
        // a later launch that has saved names but no trending file.
        controller.namesLoaded = false;
        controller.nameMap.clear();
        controller.metadataMap.clear();
        controller.nameBornEnabled = false;
        new File(dir, "calmenix_trending_mertics_csv").delete();

        // With no listener, the assertions follow without waiting, so the saved names and the
        // seeded trending entries are in place when init returns.
        controller.init(null, dir, false);

        assertTrue(controller.namesLoaded);
        // Lookup ignores case: "aVA" finds "Ava".
        assertEquals("Ava", controller.findName("aVA").getName());
        assertEquals(80, controller.metadataMap.get("200822").getScore());
        // nameBornEnabled is set later on the looper, so it has to be awaited.
        await(() -> controller.nameBornEnabled);
    }

    @Test
    public void unreachableServerReportsNotReady() {
        // The fetcher address is stored as char codes; pointing it at port 1 on localhost, where
        // the test expects nothing to answer, makes init report false and load no names.
        MetadataFetcher.primaryIndex = "http://localhost:1/metadata".chars().toArray();
        assertFalse(start());
        assertFalse(controller.namesLoaded);
        assertTrue(controller.getNamesByLetter('A').isEmpty());
    }

    @Test
    public void aStartWithAListenerLoadsTheSavedNamesWhenTheVersionsMatch() {
        assertTrue(start());
        controller.namesLoaded = false;
        controller.nameMap = new java.util.HashMap<>();
        controller.metadataMap.clear();

        // A second start with a listener and matching versions loads the saved names into the new
        // map.
        assertTrue(start());
        assertEquals("Ava", controller.findName("Ava").getName());
    }

    @Test
    public void bookmarksAndUnlikedIdsAreSavedAndBookmarksReachTheServer() {
        assertTrue(start());
        // Index 0 of the server's trending array is the like count that a bookmark raises.
        int likes = ReplacementServer.trending.get("200821")[0];

        controller.addBookmark("200821");
        controller.addBookmark("200820");
        controller.removeBookmark("200820");
        // Only the bookmark that was kept raises the server's like count, and by exactly one; the
        // request goes out in the background, hence the wait.
        await(() -> ReplacementServer.trending.get("200821")[0] == likes + 1);
        assertEquals(Collections.singleton("200821"), controller.getBookmarkNames());
        controller.bookmarkedNames.clear();
        // Reloading from preferences gives back the same list, so bookmarks are saved as they
        // change.
        controller.loadBookmarks();
        assertEquals(Collections.singletonList("200821"), controller.bookmarkedNames);

        controller.addBookmark("200821");
        for (int i = 0; i < 60; i++) {
            controller.addBookmark("9000" + i);
        }
        // Re-adding an id and adding 60 new ones leaves requestedBookmarks at 50 entries, all
        // distinct.
        assertEquals(50, controller.requestedBookmarks.size());
        assertEquals(50, new HashSet<>(controller.requestedBookmarks).size());

        controller.addUnlikedTrending("200006");
        controller.unLikedTrendingIds = new ArrayList<>();
        controller.loadUnlikedTrendingIds();
        assertEquals(Collections.singletonList("200006"), controller.unLikedTrendingIds);
        // Unliked ids survive a reload from preferences, and clearing empties them.
        controller.clearUnlikedTrendingIds();
        assertTrue(controller.getUnlikedTrendingIds().isEmpty());
    }

    @Test
    public void nameBornReachesTheServerExceptForTheFixedNames() {
        assertTrue(start());
        int before = ReplacementServer.bornNames.size();
        controller.recordNameBorn(entry("Test"), 1);
        controller.recordNameBorn(entry("Kiaan"), 2);

        // Both reports go out, but only "Kiaan" reaches the server; the count grows by exactly one
        // and carries source 2.
        await(() -> ReplacementServer.bornNames.size() > before);
        Map<String, Object> sent = ReplacementServer.bornNames.get(ReplacementServer.bornNames.size() - 1);
        assertEquals("Kiaan", sent.get("name"));
        assertEquals(2, ((Number) sent.get("source")).intValue());
        assertEquals(before + 1, ReplacementServer.bornNames.size());
    }

    private static NameEntry entry(String name) {
        return new NameEntry("0", name, Gender.Boy, 0L, 0L, 0, Arrays.asList(1), new ArrayList<>(), "Gift");
    }

    @Test
    public void filterAndPronunciationAreSavedAndParsedBack() {
        // Before anything is saved, the defaults have bounce on, swipe off and speed 8.
        PronunciationSettings defaults = controller.getPronunciationFilter();
        assertTrue(defaults.isBounceEnabled() && !defaults.isSwipeEnabled());
        assertEquals(8, defaults.getSpeed());

        NameFilter filter = controller.getCurrentNameFilter();
        filter.setGender(Gender.Boy);
        filter.setOrigins(Arrays.asList(1, 3));
        filter.setReligions(Arrays.asList(2));
        filter.setQuery("Ar");
        controller.saveNameFilter();
        controller.setPronunciationFilter(new PronunciationSettings(true, false, true, false, 12, 6), false);
        // Replacing the in-memory filter and nulling the settings makes the following reads come
        // from preferences.
        controller.nameFilter = new NameFilter();
        controller.pronunciationFilter = null;

        NameFilter loaded = controller.loadNameFilter();
        assertEquals(Gender.Boy, loaded.getGender());
        assertEquals(Arrays.asList(1, 3), loaded.getOrigins());
        // The test expects religions to load back as the full list 0 to 6, not as the [2] set
        // above.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6), loaded.getReligions());
        assertEquals("Ar", loaded.getQuery());
        PronunciationSettings settings = controller.getPronunciationFilter();
        assertTrue(settings.isSwipeEnabled() && settings.isBookEnabled() && !settings.isBounceEnabled());
        assertEquals(12, settings.getPitch());
        assertEquals(6, settings.getSpeed());
    }

    @Test
    public void namesAreFilteredSortedFoundAndShared() {
        assertTrue(start());
        NameEntry ava = controller.findName("aVA");
        assertEquals("Ava", ava.getName());
        // Both an empty query and an unknown name give null.
        assertNull(controller.findName(""));
        assertNull(controller.findName("Zzzz"));

        List<NameEntry> sorted = controller.getSortedNames();
        for (int i = 1; i < sorted.size(); i++) {
            // getSortedNames orders by score, highest first.
            assertTrue(sorted.get(i - 1).getScore() >= sorted.get(i).getScore());
        }

        NameFilter girls = new NameFilter();
        girls.setGender(Gender.Girl);
        girls.setOrigins(new ArrayList<>(ava.getOrigins()));
        girls.setReligions(new ArrayList<>(ava.getReligions()));
        assertTrue(controller.filterNames(sorted, girls, false).contains(ava));
        controller.addUnlikedTrending(ava.getId());
        // With false, unliked names are hidden; with true they are shown, but bookmarked names are
        // hidden.
        assertFalse(controller.filterNames(sorted, girls, false).contains(ava));
        assertTrue(controller.filterNames(sorted, girls, true).contains(ava));
        controller.addBookmark(ava.getId());
        assertFalse(controller.filterNames(sorted, girls, true).contains(ava));
        for (NameEntry name : controller.filterNames(sorted, girls, true)) {
            assertEquals(Gender.Girl, name.getGender());
        }

        // The share text is one "name: meaning" line per bookmarked name.
        assertEquals("Ava: " + ava.getMeaning() + "\n", controller.getBookmarkedNamesText());

        controller.getPreferences().edit()
                .putString(controller.getString(R.string.preference_first_name), "ava")
                .putString(controller.getString(R.string.preference_last_name), "Stone").apply();
        // The display name keeps the first name as typed, while the meaning is found by a
        // case-insensitive lookup of "ava".
        assertEquals("ava Stone", controller.getPersonName().getDisplayName());
        assertEquals(ava.getMeaning(), controller.getPersonName().getMeaning());
    }

    @Test
    public void speakUsesPitchAndRateInTenths() {
        controller.setPronunciationFilter(new PronunciationSettings(false, true, false, true, 11, 9), true);
        // Settings saved before the engine exists are only applied on a later speak.
        controller.speak("Ava"); // no engine yet: nothing is said

        controller.initTextToSpeech();
        // Idling lets the text-to-speech init callback run, so the engine is ready before speak.
        shadowOf(Looper.getMainLooper()).idle();
        controller.setPronunciationFilter(new PronunciationSettings(false, true, false, true, 12, 7), true);

        controller.speak("Ava");

        assertEquals("Ava", shadowOf(controller.textToSpeech).getLastSpokenText());
        Bundle params = ReflectionHelpers.getField(controller.textToSpeech, "mParams");
        // Settings are in tenths: pitch 12 becomes setPitch(1.2), which TextToSpeech stores as 120
        // hundredths, and speed 7 is stored as 70.
        assertEquals(120, params.getInt("pitch"));
        assertEquals(70, params.getInt("rate"));
        // speak clears the dirty flag once the new settings are applied.
        assertFalse(controller.pronounicationSettingDirty);
    }
}
