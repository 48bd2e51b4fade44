/*
 * Supplies a DependencyProvider by passing the DependencyRegistry from its provider to
 * DependenciesFactoryProvider.createDependenciesFactory, fetched afresh on each get.
 */
package app.dependencies;

import activity.DependencyProvider;
import app.dependencies2.DependencyRegistry;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<DependencyProvider> {
  private final DependenciesFactoryProvider module;

  /**
   * Named configProvider, but it supplies the DependencyRegistry that is handed to the module.
   */
  private final Provider<DependencyRegistry> configProvider;

  public ApiServiceFactory(DependenciesFactoryProvider module,
      Provider<DependencyRegistry> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static ApiServiceFactory create(DependenciesFactoryProvider module,
      Provider<DependencyRegistry> configProvider) {
    return new ApiServiceFactory(module, configProvider);
  }

  public static DependencyProvider provideService(DependenciesFactoryProvider module,
      DependencyRegistry config) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // injection fails at once instead of handing out null.
    return Preconditions.checkNotNullFromProvides(module.createDependenciesFactory(config));
  }

  @Override
  public DependencyProvider get() {
    return provideService(module, configProvider.get());
  }
}
