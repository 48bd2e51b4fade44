/*
 * Supplies Resources by taking a Context from its provider and returning context.getResources()
 * through AppModule.provideResources; AppModule's config provider and the AppConfigData factory
 * take this Resources type.
 */
package app.di7;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ResourcesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, contextProvider.get());
  }

  public static ResourcesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ResourcesFactory(module, contextProvider);
  }

  public static Resources provideInstance(AppModule module, Context context) {
    // Resources reflect the Context they come from, so the Context provider decides which
    // configuration's resources are seen.
    return Preconditions.checkNotNull(module.provideResources(context));
  }
}
