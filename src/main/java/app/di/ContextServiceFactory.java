package app.di;

import android.content.Context;

import app.showhome.ShowHomeNavigator;

import inject.DaggerProviders;
import inject.Factory2;
import provider.Provider2;

/**
 * Supplies the show-home navigator, built by the module from a Context resolved on each get().
 */
public final class ContextServiceFactory implements Factory2<ShowHomeNavigator> {
    private final ShowHomeModule module;

    private final Provider2<Context> contextProvider;

    public ContextServiceFactory(ShowHomeModule module,
                                 Provider2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ShowHomeNavigator get() {
        return provideService(module, contextProvider.get());
    }

    public static ShowHomeNavigator provideService(ShowHomeModule instance, Context context) {
        // The module must not return null here or checkNotNull throws.
        return DaggerProviders.checkNotNull(instance.createShowHomeNavigator(context));
    }

    public static ContextServiceFactory create(ShowHomeModule module,
                                               Provider2<Context> contextProvider) {
        return new ContextServiceFactory(module, contextProvider);
    }
}
