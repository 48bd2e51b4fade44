package app.util.functional;

/**
 * Represents a function that accepts one argument and produces a result.
 *
 * @param <T> the type of the input to the function
 * @param <R> the type of the result of the function
 */
public interface Mapper<T, R> extends io.reactivex.functions.Function<T, R> {

    /**
     * Apply some calculation to the input argument
     *
     * @param t the input argument
     * @return the result of the function
     */
    R apply(final T t);
}
