package lookup;

/**
 * The outcome of a lookup: whether the thing exists, and its value.
 */
public class LookupResult<T> {
    /**
     * Kept apart from value, so an existing thing whose value is null differs from a missing one.
     */
    public final boolean exists;
    public final T value;

    public LookupResult(boolean exists, T value) {
        this.exists = exists;
        this.value = value;
    }

    public boolean exists() {
        return exists;
    }

    public T getValue() {
        return value;
    }
}
