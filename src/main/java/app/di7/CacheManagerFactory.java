/*
 * Supplies a PlayerControllerPool by handing a VideoPlayerFactory from its provider to
 * CacheProviders.createCacheManager; no module instance is needed because that method is static.
 */
package app.di7;

import app.player.controller.PlayerControllerPool;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import player.VideoPlayerFactory;
import javax.inject.Provider;

public final class CacheManagerFactory implements Factory<PlayerControllerPool> {
  private final Provider<VideoPlayerFactory> storeProvider;

  public CacheManagerFactory(Provider<VideoPlayerFactory> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public PlayerControllerPool get() {
    return provideInstance(storeProvider.get());
  }

  public static CacheManagerFactory create(Provider<VideoPlayerFactory> storeProvider) {
    return new CacheManagerFactory(storeProvider);
  }

  public static PlayerControllerPool provideInstance(VideoPlayerFactory store) {
    // Each call builds a new pool and, inside createCacheManager, stores it as
    // PlayerControllerPool's shared instance, so a second get() replaces the pool held there.
    return Preconditions.checkNotNull(CacheProviders.createCacheManager(store));
  }
}
