package app.util.functional;

/**
 * Represents an operation that accepts a time input value.
 */
public interface TimeListener {

    /**
     * Performs this operation.
     *
     * @param currentTimeBucketInMs the time value
     */
    void onTick(long currentTimeBucketInMs);
}
