/*
 * Keeps the app-wide state of a names app for the whole process: a name map keyed by first letter,
 * trending metadata keyed by name id, bookmarks and unliked ids kept in one shared-preferences
 * file, the list filters and a text-to-speech engine. init can read the local stores first, then
 * starts a chain of AsyncTasks whose callbacks run on the main thread. RemoteSyncTask fetches
 * server app metadata, loadNameMap refreshes names through NameMapLoadTask when needed, and
 * loadMetadata fetches trending data through MetadataLoadTask. The chain reports its end through
 * the shared sessionListener field, and a successful app metadata fetch sets nameBornEnabled,
 * which gates the Firebase callable functions used for bookmarks and name records. Screens read
 * and change the public fields directly, so these methods and their callers share one mutable
 * state.
 */
package xyz.lorsara.android.apps.calmenix.controllers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.FirebaseFunctionsException;
import com.google.firebase.functions.HttpsCallableResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.network.ConnectivityChecker;
import app.network.MetadataFetcher;
import app.network.NameFetcher;
import app.network.TrendingFetcher;

import callback.TaskCallback;

import calmenix.data.AppMetadataStore;
import calmenix.data.NameStore;
import calmenix.data.TrendingStore;

import metadata.AppMetadata;

import model.Gender;
import model.NameComparator;
import model.NameEntry;
import model.NameFilter;
import model.PronunciationSettings;
import model.TrendingEntry;
import model.UserProfile;

import util.IdListParser;

import xyz.lorsara.android.apps.calmenix.R;

/**
 * As the Application subclass, one instance lives for the process. The constructor runs before
 * onCreate, so it only sets plain fields; everything that needs resources or preferences waits
 * until the application context is attached.
 */
public class Controller extends Application {

    /**
     * Called from the task callbacks. It receives true only when a fetched trending map fills an
     * empty metadataMap, and false when app metadata, names or trending data come back null, or
     * when the remote path is skipped.
     */
    public interface SessionListener {
        void onSessionReady(boolean releaseNotification);
    }

    // Maximum number of bookmarks reported for trending.
    private static final int MAX_FREE_BOOKMARK = 50;

    // Session listener
    public SessionListener sessionListener;


    // User
    public UserProfile personName;

    // Repositories
    public AppMetadataStore appRepository;
    /**
     * Recreated by each init call from the files directory; NameMapLoadTask calls refreshNames on
     * whichever store this field holds when the task runs.
     */
    public NameStore nameRepository;
    /**
     * Holds the TrendingStore: init reads saved trending data from it, and MetadataLoadTask
     * refreshes trending data through it.
     */
    public TrendingStore metadataRepository;

    // Session
    public boolean ready = false;
    /**
     * Set true by the local path once names load, or by the metadata callback once server trending
     * data arrives; while it is true, later init calls skip both the local load and the remote
     * chain.
     */
    public boolean namesLoaded = false;
    /**
     * Turned on when RemoteSyncTask returns server app metadata, and nothing in this class turns
     * it off; addBookmark and recordNameBorn send nothing to the backend until it is true.
     */
    public boolean nameBornEnabled = false;


    // Filter
    public NameFilter nameFilter = new NameFilter();        // Name list filter
    /**
     * The constructor opens it to all genders, thirteen origin ids 0 to 12 and seven religion ids
     * 0 to 6; loadNameFilter never touches it, so it is not restored from preferences.
     */
    public NameFilter trendingFilter = new NameFilter();    // Trending filter (any gender and initial char)


    // User Saved Data
    public Map<Character, List<NameEntry>> nameMap = new HashMap<>();
    /**
     * addBookmark appends without a duplicate check and List.remove drops only the first match;
     * saveBookmarks writes through a HashSet, so preferences keep one copy of each id.
     */
    public List<String> bookmarkedNames = new ArrayList<>();   // Bookmarked name ids
    /**
     * Filled from the local TrendingStore, from seedMetadata, or from a server download that is
     * applied only while this map is empty.
     */
    public Map<String, TrendingEntry> metadataMap = new HashMap<>();  // Trending metadata by name id
    /**
     * getCachedNames rebuilds this only while it is empty, so once it holds entries, later changes
     * to metadataMap do not reach it.
     */
    public List<NameEntry> cachedNames = new ArrayList<>();   // Names merged with metadataMap.
    /**
     * Kept only in memory and capped at MAX_FREE_BOOKMARK entries, so each process sends at most
     * 50 distinct ids; removing a bookmark does not remove its id from this list.
     */
    public List<String> requestedBookmarks = new ArrayList<>();    // Bookmark ids already sent to the trending service
    /**
     * Replaced wholesale by loadUnlikedTrendingIds and clearUnlikedTrendingIds; addUnlikedTrending
     * saves the full list after each append.
     */
    public List<String> unLikedTrendingIds = new ArrayList<>();   // List of ids of Trending that user unliked.
    /**
     * Only speak reads and clears this; setPronunciationFilter sets it from its dirty argument.
     */
    public boolean pronounicationSettingDirty = false;   // Record if pronunciation changed. Update pronunciation settings if true.

    // Name
    public PronunciationSettings pronunciationFilter;


    // Speech
    public TextToSpeech textToSpeech;


    /**
     * Ads collected by addTrendingEntry; the getter returns this same list, so callers that change
     * it change the stored ads.
     */
    public List<NativeAd> trendingEntries = new ArrayList<>();
    public List<NativeAd> getTrendingEntries() {
        return trendingEntries;
    }


