package app.util.functional;

/**
 * Represents an operation that accepts two inputs and returns no result.
 *
 * @param <T1> the type of the first argument
 * @param <T2> the type of the second argument
 */
public interface PairConsumer<T1, T2> {

    /**
     * Acts on both arguments together and returns nothing, so any effect is a side effect.
     */
    void accept(T1 t1, T2 t2);
}
