package app.component;

/**
 * Reads the version of an optional library that may be missing at runtime.
 */
public final class LibraryVersionReader {
    /**
     * @return The current library version, or {@code null} if not found.
     */
    public static String getLibraryVersion() {
        String version = null;
        try {
            version = kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            // Ignored
        }
        return version;
    }
}
