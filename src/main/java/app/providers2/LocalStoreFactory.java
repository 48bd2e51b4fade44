/*
 * Builds a MenuProfileAnalytics on each get by taking the Application from its provider and
 * passing it to the held ProviderModule's instance method provideLocalStore, which wraps it in a
 * new MenuProfileAnalyticsImpl; a null result throws from the dagger precondition check.
 */
package app.providers2;

import android.app.Application;

import app.analytics.home.MenuProfileAnalytics;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for providing an instance of {@link MenuProfileAnalytics}.
 */
public final class LocalStoreFactory implements Factory<MenuProfileAnalytics> {
    private final ProviderModule module;
    private final Provider<Application> applicationProvider;

    public LocalStoreFactory(ProviderModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static LocalStoreFactory create(ProviderModule module, Provider<Application> applicationProvider) {
        return new LocalStoreFactory(module, applicationProvider);
    }

    public static MenuProfileAnalytics provideLocalStore(ProviderModule instance, Application application) {
        return Preconditions.checkNotNullFromProvides(instance.provideLocalStore(application));
    }

    @Override
    public MenuProfileAnalytics get() {
        // Unlike the module, the Application is looked up on each call instead of being stored.
        return provideLocalStore(module, applicationProvider.get());
    }
}
