package app.di7;

import android.content.Context;
import android.content.res.Resources;

import factory.DaggerProviders;
import factory.Factory2;
import provider.Provider2;

/**
 * Gets Resources from the injected Context.
 */
public final class ResourcesFactory implements Factory2<Resources> {
  private final AppModule module;

  private final Provider2<Context> contextProvider;

  public ResourcesFactory(AppModule module, Provider2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The Context is taken from its provider on each call.
    return provideInstance(module, contextProvider.get());
  }

  public static ResourcesFactory create(AppModule module, Provider2<Context> contextProvider) {
    return new ResourcesFactory(module, contextProvider);
  }

  public static Resources provideInstance(AppModule module, Context context) {
    // A null Resources from the context fails here.
    return DaggerProviders.checkNotNull(module.provideResources(context));
  }
}
