/*
 * Reads and writes UTF-8 text files named relative to a fixed directory and reports results
 * without throwing. findFile builds the path and checks that the file is present. readEntry
 * combines that check with readFileText into a LookupResult, and writeText replaces a file's
 * contents. I/O errors are logged to Analytics and surface as null text or a false return.
 */
package calmenix.data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import analytics.Analytics;

import files.FileContents;
import files.FileUtils;

import lookup.LookupResult;

public class FileStore {
    
    public final String dir;
    
    public FileStore(String directory) {
        
        //The path of the directory, where data should be persisted
        this.dir = directory;
    }
    
    /** Read text from a file */
    public String readFileText(File file) {
        
        String text = null;
        
        try {
            
            FileContents contents = FileUtils.read(file, StandardCharsets.UTF_8);

            text = contents.getText();
        } 
        catch (IOException ex) {
            
            Analytics.getInstance().logException(ex);
        }
        
        return text;
    }
    
    public LookupResult<String> readEntry(String filename) {
        
        LookupResult<File> fileLookup = findFile(filename);

        // A present but unreadable file gives a result whose exists is true and whose value is
        // null, so callers must handle both cases.
        String text = fileLookup.exists() ? readFileText(fileLookup.getValue()) : null;

        return new LookupResult<>(fileLookup.exists(), text);
    }
    
    public LookupResult<File> findFile(String filename) {

        File file = new File(dir, filename);

        boolean exists = file.exists();

        return new LookupResult<>(exists, file);
    }
    
    public boolean writeText(String text, String filename) {

        File file = new File(dir, filename);
        
        boolean success = false;

        try {

            // FileOutputStream without append truncates any existing file, so each write replaces
            // the previous contents entirely.
            try(FileOutputStream outputStream = new FileOutputStream(file)) {

                // Written as UTF-8, the charset readFileText decodes with.
                outputStream.write(text.getBytes(StandardCharsets.UTF_8));
                
                success = true;
            }
        } 
        catch (IOException ex) {
            
            Analytics.getInstance().logException(ex);
        }
        
        return success;
    }
}
