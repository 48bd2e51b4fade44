package androidx.window.embedding;

import android.util.Pair;

import j$.util.function.Predicate$_CC;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Predicate adapter that forwards each tested activity pair, together with the held adapter and
 * split-pair set, to EmbeddingAdapter.c; the default-method calls route through the desugared
 * helpers.
 */
public final class a_2 implements Predicate {
    public final EmbeddingAdapter a;
    public final Set b;

    public a_2(EmbeddingAdapter embeddingAdapter, Set splitPairs) {
        this.a = embeddingAdapter;
        this.b = splitPairs;
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object activities) {
        // The argument must be an android.util.Pair, or the cast throws ClassCastException.
        return EmbeddingAdapter.c(a, b, (Pair) activities);
    }
}
