package androidx.window.embedding;

import android.view.WindowMetrics;

import java.util.function.Predicate;

/**
 * Predicate adapter that tests window metrics against the held split rule through
 * the adapter's parent-metrics predicate.
 */
public final class c_2 implements Predicate {
    public final SplitRule a;

    public c_2(SplitRule splitRule) {
        this.a = splitRule;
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
    public final boolean test(Object windowMetrics) {
        // Any non-WindowMetrics argument throws ClassCastException at this cast.
        return new EmbeddingAdapter().translateParentMetricsPredicate(a).test((WindowMetrics) windowMetrics);
    }
}
