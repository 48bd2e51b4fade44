/*
 * Supplies the app Context: get() takes the Application from its provider, and
 * AppModule.provideContext returns it typed as a Context, so the resulting Context is the
 * Application object itself.
 */
package app.di7;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public ContextFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, appProvider.get());
  }

  public static ContextFactory create(AppModule module, Provider<Application> appProvider) {
    return new ContextFactory(module, appProvider);
  }

  public static Context provideInstance(AppModule module, Application app) {
    // Several factories here take a Provider<Context>; checkNotNull throws at this point if the
    // Application provider returned null.
    return Preconditions.checkNotNull(module.provideContext(app));
  }
}
