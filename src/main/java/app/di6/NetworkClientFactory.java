/*
 * Supplies LocalizedStringProvider to Dagger from VodModule.provideVodPlayerResources, using a
 * Context resolved from its provider.
 */
package app.di6;

import android.content.Context;

import app.resources18.LocalizedStringProvider;

public final class NetworkClientFactory implements dagger.internal.Factory<LocalizedStringProvider> {
  private final VodModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public NetworkClientFactory(VodModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkClientFactory create(VodModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new NetworkClientFactory(module, contextProvider);
  }

  /**
   * A null from the module makes the check throw NullPointerException.
   */
  public static LocalizedStringProvider provideNetworkClient(VodModule instance, Context context) {
    // The resources result passes through dagger.internal.Preconditions.checkNotNullFromProvides before return.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVodPlayerResources(context));
  }

  @Override
  public LocalizedStringProvider get() {
    // Nothing is cached: each call re-reads the Context provider and calls the module again.
    return provideNetworkClient(module, contextProvider.get());
  }
}
