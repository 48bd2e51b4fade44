/*
 * Wraps a set of activities as a java.util.function.Predicate. Each test call builds a fresh
 * EmbeddingAdapter, has it translate the held set into an activity predicate, and applies that
 * predicate to the argument cast to Activity.
 */
package androidx.window.embedding;

import android.app.Activity;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Predicate adapter that forwards each tested activity, with the held set, to the adapter's activity predicate.
 */
public final class ActivityPredicate implements Predicate {
    public final Set activities;

    public ActivityPredicate(Set activities) {
        this.activities = activities;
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
    public final boolean test(Object activity) {
        // An argument that is not an Activity fails the cast with ClassCastException before any
        // matching happens.
        return new EmbeddingAdapter().translateActivityPredicates(activities).test((Activity) activity);
    }
}
