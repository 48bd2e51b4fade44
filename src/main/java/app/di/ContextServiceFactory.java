/*
 * A Dagger factory that builds a ShowHomeNavigator by passing the Context from its provider to
 * ShowHomeModule.createShowHomeNavigator. Each get() resolves the context and builds a new result
 * through the module.
 */
package app.di;

import android.content.Context;

import app.showhome.ShowHomeNavigator;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<ShowHomeNavigator> {
    private final ShowHomeModule module;

    private final Provider<Context> contextProvider;

    public ContextServiceFactory(ShowHomeModule module,
                                 Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ShowHomeNavigator get() {
        return provideService(module, contextProvider.get());
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException if the module returns null, so a
     * null navigator is never handed out.
     */
    public static ShowHomeNavigator provideService(ShowHomeModule instance, Context context) {
        return Preconditions.checkNotNull(instance.createShowHomeNavigator(context));
    }

    public static ContextServiceFactory create(ShowHomeModule module,
                                               Provider<Context> contextProvider) {
        return new ContextServiceFactory(module, contextProvider);
    }
}
