/*
 * Exposes the injected ContentPlaybackEventHandler as the player's ContentPlaybackCallback.
 * provideContentPlaybackCallback returns the handler it is given, so the factory constructs
 * nothing itself, and identity across get() calls follows the handler provider's scoping.
 */
package app.liveplayer.di;

import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.commonui.components.ui.player.live.callback.ContentPlaybackEventHandler;

public final class ContentPlaybackCallbackFactory implements dagger.internal.Factory<VideoPlayer.ContentPlaybackCallback> {
  private final LivePlayerModule module;

  /**
   * Read only in get(), so the handler is created no earlier than the first request for the
   * callback.
   */
  private final javax.inject.Provider<ContentPlaybackEventHandler> handlerProvider;

  public ContentPlaybackCallbackFactory(LivePlayerModule module,
      javax.inject.Provider<ContentPlaybackEventHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public VideoPlayer.ContentPlaybackCallback get() {
    return proxyProvideContentPlaybackCallback(module, handlerProvider.get());
  }

  public static ContentPlaybackCallbackFactory create(LivePlayerModule module,
      javax.inject.Provider<ContentPlaybackEventHandler> handlerProvider) {
    return new ContentPlaybackCallbackFactory(module, handlerProvider);
  }

  public static VideoPlayer.ContentPlaybackCallback proxyProvideContentPlaybackCallback(
      LivePlayerModule instance, ContentPlaybackEventHandler handler) {
    // Result goes through dagger.internal.Preconditions.checkNotNullFromProvides before being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContentPlaybackCallback(handler));
  }
}
