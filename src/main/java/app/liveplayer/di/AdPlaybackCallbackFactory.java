/*
 * Supplies the player's ad-break listener by asking LivePlayerModule.provideAdPlaybackCallback,
 * which hands back the AdPlaybackEventHandler it receives as the listener itself. get() pulls a
 * handler from the injected provider on every call, so whether callers share one handler depends
 * on how that provider is scoped.
 */
package app.liveplayer.di;

import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.commonui.components.ui.player.live.callback.AdPlaybackEventHandler;

public final class AdPlaybackCallbackFactory implements dagger.internal.Factory<VideoPlayer.AdBreakListener> {
  private final LivePlayerModule module;

  /**
   * Resolved lazily inside get(), not at construction, so building the factory never creates a
   * handler.
   */
  private final javax.inject.Provider<AdPlaybackEventHandler> handlerProvider;

  public AdPlaybackCallbackFactory(LivePlayerModule module,
      javax.inject.Provider<AdPlaybackEventHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public VideoPlayer.AdBreakListener get() {
    return proxyProvideAdPlaybackCallback(module, handlerProvider.get());
  }

  public static AdPlaybackCallbackFactory create(LivePlayerModule module,
      javax.inject.Provider<AdPlaybackEventHandler> handlerProvider) {
    return new AdPlaybackCallbackFactory(module, handlerProvider);
  }

  public static VideoPlayer.AdBreakListener proxyProvideAdPlaybackCallback(LivePlayerModule instance,
      AdPlaybackEventHandler handler) {
    // The module's result passes through dagger.internal.Preconditions.checkNotNullFromProvides before being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAdPlaybackCallback(handler));
  }
}
