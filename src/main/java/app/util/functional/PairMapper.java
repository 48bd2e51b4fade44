package app.util.functional;

/**
 * Represents an operation that accepts two inputs and returns a result.
 *
 * @param <T1> the type of the first argument
 * @param <T2> the type of the second argument
 * @param <R>  the type of the result
 */
public interface PairMapper<T1, T2, R> {

    /**
     * Returns a value of type R built from the two arguments; neither argument is changed by the
     * contract itself.
     */
    R apply(T1 t1, T2 t2);
}
