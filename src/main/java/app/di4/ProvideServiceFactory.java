/*
 * Exposes AppModule.provideService as a Dagger Factory, so each get returns a new
 * ServiceClientImpl from the module.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import service.ServiceClient;

/**
 * Factory wrapper around AppModule.provideService; it has no dependencies, so it keeps only the
 * module.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideServiceFactory implements Factory<ServiceClient> {
  private final AppModule module;

  public ProvideServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ServiceClient get() {
    return provideService(module);
  }

  public static ProvideServiceFactory create(AppModule module) {
    return new ProvideServiceFactory(module);
  }

  // Static form that needs no factory instance. checkNotNullFromProvides throws if the module
  // returns null.
  public static ServiceClient provideService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideService());
  }
}
