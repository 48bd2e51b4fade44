package app.home;

import app.core.manager.AppResources;
import initializer.Factory2;
import inject.Provider2;

/**
 * Pulls AppResources from the provider on every get(), so each initializer gets whatever the
 * provider yields at that time.
 */
public final class HomeRepositoryFactory implements Factory2<ResourceManagerAppInitializer> {

    private final Provider2<AppResources> dataSourceProvider;

    public HomeRepositoryFactory(Provider2<AppResources> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static HomeRepositoryFactory create(Provider2<AppResources> dataSourceProvider) {
        return new HomeRepositoryFactory(dataSourceProvider);
    }

    @Override
    public ResourceManagerAppInitializer get() {
        return newRepository(dataSourceProvider.get());
    }

    public static ResourceManagerAppInitializer newRepository(AppResources dataSource) {
        return new ResourceManagerAppInitializer(dataSource);
    }
}
