/*
 * Builds a HomeViewModel on each get by pulling one value from each of six providers and handing
 * them, with the held ProviderModule, to the module's providePresenter. The static create and
 * providePresenter let component code either keep a factory or call the module directly with
 * values it already has; both paths end in the same null check.
 */
package app.providers2;

import app.analytics.home.MenuProfileAnalytics;
import auth2.AuthRouter2;
import app.config5.ResourceProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.dralerel.MenuEventSource;
import app.profile2.MyProfileEventsSubject;
import javax.inject.Provider;
import app.stub.StubContract;
import viewmodel.HomeViewModel;

/**
 * Dagger factory for providing an instance of {@link HomeViewModel}.
 */
public final class PresenterFactory implements Factory<HomeViewModel> {
    /**
     * The module's providePresenter is an instance method, so a module object is required here.
     */
    private final ProviderModule module;
    private final Provider<StubContract> remoteSourceProvider;
    private final Provider<AuthRouter2> configProvider;
    private final Provider<MenuProfileAnalytics> localStoreProvider;
    private final Provider<MenuEventSource> gatewayProvider;
    private final Provider<MyProfileEventsSubject> settingsProvider;
    /**
     * Holds ResourceProvider values despite its name; the constructor receives it as
     * analyticsProvider2.
     */
    private final Provider<ResourceProvider> analyticsProvider;

    public PresenterFactory(ProviderModule module,
                            Provider<StubContract> remoteSourceProvider,
                            Provider<AuthRouter2> configProvider,
                            Provider<MenuProfileAnalytics> localStoreProvider,
                            Provider<MenuEventSource> gatewayProvider,
                            Provider<MyProfileEventsSubject> settingsProvider,
                            Provider<ResourceProvider> analyticsProvider2) {

        this.module = module;
        this.remoteSourceProvider = remoteSourceProvider;
        this.configProvider = configProvider;

        this.localStoreProvider = localStoreProvider;
        this.gatewayProvider = gatewayProvider;

        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider2;

    }

    public static PresenterFactory create(ProviderModule module,
                                          Provider<StubContract> remoteSourceProvider,
                                          Provider<AuthRouter2> configProvider,
                                          Provider<MenuProfileAnalytics> localStoreProvider,
                                          Provider<MenuEventSource> gatewayProvider,
                                          Provider<MyProfileEventsSubject> settingsProvider,
                                          Provider<ResourceProvider> analyticsProvider) {
        return new PresenterFactory(module, remoteSourceProvider, configProvider, localStoreProvider,
                gatewayProvider, settingsProvider, analyticsProvider);
    }

    public static HomeViewModel providePresenter(ProviderModule instance,
                                                  StubContract remoteSource,
                                                  AuthRouter2 config,
                                                  MenuProfileAnalytics localStore,
                                                  MenuEventSource gateway,
                                                  MyProfileEventsSubject settings,
                                                  ResourceProvider analytics2) {
        // Argument order mirrors the module method; all six dependency types differ, so a swap
        // fails to compile rather than misroute a value. A null return throws NullPointerException
        // from the dagger precondition check.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(remoteSource, config, localStore, gateway, settings, analytics2));
    }

    @Override
    public HomeViewModel get() {
        // Each provider is queried in order on every call, so unscoped providers yield new
        // instances each time the view model is built.
        return providePresenter(module,
                remoteSourceProvider.get(),
                configProvider.get(),
                localStoreProvider.get(),
                gatewayProvider.get(),
                settingsProvider.get(),
                analyticsProvider.get());
    }
}
