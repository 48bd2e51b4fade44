/*
 * Builds the ShowHomeAnalyticsManager from a ShowHomeAnalyticsGateway and a Schedulers through the
 * module's provideShowHomeAnalyticsManager, and rejects a null result. Its output is the second
 * input of ShowHomeUseCaseFactory, so when the two are wired together the interactor depends on
 * this analytics manager.
 */
package app.showhome;

import app.content.ShowHomeAnalyticsGateway;
import app.content.ShowHomeAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class ShowHomeRepositoryFactory implements Factory<ShowHomeAnalyticsManager> {
    private final ShowHomeModule module;

    private final Provider<ShowHomeAnalyticsGateway> datasourceProvider;

    private final Provider<Schedulers> clientProvider;

    public ShowHomeRepositoryFactory(ShowHomeModule module,
            Provider<ShowHomeAnalyticsGateway> datasourceProvider,
            Provider<Schedulers> clientProvider) {
        this.module = module;
        this.datasourceProvider = datasourceProvider;
        this.clientProvider = clientProvider;
    }

    public static ShowHomeRepositoryFactory create(ShowHomeModule module,
            Provider<ShowHomeAnalyticsGateway> datasourceProvider,
            Provider<Schedulers> clientProvider) {
        return new ShowHomeRepositoryFactory(module, datasourceProvider, clientProvider);
    }

    /**
     * Forwards both arguments in the order the module method declares them. A null result throws a
     * NullPointerException.
     */
    public static ShowHomeAnalyticsManager provideShowHomeRepository(ShowHomeModule instance,
            ShowHomeAnalyticsGateway datasource, Schedulers client) {
        return Preconditions.checkNotNullFromProvides(instance.provideShowHomeAnalyticsManager(datasource, client));
    }

    @Override
    public ShowHomeAnalyticsManager get() {
        // The gateway is resolved before the Schedulers, following the argument order.
        return provideShowHomeRepository(module, datasourceProvider.get(), clientProvider.get());
    }
}
