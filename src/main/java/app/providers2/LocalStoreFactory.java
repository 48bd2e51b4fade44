package app.providers2;

import android.app.Application;

import app.analytics.home.HomeAnalyticsImpl2;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for providing an instance of {@link HomeAnalyticsImpl2}.
 */
public final class LocalStoreFactory implements Factory<HomeAnalyticsImpl2> {
    /**
     * Application is resolved on each get() and passed to the module.
     */
    private final ProviderModule module;
    private final Provider<Application> applicationProvider;

    public LocalStoreFactory(ProviderModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static LocalStoreFactory create(ProviderModule module, Provider<Application> applicationProvider) {
        return new LocalStoreFactory(module, applicationProvider);
    }

    public static HomeAnalyticsImpl2 provideLocalStore(ProviderModule instance, Application application) {
        // A null from the module fails here, not inside the consumer.
        return Preconditions.checkNotNullFromProvides(instance.provideLocalStore(application));
    }

    @Override
    public HomeAnalyticsImpl2 get() {
        return provideLocalStore(module, applicationProvider.get());
    }
}
