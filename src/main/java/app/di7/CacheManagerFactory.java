package app.di7;

import app.player.controller.PlayerControllerPool;
import factory.DaggerProviders;
import factory.Factory2;
import player.VideoPlayerFactory;
import provider.Provider2;

/**
 * Builds the PlayerControllerPool from a video player factory.
 */
public final class CacheManagerFactory implements Factory2<PlayerControllerPool> {
  private final Provider2<VideoPlayerFactory> storeProvider;

  public CacheManagerFactory(Provider2<VideoPlayerFactory> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public PlayerControllerPool get() {
    // Each get() builds a new pool and replaces the shared instance, so calling it twice replaces
    // the first pool.
    return provideInstance(storeProvider.get());
  }

  public static CacheManagerFactory create(Provider2<VideoPlayerFactory> storeProvider) {
    return new CacheManagerFactory(storeProvider);
  }

  public static PlayerControllerPool provideInstance(VideoPlayerFactory store) {
    // A null pool fails here.
    return DaggerProviders.checkNotNull(CacheProviders.createCacheManager(store));
  }
}
