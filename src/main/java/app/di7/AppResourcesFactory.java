/*
 * Supplies the AppResources singleton through AppModule.provideAppResources, which returns
 * AppResources.getInstance(); the factory holds only the module and adds a null check that throws
 * NullPointerException.
 */
package app.di7;

import app.core.manager.AppResources;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppResourcesFactory implements Factory<AppResources> {
  private final AppModule module;

  public AppResourcesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppResources get() {
    return provideInstance(module);
  }

  public static AppResourcesFactory create(AppModule module) {
    return new AppResourcesFactory(module);
  }

  public static AppResources provideInstance(AppModule module) {
    return Preconditions.checkNotNull(module.provideAppResources());
  }
}
