/*
 * Dagger factory that builds a new ResourceManagerAppInitializer on each get, using whatever
 * AppResources the provider returns at that moment.
 */
package app.home;

import app.core.manager.AppResources;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeRepositoryFactory implements Factory<ResourceManagerAppInitializer> {

    private final Provider<AppResources> dataSourceProvider;

    public HomeRepositoryFactory(Provider<AppResources> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static HomeRepositoryFactory create(Provider<AppResources> dataSourceProvider) {
        return new HomeRepositoryFactory(dataSourceProvider);
    }

    @Override
    public ResourceManagerAppInitializer get() {
        // The provider is read on every call, so whether instances share one AppResources depends
        // on the provider's scope.
        return newRepository(dataSourceProvider.get());
    }

    public static ResourceManagerAppInitializer newRepository(AppResources dataSource) {
        return new ResourceManagerAppInitializer(dataSource);
    }
}
