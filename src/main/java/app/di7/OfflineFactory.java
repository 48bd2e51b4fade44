/*
 * Supplies a Coordinator by resolving a Context, an EnvConfig and a PlayerControllerPool from
 * three providers. It passes all three to CacheProviders.createOfflineAdapter, which returns
 * either a flag-enabled coordinator built on the pool or an empty one. There is no module field
 * because that helper is static.
 */
package app.di7;

import android.content.Context;

import app.config2.EnvConfig;
import app.player.controller.PlayerControllerPool;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import gardatix.coordinator.Coordinator;

public final class OfflineFactory implements Factory<Coordinator> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvConfig> provider;

  private final Provider<PlayerControllerPool> cacheProvider;

  public OfflineFactory(Provider<Context> contextProvider, Provider<EnvConfig> provider,
      Provider<PlayerControllerPool> cacheProvider) {
    this.contextProvider = contextProvider;
    this.provider = provider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Coordinator get() {
    // All three providers are resolved on each get() before the flag is checked, so they are
    // resolved even when the empty coordinator is returned.
    return provideInstance(contextProvider.get(), provider.get(), cacheProvider.get());
  }

  public static OfflineFactory create(Provider<Context> contextProvider,
      Provider<EnvConfig> provider, Provider<PlayerControllerPool> cacheProvider) {
    return new OfflineFactory(contextProvider, provider, cacheProvider);
  }

  public static Coordinator provideInstance(Context context, EnvConfig envConfig,
      PlayerControllerPool cacheManager) {
    return Preconditions.checkNotNull(CacheProviders.createOfflineAdapter(context, envConfig, cacheManager));
  }
}
