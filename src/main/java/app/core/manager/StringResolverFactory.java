/*
 * Dagger factory for StringResolver: get asks the Context provider on each call and builds a new
 * resolver, so nothing is cached.
 */
package app.core.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringResolverFactory
        implements Factory<StringResolver> {

    private final Provider<Context> contextProvider;

    public StringResolverFactory(Provider<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    @Override
    public StringResolver get() {
        return newInstance(contextProvider.get());
    }

    public static StringResolverFactory create(Provider<Context> contextProvider) {
        return new StringResolverFactory(contextProvider);
    }

    /**
     * Static path for callers that already have a Context, skipping the provider.
     */
    public static StringResolver newInstance(Context context) {
        return new StringResolver(context);
    }
}
