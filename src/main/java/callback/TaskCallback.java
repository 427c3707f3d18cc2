package callback;

/**
 * Receives the result of a background task.
 */
public interface TaskCallback<P, R> {
    /**
     * Only R is delivered; P does not appear here.
     */
    void onResult(R result);
}
