package app.core.manager;

import android.content.Context;

import daggerinternal.Factory2;

import injection.Provider2;

/**
 * Provider that builds a new StringResolver on every get(); nothing is cached.
 */
public final class StringResolverFactory
        implements Factory2<StringResolver> {

    private final Provider2<Context> contextProvider;

    public StringResolverFactory(Provider2<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    @Override
    public StringResolver get() {
        return newInstance(contextProvider.get());
    }

    public static StringResolverFactory create(Provider2<Context> contextProvider) {
        return new StringResolverFactory(contextProvider);
    }

    public static StringResolver newInstance(Context context) {
        return new StringResolver(context);
    }
}
