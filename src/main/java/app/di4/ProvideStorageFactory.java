/*
 * Adapts AppModule.provideStorage to Dagger's Factory by taking the Application from its provider
 * and passing it to the module.
 */
package app.di4;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.settings.SettingsNavigator;

/**
 * Wraps AppModule.provideStorage so the graph can ask for a SettingsNavigator through Factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideStorageFactory implements Factory<SettingsNavigator> {
  private final AppModule module;

  // Kept as a provider rather than a value, so the Application is fetched on each get instead of
  // at construction.
  private final Provider<Application> applicationProvider;

  public ProvideStorageFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingsNavigator get() {
    return provideStorage(module, applicationProvider.get());
  }

  public static ProvideStorageFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ProvideStorageFactory(module, applicationProvider);
  }

  // checkNotNullFromProvides throws if the module returns null, so this method never returns null.
  public static SettingsNavigator provideStorage(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideStorage(application));
  }
}
