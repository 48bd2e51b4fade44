/*
 * Wraps a set of intent filters as a java.util.function.Predicate. Each test call creates a new
 * EmbeddingAdapter, translates the held filters into an intent predicate, and applies it to the
 * argument cast to Intent.
 */
package androidx.window.embedding;

import android.content.Intent;

import java.util.Set;
import java.util.function.Predicate;

/**
 * Predicate adapter that tests an intent against the held filter set through the adapter's intent predicate.
 */
public final class IntentPredicate implements Predicate {
    public final Set intentFilters;

    public IntentPredicate(Set intentFilters) {
        this.intentFilters = intentFilters;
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
    public final boolean test(Object intent) {
        // The translation is redone on every call, because nothing here keeps the built predicate
        // between tests.
        return new EmbeddingAdapter().translateIntentPredicates(intentFilters).test((Intent) intent);
    }
}
