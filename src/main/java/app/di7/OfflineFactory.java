package app.di7;

import android.content.Context;

import app.config2.EnvConfig;
import app.player.controller.PlayerControllerPool;
import factory.DaggerProviders;
import factory.Factory2;
import provider.Provider2;
import gardatix.coordinator.Coordinator;

/**
 * Builds the preview coordinator from the Context, EnvConfig and the controller pool.
 */
public final class OfflineFactory implements Factory2<Coordinator> {
  private final Provider2<Context> contextProvider;

  private final Provider2<EnvConfig> provider;

  private final Provider2<PlayerControllerPool> cacheProvider;

  public OfflineFactory(Provider2<Context> contextProvider, Provider2<EnvConfig> provider,
      Provider2<PlayerControllerPool> cacheProvider) {
    this.contextProvider = contextProvider;
    this.provider = provider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Coordinator get() {
    // Resolving the pool provider may build a new pool and replace the shared instance when the
    // pool is not scoped.
    return provideInstance(contextProvider.get(), provider.get(), cacheProvider.get());
  }

  public static OfflineFactory create(Provider2<Context> contextProvider,
      Provider2<EnvConfig> provider, Provider2<PlayerControllerPool> cacheProvider) {
    return new OfflineFactory(contextProvider, provider, cacheProvider);
  }

  public static Coordinator provideInstance(Context context, EnvConfig envConfig,
      PlayerControllerPool cacheManager) {
    // The flag check inside createOfflineAdapter decides between the real and the empty
    // coordinator; either way the result is non-null.
    return DaggerProviders.checkNotNull(CacheProviders.createOfflineAdapter(context, envConfig, cacheManager));
  }
}
