/*
 * Supplies the Toggleable from ShowHomeModule.createAuthenticationGateway, which takes no inputs,
 * and asks the module again on every get.
 */
package app.showhome.di;

import app.auth.Toggleable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<Toggleable> {
  private final ShowHomeModule module;

  public ServiceFactory(ShowHomeModule module) {
    this.module = module;
  }

  @Override
  public Toggleable get() {
    return provideService(module);
  }

  public static ServiceFactory create(ShowHomeModule module) {
    return new ServiceFactory(module);
  }

  public static Toggleable provideService(ShowHomeModule instance) {
    // A null return from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createAuthenticationGateway());
  }
}
