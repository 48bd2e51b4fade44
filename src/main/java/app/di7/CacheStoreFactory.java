/*
 * Supplies a VideoPlayerFactory by passing a Context from its provider to
 * CacheProviders.createCacheStore, which constructs a new player factory on each call, so every
 * get() yields a distinct object; a null result throws NullPointerException.
 */
package app.di7;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import player.VideoPlayerFactory;
import javax.inject.Provider;

public final class CacheStoreFactory implements Factory<VideoPlayerFactory> {
  private final Provider<Context> contextProvider;

  public CacheStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoPlayerFactory get() {
    return provideInstance(contextProvider.get());
  }

  public static CacheStoreFactory create(Provider<Context> contextProvider) {
    return new CacheStoreFactory(contextProvider);
  }

  public static VideoPlayerFactory provideInstance(Context context) {
    return Preconditions.checkNotNull(CacheProviders.createCacheStore(context));
  }
}
