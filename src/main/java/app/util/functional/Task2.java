package app.util.functional;

/**
 * Represents an operation that does not return a result.
 */
public interface Task2 {

    /**
     * Takes no input and returns nothing, so any effect comes only from what the implementation
     * captures.
     */
    void run();
}
