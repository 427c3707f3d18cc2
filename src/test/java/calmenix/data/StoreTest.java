/*
 * Tests the stores that parse, fetch and save the name and trending files in a temporary
 * directory, with the replacement server running for fetches. Names parse only when every letter
 * from A to Z has at least one valid record. Malformed trending rows are dropped. Refresh reuses a
 * local file only when its version matches the remote one, and otherwise fetches and records
 * metadata.
 */
package calmenix.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import metadata.AppMetadata;
import model.NameEntry;
import model.TrendingEntry;
import xyz.lorsara.android.apps.calmenix.TestHost;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private String dir;

    @Before
    public void setUp() {
        // Controller.onCreate has pointed the fetchers at this server.
        TestHost.startServer();
        // The rule gives each test an empty folder, so files written by one test never reach
        // another.
        dir = folder.getRoot().getPath();
    }

    /**
     * Builds one valid record per letter from 'A' to last, using the letter's char code as id (for
     * example 'A' gives id "65" and name "Aina"), then a final "Bad" record that has no other
     * fields.
     */
    private static String namesJson(char last) {
        StringBuilder json = new StringBuilder("{\"names\":[");
        for (char letter = 'A'; letter <= last; letter++) {
            json.append("{\"id\":\"").append((int) letter).append("\",\"name\":\"").append(letter)
                    .append("ina\",\"gender\":1,\"favorite\":0,\"origins\":\"1,2\",\"religions\":\"0\",\"meanings\":\"Pure\"},");
        }
        return json.append("{\"id\":\"1\",\"name\":\"Bad\"}]}").toString();
    }

    @Test
    public void parseNamesNeedsEveryLetterAndSkipsBadRecords() {
        NameStore store = new NameStore(dir);
        Map<Character, List<NameEntry>> names = store.parseNames(namesJson('Z'));
        // All 26 letters are present; the malformed "Bad" record is skipped, so B holds only
        // "Bina".
        assertEquals(26, names.size());
        assertEquals(1, names.get('B').size());
        // The origins string "1,2" is parsed into the integer list [1, 2].
        assertEquals(java.util.Arrays.asList(1, 2), names.get('Z').get(0).getOrigins());

        // Stopping at 'Y' leaves Z empty, which makes the whole parse null rather than partial;
        // text that is not JSON also gives null.
        assertNull(store.parseNames(namesJson('Y')));
        assertNull(store.parseNames("not json"));
    }

    @Test
    public void parseTrendingSkipsBadRows() {
        // After the header, row "6" has a non-numeric like count and row "7" has too few columns;
        // both are dropped, leaving only "5".
        Map<String, TrendingEntry> entries = new TrendingStore(dir).parseTrending(
                "\"id\",\"like\",\"view\",\"score\"\n\"5\",3,9,70.9\n\"6\",x,1,2\n\"7\",1\n");
        assertEquals(1, entries.size());
        // A score of 70.9 is stored as the integer 70.
        assertEquals(70, entries.get("5").getScore());
        assertEquals(3, entries.get("5").getLikes());
    }

    @Test
    public void refreshReusesTheFilesOnlyWhenTheVersionsMatch() {
        NameStore names = new NameStore(dir);
        TrendingStore trending = new TrendingStore(dir);
        // With no versions known on either side the data is fetched and no version is recorded.
        assertNotNull(names.refreshNames(null, null).get('A'));
        assertFalse(trending.refreshTrending(null, null).isEmpty());
        assertFalse(AppMetadataStore.hasMetadata(dir));

        // Seeds local files with known content, so a reused file can be told apart from freshly
        // fetched data.
        names.writeText(namesJson('Z'), "calmenix_name_json");
        trending.writeText("\"id\",\"like\",\"view\",\"score\"\n\"local\",1,1,1\n", "calmenix_trending_mertics_csv");
        // From the assertions below, the first version governs the names file and the second the
        // trending file.
        AppMetadata local = new AppMetadata(1, 1);

        // The names versions match (1 and 1), so the local "Aina" file is reused even though the
        // trending versions differ.
        assertEquals("Aina", names.refreshNames(local, new AppMetadata(1, 2)).get('A').get(0).getName());
        assertTrue(trending.refreshTrending(local, new AppMetadata(1, 1)).containsKey("local"));

        // A different names version forces a fetch that overwrites the local file, which loadNames
        // then reads back.
        assertNotNull(names.refreshNames(local, new AppMetadata(2, 1)).get('A'));
        assertFalse(names.loadNames().get('A').get(0).getName().equals("Aina"));
        assertFalse(trending.refreshTrending(local, new AppMetadata(2, 2)).containsKey("local"));
        // After fetching with a known remote version, the metadata file records it; here the
        // trending version is 2.
        assertEquals(2.0, new AppMetadataStore(dir).loadMetadata().getTrendingFileVersion(), 0);
        assertTrue(new File(dir, "calmenix_trending_mertics_csv").length() > 40);
    }
}
