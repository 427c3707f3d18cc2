package app.component;

/**
 * Something that can describe itself in one line of text.
 */
public interface Describable {
    /**
     * The text is meant to fit on one line.
     */
    String getDescription();
}