    /**
     * Field defaults applied before onCreate: the name list starts with an empty query, girls only
     * and the seven religion ids 0 to 6, and no origins are set for it here.
     */
    public Controller() {

        // Default filters
        nameFilter.setQuery("");
        nameFilter.setGender(Gender.Girl);
        nameFilter.setReligions(new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6)));

        trendingFilter.setQuery("");
        trendingFilter.setGender(Gender.All);
        trendingFilter.setOrigins(new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)));
        trendingFilter.setReligions(new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6)));
    }


    // ###############################################################################
    // #### Save/Load Bookmark, FirstLastName
    public final SharedPreferences getPreferences() {
        // Every preference read and write in this class goes to this one private file, and
        // loadPersonName opens the same file directly; getString needs the resources, so calls
        // must come after the application is attached.
        return getSharedPreferences(getString(R.string.preference_file), Context.MODE_PRIVATE);
    }
    /**
     * Cached after the first call: that call parses the saved string, or builds defaults when
     * nothing is saved; setPronunciationFilter replaces the cache and the saved copy together.
     */
    public PronunciationSettings getPronunciationFilter() {
        if (pronunciationFilter != null) {
            return pronunciationFilter;
        }
        String filterData = getPreferences().getString(getString(R.string.preference_pronunciation_filter), "");
        if (!filterData.isEmpty()) {
            pronunciationFilter = PronunciationSettings.parse(filterData);
        } else {
            // Defaults are used only when nothing is saved and are not written back, so each new
            // process builds them again until setPronunciationFilter saves a value.
            pronunciationFilter = new PronunciationSettings(false,
                    true,
                    false,
                    true,
                    10,
                    8);
        }
        return pronunciationFilter;
    }
    /**
     * Produces one "name: meaning" line per bookmarked name found in nameMap, in nameMap's
     * iteration order rather than bookmark order, and an empty string when none match.
     */
    public String getBookmarkedNamesText() {
        StringBuilder builder = new StringBuilder();
        for (NameEntry name : getBookmarkedNames()) {
            builder.append(name.getName());
            builder.append(": ");
            builder.append(name.getMeaning());
            builder.append("\n");
        }
        return builder.toString();
    }
    /**
     * The merge runs only while the cache is empty, so with an empty metadataMap it is retried on
     * every call. The returned list is a new ArrayList, but its NameEntry objects are the ones
     * stored in nameMap.
     */
    public List<NameEntry> getCachedNames() {
        if (cachedNames.isEmpty()) {
            cachedNames = mergeMetadata(metadataMap);
        }
        return new ArrayList<>(cachedNames);
    }
    /**
     * Sorting happens on the copy from getCachedNames, so the cache keeps its merge order and each
     * call sorts again.
     */
    public List<NameEntry> getSortedNames() {
        List<NameEntry> cachedNames = getCachedNames();
        Collections.sort(cachedNames, new NameComparator());
        return cachedNames;
    }
    /**
     * Returns the stored set or a new empty one; the callers here copy it before changing
     * anything, since SharedPreferences asks that a returned set not be modified.
     */
    public final Set<String> getBookmarkNames() {
        return getPreferences().getStringSet(getString(R.string.preference_bookmark_names), new HashSet<String>());
    }
    public final Set<String> getUnlikedTrendingIds() {
        return getPreferences().getStringSet(getString(R.string.preference_unlike_trending_ids), new HashSet<String>());
    }
    /**
     * loadPersonName builds the profile from the saved first and last names only when none exists
     * yet, so later calls return the same object until setPersonName replaces it.
     */
    public UserProfile getPersonName() {
        loadPersonName();
        return personName;
    }
    /**
     * Starts the load sequence. It may be called more than once; once namesLoaded is true, it only
     * reloads the filter and recreates the stores. Local loading runs only when listener is null.
     * With a listener, the data comes only through the remote path, and the listener is told when
     * that path ends.
     */
    public void init(SessionListener listener, String filesDirectory, boolean isOutdated) {
        // Replaced on every call. The callbacks below read this field when they fire, not when
        // they were created, so a later init call redirects their notifications, and null means
        // nobody is told when loading ends.
        sessionListener = listener;

        // Runs on every call, so a saved filter overwrites any in-memory nameFilter change that
        // was not saved.
        loadNameFilter();        // For user filter to choose which name it wants.

        // Initialize the repository classes
        appRepository = new AppMetadataStore(filesDirectory);
        // The stores are rebuilt even when names are already loaded; only the loading steps below
        // are skipped.
        nameRepository = new NameStore(filesDirectory);
        metadataRepository = new TrendingStore(filesDirectory);


        // #Step. 1
        // Skip loading when names are already loaded.
        if (!namesLoaded) {

            // #Step. 1-1
            // Check internal storage
            if (sessionListener == null) {
                // Loads name map and meta from internal storage.
                Map<Character, List<NameEntry>> localNameMap = nameRepository.loadNames();
                // Both loads happen before the check, so trending data is read even when the names
                // turn out to be missing; in that case it is not applied.
                Map<String, TrendingEntry> localTrendingMap = metadataRepository.loadTrending();


                // Without local names the crash is recorded and namesLoaded stays false. The
                // remote chain below still runs and fills nameMap in NameMapLoadTask's callback,
                // and the empty metadataMap then takes the downloaded trending data.
                if (localNameMap == null || localNameMap.size() == 0) {
                    // User can't use app without name data.
                    FirebaseCrashlytics.getInstance().recordException(new Exception("nameMap is not in local."));
                } else {
                    // Bookmarks and unliked ids are loaded in the same step that fills nameMap, so
                    // they are read only once names exist.
                    nameMap = localNameMap;

                    // Load user data
                    loadBookmarks();
                    loadUnlikedTrendingIds();

                    // Load Metadata map
                    if (localTrendingMap != null && !localTrendingMap.isEmpty()) {
                        // Otherwise seedMetadata fills the map with built-in entries, so this path
                        // ends with a non-empty trending map either way.
                        metadataMap = localTrendingMap;
                    } else {
                        seedMetadata();
                    }
                    // Set without waiting for the server, so a later init call will not repeat any
                    // loading even while the remote chain below is still running.
                    namesLoaded = true;
                }
            }


            // #Step. 1-2
            // Check server storage
            if (isRemoteEnabled()) {
                // Compare local and server versions and download updates when needed.
                RemoteSyncTask remoteTask = new RemoteSyncTask(new TaskCallback<Void, AppMetadata>() {

                    @Override
                    public void onResult(AppMetadata serverAppMetadata) {
                        // A null result means fetchMetadata returned nothing or threw; the remote
                        // chain stops here.
                        if (serverAppMetadata != null) {
                            // From here on, bookmarks and name records are sent to the backend,
                            // even if the later name or trending downloads fail.
                            nameBornEnabled = true;

                            // Read inside the callback on the main thread and handed on with the
                            // server copy, so both download tasks can compare the two versions.
                            AppMetadata localAppMetadata = appRepository.loadMetadata();
                            // Custom keys are attached to crash reports recorded later and show
                            // whether each metadata copy existed when the name load began.
                            FirebaseCrashlytics.getInstance().setCustomKey("controller_LocalAppMetadata", localAppMetadata != null);
                            FirebaseCrashlytics.getInstance().setCustomKey("controller_ServerAppMetadata", true);
                            loadNameMap(localAppMetadata, serverAppMetadata);
                        } else {
                            if (sessionListener != null) {
                                // Only the listener path is told; without a listener, any local
                                // data loaded above stays in use.
                                sessionListener.onSessionReady(false);
                            }
                        }
                    }
                }, sessionListener != null && isOutdated);

                // Run the task
                remoteTask.execute();

                // Started right after the sync task. AsyncTask.execute uses one serial background
                // executor, so this check waits for RemoteSyncTask's background work, and a name
                // download queued later from the sync callback may wait behind this check.
                UserCheckTask checkTask = new UserCheckTask(new TaskCallback<Void, Boolean>() {

                    @Override
                    public void onResult(Boolean isComplete) {
                        // Result is currently unused. It is null when the check failed.
                        if (isComplete != null) {
                            isComplete.booleanValue();
                        }
                    }
                });
                checkTask.execute();    // Run the task

            } else {
                // Skip remote task
                if (sessionListener != null) {
                    // Reached only when isRemoteEnabled returns false, which isRemoteEnabled as
                    // written never does; the listener then hears false at once.
                    sessionListener.onSessionReady(false);
                }
            }
        }
    }
    /**
     * An empty saved string leaves the current nameFilter as it is; a non-empty one is parsed and
     * replaces it.
     */
    public final NameFilter loadNameFilter() {
        String filterData = getPreferences().getString(getString(R.string.preference_name_filter), "");
        if (!filterData.isEmpty()) {
            nameFilter = NameFilter.parse(filterData);
            // Religions are reset to all seven ids 0 to 6 after parsing, so a saved religion
            // choice does not survive a reload.
            nameFilter.setReligions(new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6)));
        }
        return nameFilter;
    }
    /**
     * The names are refreshed when local metadata is missing, no names are loaded yet, or its
     * version differs from the server's. For example, local version 3 against server version 4
     * triggers a download, and 4 against 4 with names loaded does not. A null server value with
     * local metadata present counts as up to date. With matching versions the refresh reads the
     * saved names file.
     */
    public final void loadNameMap(AppMetadata localAppMetadata, AppMetadata serverAppMetadata) {
        // Worked case on the listener path: local metadata exists but nameMap is still empty, so
        // the download runs even with equal versions. On the local path with names loaded, equal
        // versions go straight to loadMetadata.
        if (localAppMetadata == null || nameMap.isEmpty() ||
                (serverAppMetadata != null &&
                localAppMetadata.getNameFileVersion() != serverAppMetadata.getNameFileVersion())) {
            // Local metadata is missing or outdated. Download names
            NameMapLoadTask nameMapLoadTask = new NameMapLoadTask(localAppMetadata, serverAppMetadata, new TaskCallback<Void, Map<Character, List<NameEntry>>>() {

                @Override
                public void onResult(Map<Character, List<NameEntry>> serverNameMap) {
                    if (serverNameMap != null && serverNameMap.size() > 0) {
                        // A downloaded map replaces nameMap only while it is empty; when the local
                        // path already filled it, the in-memory names stay as loaded.
                        if (nameMap.isEmpty()) {
                            // Name loading is not completed yet.
                            nameMap = serverNameMap;

                            // Load user data
                            loadBookmarks();
                            // The same user data loading as the local path, done here because
                            // names exist only now.
                            loadUnlikedTrendingIds();
                        }
                    }

                    // A non-null but empty map still moves on to the trending download; only null
                    // counts as a failed name load.
                    if (serverNameMap != null) {
                        // Download complete
                        // Load meta data
                        loadMetadata(localAppMetadata, serverAppMetadata);
                    } else {
                        // FAIL(Name Map is not created.)
                        if (sessionListener != null) {
                            sessionListener.onSessionReady(false);
                        } else {
                            //    Control will reach here if both local and server file doesn't exist.
                            FirebaseCrashlytics.getInstance().recordException(new Exception("names are not there and session is null."));
                        }
                    }
                }
            });
            nameMapLoadTask.execute();    // Run the task
        } else {
            // Names are already up to date.
            if (!nameMap.isEmpty()) {
                // The outer test already ensures nameMap is non-empty here, so this branch always
                // continues to the trending download.
                loadMetadata(localAppMetadata, serverAppMetadata);
            }
        }
    }
    public final void loadMetadata(AppMetadata localAppMetadata, AppMetadata serverAppMetadata) {
        // Download meta
        MetadataLoadTask metadataLoadTask = new MetadataLoadTask(localAppMetadata, serverAppMetadata, new TaskCallback<Void, Map<String, TrendingEntry>>() {

            @Override
            public void onResult(Map<String, TrendingEntry> serverMetadataMap) {
                // Server trending data is taken only into an empty metadataMap. On the listener
                // path that map starts empty, so a download fills it and reports true; on the
                // local path it already holds stored or seeded entries, so the download result is
                // not applied in memory.
                if (serverMetadataMap != null && metadataMap.isEmpty()) {
                    // Meta is not loaded or updated
                    metadataMap = serverMetadataMap;
                    // Completes the listener path; later init calls now skip loading.
                    namesLoaded = true;

                    if (sessionListener != null) {
                        sessionListener.onSessionReady(true);
                    }
                }

                // Notify failure when metadata could not be loaded
                if (sessionListener != null && serverMetadataMap == null) {
                    // Checked apart from the success branch, so a null download reports false,
                    // while a non-null one that was not applied reports nothing.
                    sessionListener.onSessionReady(false);
                }
            }
        });
        metadataLoadTask.execute();    // Run the task
    }
    /**
     * Reads both names only when no profile exists, so values saved to preferences afterwards are
     * not picked up until personName is replaced through setPersonName.
     */
    public final void loadPersonName() {
        if (personName == null) {
            SharedPreferences settings = getSharedPreferences(getString(R.string.preference_file), Context.MODE_PRIVATE);
            String first = settings.getString(getString(R.string.preference_first_name), "");
            String last = settings.getString(getString(R.string.preference_last_name), "");
            // setPersonName looks up the first name in nameMap, so calling this before names load
            // keeps a profile whose name entry is null.
            setPersonName(first, last);
        }
    }
    /**
     * Appends instead of replacing, so ids already added in memory before loading are kept
     * alongside the stored ones.
     */
    public void loadBookmarks() {
        Set<String> bookmarks = getBookmarkNames();
        bookmarkedNames.addAll(new ArrayList<>(bookmarks));
    }
    public void loadUnlikedTrendingIds() {
        Set<String> unlikedTrendingIds = getUnlikedTrendingIds();
        // Replaces the list, so unliked ids added in memory before this point are dropped.
        this.unLikedTrendingIds = new ArrayList<>(unlikedTrendingIds);
    }
    /**
     * Exact, case-sensitive comparison against the stored ids; the argument is matched as an id.
     */
    public boolean isBookmarked(String name) {
        for (String bookmark: bookmarkedNames) {
            if (bookmark.equals(name)) {
                return true;
            }
        }
        return false;
    }
    public boolean hasMetadata(String idName) {
        // True only when trending data exists for that id, whether it came from storage, the seed
        // or the server.
        return metadataMap.containsKey(idName);
    }



    public final boolean isRemoteEnabled() {
        // Returns true unconditionally, so init always starts the remote chain.
        return true;
    }


    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }


    /**
     * Clears metadataMap and fills it with built-in trending entries keyed by name id. init calls
     * it only when the local store has no trending map, and getCachedNames later merges these
     * entries into the names with matching ids.
     */
    public final void seedMetadata() {
        metadataMap.clear();
        metadataMap.put("200820", new TrendingEntry("200820", 0, 0, 70));
        metadataMap.put("200821", new TrendingEntry("200821", 0, 0, 80));
        metadataMap.put("101802", new TrendingEntry("101802", 0, 0, 70));
        metadataMap.put("200082", new TrendingEntry("200082", 0, 0, 90));
        metadataMap.put("200006", new TrendingEntry("200006", 0, 0, 50));
        metadataMap.put("200010", new TrendingEntry("200010", 0, 0, 60));
        metadataMap.put("200042", new TrendingEntry("200042", 0, 0, 70));
        metadataMap.put("103228", new TrendingEntry("103228", 0, 0, 60));
        metadataMap.put("200002", new TrendingEntry("200002", 0, 0, 80));
        metadataMap.put("200018", new TrendingEntry("200018", 0, 0, 50));
        metadataMap.put("101798", new TrendingEntry("101798", 0, 0, 80));
        metadataMap.put("5195", new TrendingEntry("5195", 0, 0, 70));
        metadataMap.put("200074", new TrendingEntry("200074", 0, 0, 90));
        metadataMap.put("200822", new TrendingEntry("200822", 0, 0, 70));
        metadataMap.put("200022", new TrendingEntry("200022", 0, 0, 60));
        metadataMap.put("200020", new TrendingEntry("200020", 0, 0, 40));
        metadataMap.put("200823", new TrendingEntry("200823", 0, 0, 50));
        metadataMap.put("200824", new TrendingEntry("200824", 0, 0, 70));
        metadataMap.put("200825", new TrendingEntry("200825", 0, 0, 80));
        metadataMap.put("200826", new TrendingEntry("200826", 0, 0, 60));
        metadataMap.put("200827", new TrendingEntry("200827", 0, 0, 60));
        metadataMap.put("200828", new TrendingEntry("200828", 0, 0, 70));
        metadataMap.put("200829", new TrendingEntry("200829", 0, 0, 60));
        metadataMap.put("200830", new TrendingEntry("200830", 0, 0, 40));
        metadataMap.put("200831", new TrendingEntry("200831", 0, 0, 80));
        metadataMap.put("103418", new TrendingEntry("103418", 0, 0, 60));
        metadataMap.put("200832", new TrendingEntry("200832", 0, 0, 50));
        metadataMap.put("200822", new TrendingEntry("200822", 0, 0, 80));
        metadataMap.put("200022", new TrendingEntry("200022", 0, 0, 60));
        metadataMap.put("200006", new TrendingEntry("200006", 0, 0, 80));
        metadataMap.put("200020", new TrendingEntry("200020", 0, 0, 60));
        metadataMap.put("200833", new TrendingEntry("200833", 0, 0, 80));
        metadataMap.put("200834", new TrendingEntry("200834", 0, 0, 50));
        metadataMap.put("200835", new TrendingEntry("200835", 0, 0, 90));
        metadataMap.put("200836", new TrendingEntry("200836", 0, 0, 80));
        metadataMap.put("200041", new TrendingEntry("200041", 0, 0, 60));
        metadataMap.put("200009", new TrendingEntry("200009", 0, 0, 40));
        metadataMap.put("200005", new TrendingEntry("200005", 0, 0, 50));
        metadataMap.put("200021", new TrendingEntry("200021", 0, 0, 60));
        metadataMap.put("200001", new TrendingEntry("200001", 0, 0, 50));
        metadataMap.put("200121", new TrendingEntry("200121", 0, 0, 80));
        metadataMap.put("200097", new TrendingEntry("200097", 0, 0, 70));
        metadataMap.put("200029", new TrendingEntry("200029", 0, 0, 60));
        metadataMap.put("200073", new TrendingEntry("200073", 0, 0, 50));
        metadataMap.put("200125", new TrendingEntry("200125", 0, 0, 70));
        metadataMap.put("200837", new TrendingEntry("200837", 0, 0, 80));
        metadataMap.put("200079", new TrendingEntry("200079", 0, 0, 50));
        metadataMap.put("200838", new TrendingEntry("200838", 0, 0, 70));
        metadataMap.put("200161", new TrendingEntry("200161", 0, 0, 80));
        metadataMap.put("100317", new TrendingEntry("100317", 0, 0, 60));
        metadataMap.put("200839", new TrendingEntry("200839", 0, 0, 70));
        metadataMap.put("200840", new TrendingEntry("200840", 0, 0, 70));
        metadataMap.put("200841", new TrendingEntry("200841", 0, 0, 40));
        metadataMap.put("200842", new TrendingEntry("200842", 0, 0, 60));
        metadataMap.put("200843", new TrendingEntry("200843", 0, 0, 80));
        metadataMap.put("200844", new TrendingEntry("200844", 0, 0, 60));
        metadataMap.put("200845", new TrendingEntry("200845", 0, 0, 50));
        metadataMap.put("200846", new TrendingEntry("200846", 0, 0, 60));
        metadataMap.put("200847", new TrendingEntry("200847", 0, 0, 80));
        metadataMap.put("200848", new TrendingEntry("200848", 0, 0, 90));
        metadataMap.put("200837", new TrendingEntry("200837", 0, 0, 60));
        metadataMap.put("200079", new TrendingEntry("200079", 0, 0, 50));
        metadataMap.put("200838", new TrendingEntry("200838", 0, 0, 70));
        metadataMap.put("200161", new TrendingEntry("200161", 0, 0, 60));
        metadataMap.put("200928", new TrendingEntry("200928", 0, 0, 70));
        metadataMap.put("200929", new TrendingEntry("200929", 0, 0, 70));
        metadataMap.put("200787", new TrendingEntry("200787", 0, 0, 50));
        metadataMap.put("101786", new TrendingEntry("101786", 0, 0, 70));
        metadataMap.put("200931", new TrendingEntry("200931", 0, 0, 80));
        metadataMap.put("4532", new TrendingEntry("4532", 0, 0, 60));
        metadataMap.put("426", new TrendingEntry("426", 0, 0, 70));
        metadataMap.put("200932", new TrendingEntry("200932", 0, 0, 60));
        metadataMap.put("878", new TrendingEntry("878", 0, 0, 60));
        metadataMap.put("1011", new TrendingEntry("1011", 0, 0, 50));
        metadataMap.put("5064", new TrendingEntry("5064", 0, 0, 80));
        metadataMap.put("200933", new TrendingEntry("200933", 0, 0, 60));
        metadataMap.put("200935", new TrendingEntry("200935", 0, 0, 90));
        metadataMap.put("5170", new TrendingEntry("5170", 0, 0, 80));
        metadataMap.put("5258", new TrendingEntry("5258", 0, 0, 90));
        metadataMap.put("5375", new TrendingEntry("5375", 0, 0, 90));
        metadataMap.put("200936", new TrendingEntry("200936", 0, 0, 80));
        metadataMap.put("1618", new TrendingEntry("1618", 0, 0, 80));
        metadataMap.put("102313", new TrendingEntry("102313", 0, 0, 70));
        metadataMap.put("200938", new TrendingEntry("200938", 0, 0, 70));
        metadataMap.put("5607", new TrendingEntry("5607", 0, 0, 80));
        metadataMap.put("5633", new TrendingEntry("5633", 0, 0, 70));
        metadataMap.put("5646", new TrendingEntry("5646", 0, 0, 70));
        metadataMap.put("5681", new TrendingEntry("5681", 0, 0, 70));
        metadataMap.put("5742", new TrendingEntry("5742", 0, 0, 80));
        metadataMap.put("5772", new TrendingEntry("5772", 0, 0, 90));
        metadataMap.put("5789", new TrendingEntry("5789", 0, 0, 60));
        metadataMap.put("5906", new TrendingEntry("5906", 0, 0, 50));
        metadataMap.put("5942", new TrendingEntry("5942", 0, 0, 80));
        metadataMap.put("6086", new TrendingEntry("6086", 0, 0, 40));
        metadataMap.put("200940", new TrendingEntry("200940", 0, 0, 80));
        metadataMap.put("200941", new TrendingEntry("200941", 0, 0, 80));
        metadataMap.put("102652", new TrendingEntry("102652", 0, 0, 80));
        metadataMap.put("200942", new TrendingEntry("200942", 0, 0, 70));
        metadataMap.put("6213", new TrendingEntry("6213", 0, 0, 80));
        metadataMap.put("200943", new TrendingEntry("200943", 0, 0, 70));
        metadataMap.put("6306", new TrendingEntry("6306", 0, 0, 90));
        metadataMap.put("6383", new TrendingEntry("6383", 0, 0, 60));
        metadataMap.put("200945", new TrendingEntry("200945", 0, 0, 50));
        metadataMap.put("200946", new TrendingEntry("200946", 0, 0, 60));
        metadataMap.put("6534", new TrendingEntry("6534", 0, 0, 80));
        metadataMap.put("200947", new TrendingEntry("200947", 0, 0, 70));
        metadataMap.put("6670", new TrendingEntry("6670", 0, 0, 50));
        metadataMap.put("6693", new TrendingEntry("6693", 0, 0, 60));
        metadataMap.put("6721", new TrendingEntry("6721", 0, 0, 70));
        metadataMap.put("6740", new TrendingEntry("6740", 0, 0, 80));
        metadataMap.put("200948", new TrendingEntry("200948", 0, 0, 50));
        metadataMap.put("200949", new TrendingEntry("200949", 0, 0, 60));
        metadataMap.put("200951", new TrendingEntry("200951", 0, 0, 60));
        metadataMap.put("200952", new TrendingEntry("200952", 0, 0, 60));
        metadataMap.put("3822", new TrendingEntry("3822", 0, 0, 80));
        metadataMap.put("200953", new TrendingEntry("200953", 0, 0, 80));
        metadataMap.put("200954", new TrendingEntry("200954", 0, 0, 80));
        metadataMap.put("103443", new TrendingEntry("103443", 0, 0, 70));
        metadataMap.put("100368", new TrendingEntry("100368", 0, 0, 70));
        metadataMap.put("200602", new TrendingEntry("200602", 0, 0, 80));
        metadataMap.put("5103", new TrendingEntry("5103", 0, 0, 70));
        metadataMap.put("1357", new TrendingEntry("1357", 0, 0, 70));
        metadataMap.put("1435", new TrendingEntry("1435", 0, 0, 80));
        metadataMap.put("1728", new TrendingEntry("1728", 0, 0, 90));
        metadataMap.put("1973", new TrendingEntry("1973", 0, 0, 70));
        metadataMap.put("2431", new TrendingEntry("2431", 0, 0, 80));
        metadataMap.put("6458", new TrendingEntry("6458", 0, 0, 80));
        metadataMap.put("101157", new TrendingEntry("101157", 0, 0, 80));
        metadataMap.put("3340", new TrendingEntry("3340", 0, 0, 70));
        metadataMap.put("3532", new TrendingEntry("3532", 0, 0, 80));
        metadataMap.put("3787", new TrendingEntry("3787", 0, 0, 70));
        metadataMap.put("3997", new TrendingEntry("3997", 0, 0, 80));
        metadataMap.put("200956", new TrendingEntry("200956", 0, 0, 80));
        metadataMap.put("200957", new TrendingEntry("200957", 0, 0, 70));
        metadataMap.put("306", new TrendingEntry("306", 0, 0, 60));
        metadataMap.put("200958", new TrendingEntry("200958", 0, 0, 70));
        metadataMap.put("531", new TrendingEntry("531", 0, 0, 70));
        metadataMap.put("200959", new TrendingEntry("200959", 0, 0, 70));
        metadataMap.put("621", new TrendingEntry("621", 0, 0, 60));
        metadataMap.put("100401", new TrendingEntry("100401", 0, 0, 70));
        metadataMap.put("811", new TrendingEntry("811", 0, 0, 70));
        metadataMap.put("839", new TrendingEntry("839", 0, 0, 70));
        metadataMap.put("922", new TrendingEntry("922", 0, 0, 70));
        metadataMap.put("200960", new TrendingEntry("200960", 0, 0, 60));
        metadataMap.put("1051", new TrendingEntry("1051", 0, 0, 70));
        metadataMap.put("100443", new TrendingEntry("100443", 0, 0, 70));
        metadataMap.put("1141", new TrendingEntry("1141", 0, 0, 70));
        metadataMap.put("1279", new TrendingEntry("1279", 0, 0, 70));
        metadataMap.put("100538", new TrendingEntry("100538", 0, 0, 60));
        metadataMap.put("1332", new TrendingEntry("1332", 0, 0, 70));
        metadataMap.put("200962", new TrendingEntry("200962", 0, 0, 60));
        metadataMap.put("1353", new TrendingEntry("1353", 0, 0, 70));
        metadataMap.put("1414", new TrendingEntry("1414", 0, 0, 70));
        metadataMap.put("1454", new TrendingEntry("1454", 0, 0, 70));
        metadataMap.put("1473", new TrendingEntry("1473", 0, 0, 70));
        metadataMap.put("200963", new TrendingEntry("200963", 0, 0, 60));
        metadataMap.put("200964", new TrendingEntry("200964", 0, 0, 70));
        metadataMap.put("200965", new TrendingEntry("200965", 0, 0, 70));
        metadataMap.put("1675", new TrendingEntry("1675", 0, 0, 70));
        metadataMap.put("1680", new TrendingEntry("1680", 0, 0, 70));
        metadataMap.put("1820", new TrendingEntry("1820", 0, 0, 60));
        metadataMap.put("200966", new TrendingEntry("200966", 0, 0, 60));
        metadataMap.put("1937", new TrendingEntry("1937", 0, 0, 70));
        metadataMap.put("1936", new TrendingEntry("1936", 0, 0, 70));
        metadataMap.put("1970", new TrendingEntry("1970", 0, 0, 70));
        metadataMap.put("1990", new TrendingEntry("1990", 0, 0, 70));
        metadataMap.put("200967", new TrendingEntry("200967", 0, 0, 60));
        metadataMap.put("2054", new TrendingEntry("2054", 0, 0, 70));
        metadataMap.put("2075", new TrendingEntry("2075", 0, 0, 70));
        metadataMap.put("2203", new TrendingEntry("2203", 0, 0, 60));
        metadataMap.put("101011", new TrendingEntry("101011", 0, 0, 70));
        metadataMap.put("2278", new TrendingEntry("2278", 0, 0, 70));
        metadataMap.put("200968", new TrendingEntry("200968", 0, 0, 60));
        metadataMap.put("2362", new TrendingEntry("2362", 0, 0, 70));
        metadataMap.put("2379", new TrendingEntry("2379", 0, 0, 70));
        metadataMap.put("2410", new TrendingEntry("2410", 0, 0, 70));
        metadataMap.put("200969", new TrendingEntry("200969", 0, 0, 60));
        metadataMap.put("2450", new TrendingEntry("2450", 0, 0, 70));
        metadataMap.put("2493", new TrendingEntry("2493", 0, 0, 70));
        metadataMap.put("2524", new TrendingEntry("2524", 0, 0, 70));
        metadataMap.put("2554", new TrendingEntry("2554", 0, 0, 60));
        metadataMap.put("200970", new TrendingEntry("200970", 0, 0, 60));
        metadataMap.put("2655", new TrendingEntry("2655", 0, 0, 60));
        metadataMap.put("2754", new TrendingEntry("2754", 0, 0, 70));
        metadataMap.put("2759", new TrendingEntry("2759", 0, 0, 80));
        metadataMap.put("101121", new TrendingEntry("101121", 0, 0, 90));
        metadataMap.put("2897", new TrendingEntry("2897", 0, 0, 90));
        metadataMap.put("2898", new TrendingEntry("2898", 0, 0, 90));
        metadataMap.put("2913", new TrendingEntry("2913", 0, 0, 80));
        metadataMap.put("2918", new TrendingEntry("2918", 0, 0, 90));
        metadataMap.put("200971", new TrendingEntry("200971", 0, 0, 80));
        metadataMap.put("200324", new TrendingEntry("200324", 0, 0, 70));
        metadataMap.put("200972", new TrendingEntry("200972", 0, 0, 80));
        metadataMap.put("3084", new TrendingEntry("3084", 0, 0, 80));
        metadataMap.put("101238", new TrendingEntry("101238", 0, 0, 70));
        metadataMap.put("3122", new TrendingEntry("3122", 0, 0, 80));
        metadataMap.put("3313", new TrendingEntry("3313", 0, 0, 80));
        metadataMap.put("3529", new TrendingEntry("3529", 0, 0, 70));
        metadataMap.put("200973", new TrendingEntry("200973", 0, 0, 80));
        metadataMap.put("3740", new TrendingEntry("3740", 0, 0, 80));
        metadataMap.put("3769", new TrendingEntry("3769", 0, 0, 80));
        metadataMap.put("200974", new TrendingEntry("200974", 0, 0, 70));
        metadataMap.put("200975", new TrendingEntry("200975", 0, 0, 80));
        metadataMap.put("200976", new TrendingEntry("200976", 0, 0, 80));
        metadataMap.put("200977", new TrendingEntry("200977", 0, 0, 80));
        metadataMap.put("4350", new TrendingEntry("4350", 0, 0, 80));
        metadataMap.put("4402", new TrendingEntry("4402", 0, 0, 80));
        metadataMap.put("200978", new TrendingEntry("200978", 0, 0, 70));
    }
    /**
     * stop drops queued speech before shutdown releases the engine; the field keeps the released
     * engine, so initTextToSpeech has to run again before speech is wanted.
     */
    public void shutdownSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
    public void saveNameFilter() {
        saveNameFilterPrefs();
    }
    public void setPersonName(String first, String last) {
        // Only the first name is looked up. For example, "maya" matches an entry named "Maya"
        // under key 'M', while an empty or non-Latin first name gives a null entry.
        NameEntry nameObject = findName(first);
        personName = new UserProfile(first, last, nameObject);
    }
    public void initServices(){
        // Must run before any FirebaseFunctions call; installing the Play Integrity provider makes
        // App Check attach integrity tokens to those calls.
        FirebaseApp.initializeApp(getApplicationContext());
        FirebaseAppCheck.getInstance().installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());
    }
    public void initTextToSpeech() {
        Context context = getApplicationContext();
        // The engine starts asynchronously, and language, pitch and rate are set only inside
        // onInit, after a successful start.
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Set language
                    List<Integer> currentLangIds = nameFilter.getOrigins();
                    Locale builtIn = new Locale("hi", "IN");
                    Locale current = Locale.getDefault();
                    // The device locale is replaced by Hindi for India only when
                    // IdListParser.matches accepts the name filter's origins against the listed
                    // ids, which are every id from 0 to 12 except 1.
                    Locale tempLocale = IdListParser.matches(currentLangIds, new ArrayList<>(Arrays.asList(0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12))) ? builtIn : current;
                    int result = textToSpeech.setLanguage(tempLocale);
                    // If the chosen locale lacks data or support, English is tried instead.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        textToSpeech.setLanguage(Locale.ENGLISH);
                    }
                    // Set Pitch & Rate
                    PronunciationSettings pronunciationFilter = getPronunciationFilter();
                    // Stored values are tenths: a pitch of 10 becomes 1.0f, the engine's normal
                    // pitch, and a speed of 8 becomes 0.8f.
                    float pitch = pronunciationFilter.getPitch() / 10f;
                    float rate = pronunciationFilter.getSpeed() / 10f;
                    textToSpeech.setPitch(pitch);
                    textToSpeech.setSpeechRate(rate);
                } else {
                    // On failure the status and device locale are attached as keys to the
                    // exception recorded below, and textToSpeech keeps the engine whose start
                    // failed.
                    FirebaseCrashlytics.getInstance().setCustomKey("status", status);
                    FirebaseCrashlytics.getInstance().setCustomKey("locale", Locale.getDefault().getCountry());
                    FirebaseCrashlytics.getInstance().setCustomKey("language", Locale.getDefault().getLanguage());
                    FirebaseCrashlytics.getInstance().setCustomKey("context", context != null);
                    FirebaseCrashlytics.getInstance().recordException(new Exception("Controller.setupTextToSpeechEngine.onInit - Initialization failed."));
                }
            }
        });
    }
    /**
     * Settings changed since the last call are applied just before speaking, and the dirty flag is
     * cleared so the next call skips this. Without an engine nothing is spoken and the flag stays.
     */
    public void speak(String name) {
        // Pitch and rate use the same tenths as initTextToSpeech; for example, a saved speed of 12
        // gives a rate of 1.2f.
        if (pronounicationSettingDirty && textToSpeech != null) {
            PronunciationSettings pronunciationFilter = getPronunciationFilter();
            float pitch = pronunciationFilter.getPitch() / 10f;
            float rate = pronunciationFilter.getSpeed() / 10f;
            textToSpeech.setPitch(pitch);
            textToSpeech.setSpeechRate(rate);
            pronounicationSettingDirty = false;
        }

        if (textToSpeech != null){
            // QUEUE_FLUSH drops whatever is still being spoken or queued, so speaking a second
            // name cuts off the first.
            textToSpeech.speak(name, TextToSpeech.QUEUE_FLUSH, null, "");
        }
    }

    /**
     * apply writes asynchronously; the in-memory list stays the live copy, and duplicate ids
     * collapse into one in the saved set.
     */
    public final void saveBookmarks() {
        Set<String> set = new HashSet<>(bookmarkedNames);
        getPreferences().edit().putStringSet(getString(R.string.preference_bookmark_names), set).apply();
    }
    public final void saveNameFilterPrefs() {
        // Saves the current nameFilter, including religions that loadNameFilter resets on the next
        // load.
        String filterData = this.nameFilter.serialize();
        getPreferences().edit().putString(getString(R.string.preference_name_filter), filterData).apply();
    }
    /**
     * The filter is stored and saved even when dirty is false; dirty only decides whether the next
     * speak call pushes pitch and rate to the engine. A null filter fails at serialize after both
     * fields are already assigned.
     */
    public void setPronunciationFilter(PronunciationSettings filter, boolean dirty) {
        pronunciationFilter = filter;
        pronounicationSettingDirty = dirty;
        String filterData = pronunciationFilter.serialize();
        getPreferences().edit().putString(getString(R.string.preference_pronunciation_filter), filterData).apply();
    }
    public final void saveUnlikedTrendingIds() {
        Set<String> set = new HashSet<>(unLikedTrendingIds);
        getPreferences().edit().putStringSet(getString(R.string.preference_unlike_trending_ids), set).apply();
    }
    public void removeBookmark(String idName) {
        bookmarkedNames.remove(idName);
        saveBookmarks();
    }
    /**
     * The bookmark is saved locally first, and the id goes to the backend only when
     * nameBornEnabled is set. With 49 ids already sent, a new id is sent as the 50th; after that
     * no more are sent in this process, and an id sent once is not sent again.
     */
    public void addBookmark(String idName) {
        bookmarkedNames.add(idName);
        saveBookmarks();

        // Trending
        if (nameBornEnabled) {
            // Free bookmark limit
            if (requestedBookmarks.size() < MAX_FREE_BOOKMARK && !requestedBookmarks.contains(idName)) {
                requestedBookmarks.add(idName);
                sendTrendingUpdate(idName);
            }
        }
    }
    public void clearUnlikedTrendingIds() {
        unLikedTrendingIds = new ArrayList<>();
        saveUnlikedTrendingIds();
    }


    /**
     * Calls the trendingHeapUpdate callable with the id under key "nameid" and turns the reply
     * into a status: 200 when the reply's status is 200, and 404 for any other value. addBookmark
     * does not use the returned task.
     */
    public final Task<Integer> sendTrendingUpdate(final String idName) {
        Map<String, Object> data = new HashMap<>();
        data.put("nameid", idName);

        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        return functions
                .getHttpsCallable("trendingHeapUpdate")
                .call(data)
                .continueWith(new Continuation<HttpsCallableResult, Integer>() {
                    @Override
                    public Integer then(Task<HttpsCallableResult> task) {
                        // getResult throws when the call itself failed, which makes this
                        // continuation fail and sends onComplete into its failure branch.
                        Map map = (Map) task.getResult().getData();
                        int statusCode = (Integer) map.get("status");
                        // For example, a reply status of 500 records the id and code as crash
                        // keys, logs an exception and is returned as 404.
                        if (statusCode != 200) {
                            // No trending is saved.
                            FirebaseCrashlytics.getInstance().setCustomKey("bookmarkId", idName);
                            FirebaseCrashlytics.getInstance().setCustomKey("statusCode", statusCode);
                            FirebaseCrashlytics.getInstance().recordException(new Exception("Bookmark is not saved and return different status code."));
                            statusCode = 404;
                        }
                        return statusCode;
                    }
                })
                .addOnCompleteListener(new OnCompleteListener<Integer>() {
                    @Override
                    public void onComplete(Task<Integer> task) {
                        if (!task.isSuccessful()) {
                            // Task failed with an exception
                            Exception e = task.getException();
                            boolean functionsError = e instanceof FirebaseFunctionsException;
                        }
                    }
                });
    }
    public void recordNameBorn(NameEntry nameElement, int mode) {
        // Names on this fixed list are never sent; the comparison uses the lower-cased name, so
        // "Baby" and "BABY" both match.
        List<String> disclaimerNames = ImmutableList.copyOf(new String[]{"baby", "text", "test", "patel", "tamil"});
        String name = nameElement.getName().toLowerCase();
        if (disclaimerNames.contains(name)) {
            return;
        }

        // As with bookmarks, nothing is sent until a server metadata fetch has succeeded in this
        // process.
        if (nameBornEnabled) {
            sendNameBornUpdate(nameElement, mode);
        }
    }
    /**
     * Sends the entry's name, meaning, gender code, origins, platform 1, the caller's mode as
     * source and today's date to the nameBornUpdate callable, and maps the reply status as
     * sendTrendingUpdate does: 200 stays, anything else is logged and becomes 404.
     */
    public final Task<Integer> sendNameBornUpdate(final NameEntry nameElement, final int mode) {
        Calendar calendar = Calendar.getInstance();
        // The date is day, month and four-digit year joined by dashes, formatted with the device's
        // default time zone and locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String date = dateFormat.format(calendar.getTime());

        Map<String, Object> data = new HashMap<>();
        data.put("name", nameElement.getName());
        data.put("meaning", nameElement.getMeaning());
        data.put("gender", nameElement.getGender().getCode());
        data.put("origins", nameElement.getOrigins());
        data.put("platform", 1);
        data.put("source", mode);
        data.put("date_created", date);

        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        return functions
                .getHttpsCallable("nameBornUpdate")
                .call(data)
                .continueWith(new Continuation<HttpsCallableResult, Integer>() {
                    @Override
                    public Integer then(Task<HttpsCallableResult> task) {
                        Map map = (Map) task.getResult().getData();
                        int statusCode = (Integer) map.get("status");
                        if (statusCode != 200) {
                            // New name or user name is not saved.
                            FirebaseCrashlytics.getInstance().setCustomKey("newname", nameElement.getName());
                            FirebaseCrashlytics.getInstance().setCustomKey("statusCode", statusCode);
                            FirebaseCrashlytics.getInstance().recordException(new Exception("New or User Name is not saved and return different status code."));
                            statusCode = 404;
                        }
                        return statusCode;
                    }
                })
                .addOnCompleteListener(new OnCompleteListener<Integer>() {
                    @Override
                    public void onComplete(Task<Integer> task) {
                        if (!task.isSuccessful()) {
                            // Task failed with an exception
                            Exception e = task.getException();
                            boolean functionsError = e instanceof FirebaseFunctionsException;
                        }
                    }
                });
    }


    public void addTrendingEntry(NativeAd entry) {
        // Appends with no limit and no duplicate check.
        trendingEntries.add(entry);
    }
    public void addUnlikedTrending(String entryName) {
        // The full list is saved as a set after every append.
        unLikedTrendingIds.add(entryName);
        saveUnlikedTrendingIds();
    }
    // Filter
    public List<NameEntry> filterNames(List<NameEntry> sourceNames, NameFilter filter, boolean isShowBookmarked) {
        // Three passes run in order, each on the previous pass's output: IdListParser.filterByIds
        // with the bookmark ids, then with the unliked ids only when isShowBookmarked is false,
        // then applyFilter with the given filter.
        List<NameEntry> list1 = IdListParser.filterByIds(sourceNames, bookmarkedNames);
        if (!isShowBookmarked) {
            list1 = IdListParser.filterByIds(list1, unLikedTrendingIds);
        }
        List<NameEntry> list2 = IdListParser.applyFilter(list1, filter);
        return list2;
    }
    public NameFilter getCurrentNameFilter() {
        // Returns the live filter object, so callers' edits take effect at once but reach
        // preferences only through saveNameFilter.
        return nameFilter;
    }
    public NameFilter getTrendingFilter() {
        // Returns the live trending filter; nothing in this class saves it, so its edits last only
        // for the process.
        return trendingFilter;
    }


    // Names
    public List<NameEntry> getBookmarkedNames() {
        // Walks every name in nameMap and keeps those whose id is bookmarked; ids with no matching
        // name are left out, and the order follows nameMap, not the bookmark order.
        return getNamesById(bookmarkedNames);
    }
    public int getBookmarkCount() {
        // Counts list entries, so it can differ from getBookmarkedNames().size() when an id has no
        // matching name or is listed twice.
        return bookmarkedNames.size();
    }
    /**
     * Returns a copy, so callers may change the list without touching nameMap. A letter without
     * names gives an empty list.
     */
    public List<NameEntry> getNamesByLetter(char alphabet) {
        // A missing letter only records a crash with the map's keys; execution continues, and the
        // lookup below falls back to an empty list.
        if (nameMap == null || !nameMap.containsKey(alphabet)) {
            FirebaseCrashlytics.getInstance().setCustomKey("alphabetChar", alphabet);
            FirebaseCrashlytics.getInstance().setCustomKey("this.nameSourceMap", nameMap != null);
            if (nameMap != null) {
                FirebaseCrashlytics.getInstance().setCustomKey("this.nameSourceMap.keySet()", nameMap.keySet().toString());
            }
            FirebaseCrashlytics.getInstance().recordException(new Exception("nameSourceMap is null or it does not contain alphabetChar."));
        }
        List<NameEntry> names = nameMap.getOrDefault(alphabet, Collections.emptyList());
        return new ArrayList<>(names);
    }
    /**
     * Looks in the bucket of the name's upper-cased first letter for an exact match on the
     * normalized spelling. It returns null for an empty input, an empty map, a first letter
     * outside A to Z, a letter with no bucket, or no match.
     */
    public NameEntry findName(String userName) {
        if (userName.length() == 0) {
            return null;
        }

        NameEntry result = null;
        char firstCapitalChar = Character.toUpperCase(userName.charAt(0));
        // For example, "émile" upper-cases to 'É', outside A to Z, so the crash keys are set and
        // null is returned, but an exception is recorded only when the map is empty.
        if (nameMap.size() == 0 || firstCapitalChar < 'A' || firstCapitalChar > 'Z') {
            FirebaseCrashlytics.getInstance().setCustomKey("nameValue", userName);
            FirebaseCrashlytics.getInstance().setCustomKey("nameValueLength", userName.length());
            FirebaseCrashlytics.getInstance().setCustomKey("firstCapitalChar", firstCapitalChar);
            FirebaseCrashlytics.getInstance().setCustomKey("this.nameSourceMap", nameMap != null);
            FirebaseCrashlytics.getInstance().setCustomKey("this.nameSourceMap.size()", nameMap.size());
            FirebaseCrashlytics.getInstance().setCustomKey("this.nameSourceMap.keySet()", nameMap.keySet().toString());
            // If control reach here then names map is not initialized or names are not in English.
            if (nameMap.size() == 0) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("name is either in other language or names variable is null."));
            }
        } else {
            List<NameEntry> names = nameMap.get(firstCapitalChar);
            if (names == null) {
                // This should not happen
                FirebaseCrashlytics.getInstance().setCustomKey("nameValue", userName);
                FirebaseCrashlytics.getInstance().setCustomKey("nameValueLength", userName.length());
                FirebaseCrashlytics.getInstance().setCustomKey("firstCapitalChar", firstCapitalChar);
                FirebaseCrashlytics.getInstance().setCustomKey("this.nameSourceMap", nameMap != null);
                FirebaseCrashlytics.getInstance().setCustomKey("this.nameSourceMap.size()", nameMap.size());
                FirebaseCrashlytics.getInstance().setCustomKey("this.nameSourceMap.keySet()", nameMap.keySet().toString());
                FirebaseCrashlytics.getInstance().recordException(new Exception("names variable is null."));
            } else {
                // Normalizes to a capital first letter and a lower-case rest; for example, "mARIA"
                // becomes "Maria", so entry names with capitals after the first letter cannot
                // match.
                String userNameNormalized = firstCapitalChar + userName.substring(1).toLowerCase();
                for (NameEntry name : names) {
                    if (name.getName().equals(userNameNormalized)) {
                        result = name;
                        break;
                    }
                }
            }
        }

        return result;
    }
    /**
     * Scans every letter bucket and calls List.contains per name, so the cost grows with total
     * names times ids; ids that are not in nameMap are skipped without notice.
     */
    public List<NameEntry> getNamesById(List<String> idNames) {    // idList should be valid.
        List<NameEntry> names = new ArrayList<>();
        for (char key: nameMap.keySet()) {
            List<NameEntry> alphabeticNames = nameMap.get(key);
            for (NameEntry name: alphabeticNames) {
                if (idNames.contains(name.getId())) {
                    names.add(name);
                }
            }
        }
        return names;
    }
    /**
     * Uses the map passed in, which hides the field of the same name. Score, likes and views are
     * set on the NameEntry objects stored in nameMap, so every list holding them sees the change;
     * names without trending data are left unchanged and excluded from the result.
     */
    public List<NameEntry> mergeMetadata(Map<String, TrendingEntry> metadataMap) {
        List<NameEntry> mergedNames = new ArrayList<>();
        for (char key: nameMap.keySet()) {
            List<NameEntry> alphabeticNames = nameMap.get(key);
            for (NameEntry name: alphabeticNames) {
                TrendingEntry metadata = metadataMap.get(name.getId());
                if (metadata != null) {
                    name.setScore(metadata.getScore());
                    name.setLikes(metadata.getLikes());
                    name.setViews(metadata.getViews());
                    mergedNames.add(name);
                }
            }
        }
        return mergedNames;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        // The fetchers' first address is the data server that the setting names.
        String server = getString(R.string.server_address);
        // Each fetcher's static primaryIndex gets the configured server string plus a path suffix,
        // converted by chars() into an array of its UTF-16 char values.
        MetadataFetcher.primaryIndex = (server + "metadata").chars().toArray();
        NameFetcher.primaryIndex = (server + "names").chars().toArray();
        TrendingFetcher.primaryIndex = (server + "trending").chars().toArray();

        // The callbacks apply to every activity created afterwards; only onActivityCreated does
        // any work.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Ad screens from the ads SDK keep their own orientation; every other activity is
                // locked to portrait, with the sensor choosing between normal and upside-down.
                if (!(activity instanceof AdActivity)) {
                    // Keep non-ad screens in portrait
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            }
            @Override
            public void onActivityStarted(Activity activity) {
            }
            @Override
            public void onActivityResumed(Activity activity) {
            }
            @Override
            public void onActivityPaused(Activity activity) {
            }
            @Override
            public void onActivityStopped(Activity activity) {
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }



    //
    // Tasks
    //
    public class MetadataLoadTask extends AsyncTask<Void, Void, Map<String, TrendingEntry>> {

        /**
         * As a non-static inner class, the task reads the enclosing Controller's
         * metadataRepository when doInBackground runs and hands its result to this callback.
         */
        public final TaskCallback<Void, Map<String, TrendingEntry>> callback;
        public final AppMetadata localAppMetadata;
        public final AppMetadata serverAppMetadata;

        public MetadataLoadTask(AppMetadata localAppMetadata, AppMetadata serverAppMetadata, TaskCallback<Void, Map<String, TrendingEntry>> callback) {
            this.callback = callback;
            this.localAppMetadata = localAppMetadata;
            this.serverAppMetadata = serverAppMetadata;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Map<String, TrendingEntry> doInBackground(Void... voids) {
            // Stays null when refreshTrending throws; the exception goes to Crashlytics, and the
            // callback in loadMetadata treats null as a failed download.
            Map<String, TrendingEntry> result = null;
            try {
                result = metadataRepository.refreshTrending(localAppMetadata, serverAppMetadata);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return result;
        }

        @Override
        public void onPostExecute(Map<String, TrendingEntry> result) {
            // Runs on the main thread, where the callback in loadMetadata updates metadataMap and
            // notifies the listener.
            callback.onResult(result);
        }
    }
    public class NameMapLoadTask extends AsyncTask<Void, Void, Map<Character, List<NameEntry>>> {

        /**
         * Receives the downloaded map, or null on failure, from onPostExecute on the main thread.
         */
        public final TaskCallback<Void, Map<Character, List<NameEntry>>> callback;
        public final AppMetadata localAppMetadata;
        public final AppMetadata serverAppMetadata;

        public NameMapLoadTask(AppMetadata localAppMetadata, AppMetadata serverAppMetadata, TaskCallback<Void, Map<Character, List<NameEntry>>> callback) {
            this.callback = callback;
            this.localAppMetadata = localAppMetadata;
            this.serverAppMetadata = serverAppMetadata;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Map<Character, List<NameEntry>> doInBackground(Void... voids) {
            Map<Character, List<NameEntry>> result = null;
            try {
                // refreshNames receives both metadata copies; a thrown exception is recorded and
                // becomes a null result, which the callback in loadNameMap reports as a failed
                // name load.
                result = nameRepository.refreshNames(localAppMetadata, serverAppMetadata);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return result;
        }

        @Override
        public void onPostExecute(Map<Character, List<NameEntry>> result) {
            // The callback may start MetadataLoadTask from here, which queues it on the same
            // serial executor.
            callback.onResult(result);
        }
    }
    public class RemoteSyncTask extends AsyncTask<Void, Void, AppMetadata> {

        public final TaskCallback<Void, AppMetadata> callback;
        /**
         * True only when init had a listener and was told the data is outdated; it is passed
         * straight to fetchMetadata.
         */
        public final boolean forceRefresh;
        public RemoteSyncTask(TaskCallback<Void, AppMetadata> callback, boolean forceRefresh) {
            this.callback = callback;
            this.forceRefresh = forceRefresh;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public AppMetadata doInBackground(Void... voids) {
            AppMetadata result = null;
            try {
                // Any exception is recorded and yields null, which init's callback reports to the
                // listener as false.
                result = appRepository.fetchMetadata(forceRefresh);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return result;
        }

        @Override
        public void onPostExecute(AppMetadata result) {
            callback.onResult(result);
        }
    }
    public class UserCheckTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Gets the Boolean from checkAppLinks, or null when that call threw.
         */
        public final TaskCallback<Void, Boolean> callback;
        public UserCheckTask(TaskCallback<Void, Boolean> callback) {
            this.callback = callback;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            Boolean result = null;
            try {
                // The result reaches init's callback, which only unboxes it when it is non-null.
                result = new ConnectivityChecker().checkAppLinks();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return result;
        }

        @Override
        public void onPostExecute(Boolean result) {
            callback.onResult(result);
        }
    }
}
