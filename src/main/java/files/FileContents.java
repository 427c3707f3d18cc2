package files;

/**
 * The text read from a file.
 */
public class FileContents {
    /**
     * Holds the text as given, without trimming or splitting.
     */
    public final String text;

    public FileContents(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
