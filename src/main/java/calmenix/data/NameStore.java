package calmenix.data;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import analytics.Analytics;

import app.network.NameFetcher;

import lookup.LookupResult;

import metadata.AppMetadata;

import model.Gender;
import model.NameEntry;

import util.IdListParser;

public class NameStore extends FileStore {
    
    public NameStore(String directory) {
        super(directory);
    }

    private static final String NAME_FILENAME = "calmenix_name_json";

    /** Checks if a dataset file of all names is saved */
    public static boolean hasNames(String directory) {

        File file = new File(directory, NAME_FILENAME);
        return file.exists();
    }

    /** Deletes the name dataset */
    public static void deleteNames(String directory) {

        if (hasNames(directory)) {

            File file = new File(directory, NAME_FILENAME);
            file.delete();
        }
    }
    
    /**
    This method parses the name JSON file.

    The names will be stored in a map containing 26 entries (one for each letter from A to Z).
    The value for each letter will be a list of entries starting with that letter.
    The entries inside each list will be sorted.
    Returns null if any letter has no entries.
    */
    public final Map<Character, List<NameEntry>> parseNames(String nameJsonString) {

        Map<Character, List<NameEntry>> nameEntries = new HashMap<>();

        // Initilize empty lists to hold entries for each letter.
        for (char alpha = 'A'; alpha <= 'Z'; alpha++) {

            nameEntries.put(alpha, new ArrayList<>());
        }
        
        // Holds the last id read so both catch blocks can report how far parsing got; "-1" means
        // no id was read yet.
        String nameId = "-1";

        try {

            JSONObject json = new JSONObject(nameJsonString);

            JSONArray namesJsonArray = json.getJSONArray("names");

            for (int i = 0; i < namesJsonArray.length(); i++) {

                // A per-entry try keeps one bad record from discarding the rest of the list.
                try {

                    JSONObject nameJson = namesJsonArray.getJSONObject(i);

                    // Parse NameEntry fields from json...
                    nameId = nameJson.getString("id");
                    String name = nameJson.getString("name");
                    int genderCode = nameJson.getInt("gender");
                    // Gender codes: 0 is Boy, 1 is Girl, any other value falls back to All.
                    Gender gender = genderCode == 0 ? Gender.Boy : genderCode == 1 ? Gender.Girl : Gender.All;
                    int favorite = nameJson.getInt("favorite");
                    String originsString = nameJson.getString("origins");
                    String religionsString = nameJson.getString("religions");
                    List<Integer> origins = IdListParser.parse(originsString);
                    List<Integer> religions = IdListParser.parse(religionsString);
                    String meanings = nameJson.getString("meanings");

                    // Create a new name entry from the parsed fields
                    NameEntry newNameEntry = new NameEntry(nameId, name, gender, 0L, 0L, favorite, origins, religions, meanings);

                    // Get the list associated with this name's starting letter
                    List<NameEntry> starterNameEntries = nameEntries.get(name.charAt(0));

                    // Add this name to the list
                    starterNameEntries.add(newNameEntry);
                }
                catch(Exception parseNameException) {
                    
                    //Failed to parse this name from the incomming json names list
                    Analytics.getInstance().logInt("i", i);

                    //The last name ID that was read
                    Analytics.getInstance().logString("nameJSONId", nameId);

                    Analytics.getInstance().logException(parseNameException);
                }
            }
        }
        catch (Exception parseNamesException) {
            
            //Failed to fully parse names from json
            Analytics.getInstance().logString("nameJSONId", nameId);
            
            // Only strings longer than 500 characters are logged, and only their first 500
            // characters; shorter ones are not logged at all.
            if(nameJsonString!= null && nameJsonString.length() > 500) {
                
                //The first 500 characters of the failed names json
                Analytics.getInstance().logString("nameJSON", nameJsonString.substring(0, 500));
            }
            
            Analytics.getInstance().logException(parseNamesException);
        }

        // Sort lists
        for (Character key : nameEntries.keySet()) {

            List<NameEntry> letterNames = nameEntries.get(key);
            
            // An empty letter list, including every list after a top-level parse failure, makes
            // the whole result null, so callers get either all 26 letters or nothing.
            if(letterNames.isEmpty()) {
                
                return null;
            }
            
            // Sorting relies on NameEntry's natural ordering.
            Collections.sort(letterNames);
        }

        return nameEntries;
    }
    
    /** Loads the map of all names from disk */
    public Map<Character, List<NameEntry>> loadNames() {
        
        Map<Character, List<NameEntry>> nameEntries = null;

        LookupResult<String> nameJsonLookup = readEntry(NAME_FILENAME);
        if(nameJsonLookup.exists()) {
            
            String nameJson = nameJsonLookup.getValue();

            nameEntries = parseNames(nameJson);
        }
        
        return nameEntries;
    }

    /** Loads the map of names, fetching it from the server when the dataset version changed. */
    public Map<Character, List<NameEntry>> refreshNames(AppMetadata prevAppMetadata, AppMetadata newAppMetadata) {
        
        String nameJson = null;

        // Reuses the saved file only when there is earlier metadata and the server version is
        // unknown or equal; versions are compared as doubles with ==.
        if(prevAppMetadata != null && (newAppMetadata == null || prevAppMetadata.getNameFileVersion() == newAppMetadata.getNameFileVersion())) {

            // Already have current dataset, we'll just read from disk...
            LookupResult<String> nameJsonLookup = readEntry(NAME_FILENAME);
            // Metadata can exist without the names file, in which case this returns null instead
            // of fetching.
            if(nameJsonLookup.exists()) {
                
                nameJson = nameJsonLookup.getValue();
            }
            else {
                
                return null;
            }
        }
        else {

            nameJson = new NameFetcher().fetchNames();

            if(nameJson != null) {

                // Store current dataset
                boolean success = writeText(nameJson, NAME_FILENAME);
                
                if(success) {
                    
                    AppMetadataStore metadataStore = new AppMetadataStore(dir);

                    // Only flags are logged here; saveMetadata keeps the old record for a null
                    // newAppMetadata.
                    if(newAppMetadata == null) {
                        
                        //Couldn't fetch app metadata while also fetching names. Names may have been updated.
                        Analytics.getInstance().setFlag("localAppMetadata", prevAppMetadata != null);
                        Analytics.getInstance().setFlag("serverAppMetadata", newAppMetadata != null);
                    }
                    
                    // Metadata is saved only after the names file was written, so a failed write
                    // leaves the old version recorded and the next call fetches again.
                    metadataStore.saveMetadata(newAppMetadata);
                }
                else {
                    
                    return null;
                }
            }
            else {
                
                return null;
            }
        }
        
        Map<Character, List<NameEntry>> nameEntries = parseNames(nameJson);
        
        return nameEntries;
    }
}
