package app.di4;

import android.app.Application;

import injection.DaggerProviders;
import injection.Factory2;
import providers.Provider2;
import app.settings.SettingsNavigator;

/**
 * Wraps AppModule.provideStorage so the graph can ask for a SettingsNavigator through Factory2.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideStorageFactory implements Factory2<SettingsNavigator> {
  private final AppModule module;

  private final Provider2<Application> applicationProvider;

  public ProvideStorageFactory(AppModule module, Provider2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingsNavigator get() {
    // The Application is fetched from its provider on every get, so each call goes back to the
    // module.
    return provideStorage(module, applicationProvider.get());
  }

  public static ProvideStorageFactory create(AppModule module,
      Provider2<Application> applicationProvider) {
    return new ProvideStorageFactory(module, applicationProvider);
  }

  // Static entry point so generated code can call the module without building a factory;
  // requireProvided checks the result.
  public static SettingsNavigator provideStorage(AppModule instance, Application application) {
    return DaggerProviders.requireProvided(instance.provideStorage(application));
  }
}
