/*
 * Persists the two dataset version numbers as a small JSON file in the store's directory and reads
 * them back, either from that file or from the network. loadMetadata and fetchMetadata both pass
 * their raw text to fromJson, while saveMetadata serializes with toJson and writes through the
 * inherited writeText. The static helpers work on any directory without an instance. Failures
 * while building or parsing are logged to Analytics and reported as null rather than thrown.
 */
package calmenix.data;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;

import app.network.MetadataFetcher;

import lookup.LookupResult;

import metadata.AppMetadata;

public class AppMetadataStore extends FileStore {
    
    public AppMetadataStore(String directory) {
        super(directory);
    }
    
    /**
     * The static helpers and the instance methods share this name, so they all address the same
     * file under whichever directory they are given.
     */
    private static final String METADATA_FILENAME = "calmenix_metadata_json";
    
    /** Checks if app metadata (dataset versions) is saved */
    public static boolean hasMetadata(String directory) {
        
        File file = new File(directory, METADATA_FILENAME);
        return file.exists();
    }
    
    /** Deletes app metadata (dataset versions) */
    public static void deleteMetadata(String directory) {
        
        if(hasMetadata(directory)) {
            
            File file = new File(directory, METADATA_FILENAME);
            // The boolean result of delete is ignored, so a file that cannot be removed stays in
            // place without notice.
            file.delete();
        }
    }
    
    /**
     * Returns null when building the JSON fails.
     */
    public final String toJson(AppMetadata appMetadata) {
        
        JSONObject json = new JSONObject();
        
        try {
            
            // These key strings must match the ones read in fromJson exactly, including case; if a
            // key is renamed, getDouble fails on saved files.
            json.put("namefileversion", appMetadata.getNameFileVersion());
            json.put("trendingNameFileVersion", appMetadata.getTrendingFileVersion());
            
            return json.toString();
        }
        catch(JSONException e) {

            //Failed to create metadata JSON
            Analytics.getInstance().setFlag("appMetadata", appMetadata != null);
            Analytics.getInstance().logException(e);
            
            return null;
        }
    }
    public final AppMetadata fromJson(String metadataString) {

        try {

            JSONObject jsonObject = new JSONObject(metadataString);

            // getDouble throws when a key is missing or not numeric, which lands in the catch and
            // yields null.
            double nameFileVersion = jsonObject.getDouble("namefileversion");
            double trendingNameFileVersion = jsonObject.getDouble("trendingNameFileVersion");

            return new AppMetadata(nameFileVersion, trendingNameFileVersion);
        }
        catch(Exception e) {
            
            //Failed to read metadata JSON
            Analytics.getInstance().logString("appMetadataString", metadataString);
            Analytics.getInstance().logException(e);
        }
        return null;
    }

    public AppMetadata loadMetadata() {
        
        LookupResult<String> metadataJsonLookup = readEntry(METADATA_FILENAME);
        // exists only reflects whether the file is present, so a present file whose read failed
        // still reaches fromJson, with a null value.
        if(metadataJsonLookup.exists()) {
            
            String metadataJsonString = metadataJsonLookup.getValue();

            return fromJson(metadataJsonString);
        }

        return null;
    }
    
    public AppMetadata fetchMetadata(boolean ignoreCache) {
        
        String metadataJsonString = new MetadataFetcher().fetchConfig(ignoreCache);
        // A null response means the fetch produced nothing, and it is returned as null without
        // parsing.
        if(metadataJsonString != null) {

            return fromJson(metadataJsonString);
        }

        return null;
    }

    /** Unknown versions (null) leave the saved ones as they are, so the next refresh fetches again. */
    public void saveMetadata(AppMetadata appMetadata) {

        if (appMetadata == null) {
            return;
        }

        String metadataJson = toJson(appMetadata);
        
        writeText(metadataJson, METADATA_FILENAME);
    }
}
