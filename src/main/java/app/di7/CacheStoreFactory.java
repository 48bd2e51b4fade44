package app.di7;

import android.content.Context;

import factory.DaggerProviders;
import factory.Factory2;
import player.VideoPlayerFactory;
import provider.Provider2;

/**
 * Builds the video player factory from a Context.
 */
public final class CacheStoreFactory implements Factory2<VideoPlayerFactory> {
  private final Provider2<Context> contextProvider;

  public CacheStoreFactory(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoPlayerFactory get() {
    // Each get() creates a new ExoVideoPlayerFactory.
    return provideInstance(contextProvider.get());
  }

  public static CacheStoreFactory create(Provider2<Context> contextProvider) {
    return new CacheStoreFactory(contextProvider);
  }

  public static VideoPlayerFactory provideInstance(Context context) {
    // This uses CacheProviders instead of a module instance, so no module is held.
    return DaggerProviders.checkNotNull(CacheProviders.createCacheStore(context));
  }
}
