package androidx.window.embedding;

import android.content.Intent;

import j$.util.function.Predicate$_CC;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Predicate adapter that tests an intent against the held filter set through EmbeddingAdapter.e.
 */
public final class d_2 implements Predicate {
    public final Set a;

    public d_2(Set intentFilters) {
        this.a = intentFilters;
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
    public final boolean test(Object intent) {
        // Any non-Intent argument throws ClassCastException at this cast.
        return EmbeddingAdapter.e(a, (Intent) intent);
    }
}
