package androidx.window.embedding;

import android.util.Pair;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Predicate adapter that forwards each tested activity pair, together with the held adapter and
 * split-pair set, to the adapter's pair predicate.
 */
public final class ActivityPairPredicate implements Predicate {
    public final EmbeddingAdapter adapter;
    public final Set splitPairs;

    public ActivityPairPredicate(EmbeddingAdapter embeddingAdapter, Set splitPairs) {
        this.adapter = embeddingAdapter;
        this.splitPairs = splitPairs;
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object activities) {
        // The argument must be an android.util.Pair, or the cast throws ClassCastException.
        return adapter.translateActivityPairPredicates(splitPairs).test((Pair) activities);
    }
}
