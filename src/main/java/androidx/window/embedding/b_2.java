package androidx.window.embedding;

import android.app.Activity;

import j$.util.function.Predicate$_CC;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Predicate adapter that forwards each tested activity, with the held set, to EmbeddingAdapter.a.
 */
public final class b_2 implements Predicate {
    public final Set a;

    public b_2(Set activities) {
        this.a = activities;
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
    public final boolean test(Object activity) {
        // Any non-Activity argument throws ClassCastException at this cast.
        return EmbeddingAdapter.a(a, (Activity) activity);
    }
}
