/*
 * A Dagger factory for ShowHomeComponent. It keeps a ShowHomeModule and seven providers, and each
 * get() resolves all seven and hands them to ShowHomeModule.presenter. The static provideService
 * does the same construction from values already resolved, and create is the static way to build
 * the factory. The field and parameter names do not match the types they hold, so when wiring or
 * changing this class, go by the types and by the argument order.
 */
package app.di;

import app.auth.Toggleable;
import app.content.ContentRepository;
import app.content.ShowHomeAnalyticsGateway;
import app.player.controller.PlayerControllerPool;
import app.showhome.ShowHomeComponent;
import app.showhome.ShowHomeExtras;
import app.showhome.ShowHomeNavigator;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<ShowHomeComponent> {
    private final ShowHomeModule module;

    /**
     * Holds the ContentRepository provider and supplies presenter's first argument.
     */
    private final Provider<ContentRepository> dataSourceProvider;

    private final Provider<ShowHomeAnalyticsGateway> sessionProvider;

    private final Provider<ShowHomeExtras> configProvider;

    /**
     * Holds the ShowHomeNavigator provider; in a graph that uses ContextServiceFactory, that
     * factory can back it.
     */
    private final Provider<ShowHomeNavigator> authProvider;

    private final Provider<Toggleable> cacheProvider;

    private final Provider<PlayerControllerPool> networkProvider;

    /**
     * Holds the Schedulers provider and supplies presenter's last argument.
     */
    private final Provider<Schedulers> contextProvider;

    public ServiceFactory(ShowHomeModule module,
                          Provider<ContentRepository> dataSourceProvider,
                          Provider<ShowHomeAnalyticsGateway> sessionProvider,
                          Provider<ShowHomeExtras> configProvider,
                          Provider<ShowHomeNavigator> authProvider,
                          Provider<Toggleable> cacheProvider,
                          Provider<PlayerControllerPool> networkProvider,
                          Provider<Schedulers> contextProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.authProvider = authProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ShowHomeComponent get() {
        // Calls every provider on each call, in declaration order, so each provider's own scoping
        // decides whether the presenter gets shared or new instances.
        return provideService(module, dataSourceProvider.get(), sessionProvider.get(), configProvider.get(), authProvider.get(), cacheProvider.get(), networkProvider.get(), contextProvider.get());
    }

    public static ShowHomeComponent provideService(ShowHomeModule instance, ContentRepository dataSource, ShowHomeAnalyticsGateway session, ShowHomeExtras config, ShowHomeNavigator auth, Toggleable cache, PlayerControllerPool network, Schedulers context) {
        // The argument order must match presenter's parameter list; a null result from the module
        // throws a NullPointerException.
        return Preconditions.checkNotNull(instance.presenter(dataSource, session, config, auth, cache, network, context));
    }

    public static ServiceFactory create(ShowHomeModule module,
                                        Provider<ContentRepository> dataSourceProvider,
                                        Provider<ShowHomeAnalyticsGateway> sessionProvider,
                                        Provider<ShowHomeExtras> configProvider,
                                        Provider<ShowHomeNavigator> authProvider,
                                        Provider<Toggleable> cacheProvider,
                                        Provider<PlayerControllerPool> networkProvider,
                                        Provider<Schedulers> contextProvider) {
        // Only wraps the constructor; the arguments must follow the same order.
        return new ServiceFactory(module, dataSourceProvider, sessionProvider, configProvider, authProvider, cacheProvider, networkProvider, contextProvider);
    }
}
