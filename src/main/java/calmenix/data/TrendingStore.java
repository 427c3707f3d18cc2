package calmenix.data;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;

import app.network.TrendingFetcher;

import lookup.LookupResult;

import metadata.AppMetadata;

import model.TrendingEntry;

/** Handles the storage of trending statistics for names */
public class TrendingStore extends FileStore {
    
    public TrendingStore(String directory) {
        super(directory);
    }
    
    private static final String TRENDING_FILENAME = "calmenix_trending_mertics_csv";
    
    /** Checks if the local trending metrics data is saved */
    public static boolean hasTrending(String directory) {
        
        File file = new File(directory, TRENDING_FILENAME);
        return file.exists();
    }
    
    /** Deletes the local trending metrics data */
    public static void deleteTrending(String directory) {
        
        if(hasTrending(directory)) {
            
            File file = new File(directory, TRENDING_FILENAME);
            file.delete();
        }
    }
    
    /**
     * Never returns null; bad rows are skipped and a total failure yields an empty map. Repeated
     * names keep the last row.
     */
    public final Map<String, TrendingEntry> parseTrending(String trendingCSV) {
        
        Map<String, TrendingEntry> entries = new HashMap<>();

        try {

            String[] lines = trendingCSV.split("\n");

            // The first line is skipped
            for (int i = 1; i < lines.length; i++) {

                try {

                    String line = lines[i];

                    // A plain comma split, so a quoted name that contains a comma shifts the
                    // fields and that row is dropped.
                    String[] fields = line.split(",");

                    // Strip quotes from the name
                    String name = fields[0].replace("\"", "");

                    int frequency = Integer.parseInt(fields[1]);
                    int topRank = Integer.parseInt(fields[2]);
                    double doubleNorm = Double.parseDouble(fields[3]);
                    // The norm is truncated toward zero, e.g. 7.9 becomes 7 and -0.5 becomes 0.
                    int norm = (int)doubleNorm;

                    TrendingEntry entry = new TrendingEntry(name, frequency, topRank, norm);

                    entries.put(name, entry);
                }
                catch(Exception e) {

                    Analytics.getInstance().logException(e);
                }
            }
        }
        catch(Exception e) {

            //Exception parsing trending string
            Analytics.getInstance().logString("trendingCSV", trendingCSV);
            Analytics.getInstance().logException(e);
        }
        
        return entries;
    }
    
    /** Loads the local trending metrics data */
    public Map<String, TrendingEntry> loadTrending() {
        
        Map<String, TrendingEntry> entries = null;
        
        LookupResult<String> trendingCSVLookup = readEntry(TRENDING_FILENAME);
        
        if(trendingCSVLookup.exists()) {
            
            String trendingString = trendingCSVLookup.getValue();
            
            entries = parseTrending(trendingString);
        }
        
        return entries;
    }

    /** Loads the trending metrics data, fetching it from the server when needed */
    public Map<String, TrendingEntry> refreshTrending(AppMetadata prevAppMetadata, AppMetadata newAppMetadata) {
        
        String trendingCSV;
        
        LookupResult<String> trendingFileLookup = readEntry(TRENDING_FILENAME);
        // Unlike names, a missing trending file always leads to a fetch, so the inner else branch
        // cannot be reached.
        if(trendingFileLookup.exists() && prevAppMetadata != null && (newAppMetadata == null || prevAppMetadata.getTrendingFileVersion() == newAppMetadata.getTrendingFileVersion())) {
            
            // Already have current dataset, we'll just read from disk...
            if(trendingFileLookup.exists()) {
                trendingCSV = trendingFileLookup.getValue();
            }
            else {
                //Failed to read data from trending metrics file
                return null;
            }
        }
        else {

            // Get data from server
            trendingCSV = new TrendingFetcher().fetchLikes();

            if(trendingCSV != null) {
                
                // Store current dataset
                boolean success = writeText(trendingCSV, TRENDING_FILENAME);
                if(success) {
                    
                    // Saves newAppMetadata as a whole, so its name version is recorded here too,
                    // without checking that the names file matches it.
                    new AppMetadataStore(dir).saveMetadata(newAppMetadata);
                }
                else {
                    //Failed to write trending metrics to file
                    return null;
                }
            }
            else {
                //Failed to fetch trending metrics
                return null;
            }
        }
        
        Map<String, TrendingEntry> entries = parseTrending(trendingCSV);
        
        return entries;
    }
}
