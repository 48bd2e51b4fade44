package app.di4;

import app.ui.info.AppInfoViewModel;
import bridge.BridgeApi;
import injection.DaggerProviders;
import injection.Factory2;
import app.dralerel.MenuEventSource;
import providers.Provider2;
import serviceclient.ServiceClient;
import app.settings.SettingsNavigator;

/**
 * Factory2 for AppInfoViewModel; it pulls each of the four dependencies from its own provider on
 * every get.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideUseCaseFactory implements Factory2<AppInfoViewModel> {
  private final AppModule module;

  private final Provider2<ServiceClient> serviceProvider;

  private final Provider2<BridgeApi> bridgeProvider;

  private final Provider2<SettingsNavigator> storageProvider;

  // Holds the MenuEventSource that is passed to the module as the analytics argument.
  private final Provider2<MenuEventSource> trackerProvider;

  public ProvideUseCaseFactory(AppModule module, Provider2<ServiceClient> serviceProvider,
      Provider2<BridgeApi> bridgeProvider, Provider2<SettingsNavigator> storageProvider,
      Provider2<MenuEventSource> trackerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.bridgeProvider = bridgeProvider;
    this.storageProvider = storageProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppInfoViewModel get() {
    // Argument order must match provideUseCase: service, bridge, storage, then tracker as
    // analytics. Swapping two providers of the same type would compile and still be wrong.
    return provideUseCase(module, serviceProvider.get(), bridgeProvider.get(), storageProvider.get(), trackerProvider.get());
  }

  public static ProvideUseCaseFactory create(AppModule module,
      Provider2<ServiceClient> serviceProvider, Provider2<BridgeApi> bridgeProvider,
      Provider2<SettingsNavigator> storageProvider,
      Provider2<MenuEventSource> trackerProvider) {
    return new ProvideUseCaseFactory(module, serviceProvider, bridgeProvider, storageProvider, trackerProvider);
  }

  // Static path used when the dependencies are already resolved; requireProvided checks the module
  // result.
  public static AppInfoViewModel provideUseCase(AppModule instance, ServiceClient api,
      BridgeApi bridge, SettingsNavigator storage, MenuEventSource analytics) {
    return DaggerProviders.requireProvided(instance.provideUseCase(api, bridge, storage, analytics));
  }
}
