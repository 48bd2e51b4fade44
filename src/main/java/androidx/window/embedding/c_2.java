package androidx.window.embedding;

import android.view.WindowMetrics;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Predicate adapter that tests window metrics against the held split rule through
 * EmbeddingAdapter.b.
 */
public final class c_2 implements Predicate {
    public final SplitRule a;

    public c_2(SplitRule splitRule) {
        this.a = splitRule;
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
    public final boolean test(Object windowMetrics) {
        // Any non-WindowMetrics argument throws ClassCastException at this cast.
        return EmbeddingAdapter.b(a, (WindowMetrics) windowMetrics);
    }
}
