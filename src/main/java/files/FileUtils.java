package files;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FileUtils {
    /** Reads the whole file as text in the given charset. */
    public static FileContents read(File file, Charset charset) throws IOException {
        // Reads the whole file into memory in one step; a read failure throws IOException.
        return new FileContents(Files.asCharSource(file, charset).read());
    }
}
