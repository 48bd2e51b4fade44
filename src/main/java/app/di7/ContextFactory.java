package app.di7;

import android.app.Application;
import android.content.Context;

import factory.DaggerProviders;
import factory.Factory2;
import provider.Provider2;

/**
 * Exposes the Application as a Context.
 */
public final class ContextFactory implements Factory2<Context> {
  private final AppModule module;

  private final Provider2<Application> appProvider;

  public ContextFactory(AppModule module, Provider2<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    // The Application comes from its provider; the module returns it unchanged.
    return provideInstance(module, appProvider.get());
  }

  public static ContextFactory create(AppModule module, Provider2<Application> appProvider) {
    return new ContextFactory(module, appProvider);
  }

  public static Context provideInstance(AppModule module, Application app) {
    // This fails only if the Application provider gave null.
    return DaggerProviders.checkNotNull(module.provideContext(app));
  }
}
