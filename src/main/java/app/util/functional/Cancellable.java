package app.util.functional;

/**
 * A handle to an operation that can be cancelled by calling {@link #cancel()}.
 */
public interface Cancellable {
    /**
     * Takes no arguments and returns nothing, so the caller cannot tell from this call whether
     * cancelling worked.
     */
    void cancel();
}
