package app.util.functional;

/**
 * Represents a predicate that evaluates two inputs.
 *
 * @param <T1> the type of the first argument
 * @param <T2> the type of the second argument
 */
public interface PairPredicate<T1, T2> {
    /**
     * Returns a boolean from both arguments together; the contract has no single-argument form.
     */
    boolean test(T1 t1, T2 t2);
}
