/*
 * Wraps one split rule as a java.util.function.Predicate over window metrics. Each test call
 * builds a new EmbeddingAdapter, translates the rule into a parent-metrics predicate, and applies
 * it to the argument cast to WindowMetrics.
 */
package androidx.window.embedding;

import android.view.WindowMetrics;

import java.util.function.Predicate;

/**
 * Predicate adapter that tests window metrics against the held split rule through
 * the adapter's parent-metrics predicate.
 */
public final class ParentMetricsPredicate implements Predicate {
    public final SplitRule splitRule;

    public ParentMetricsPredicate(SplitRule splitRule) {
        this.splitRule = splitRule;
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
        // Passing anything other than WindowMetrics throws ClassCastException at the cast.
        return new EmbeddingAdapter().translateParentMetricsPredicate(splitRule).test((WindowMetrics) windowMetrics);
    }
}
