/*
 * Bundles the five player callbacks into one LivePlayerCallbacksHandler. get() resolves the
 * ad-break, player-event, content-playback, analytics and auth-kill-switch providers in that fixed
 * order and passes them to provideCallbacksHandler, which forwards them unchanged to the
 * LivePlayerCallbacksHandler constructor. Each get() builds a new handler, and whether its
 * callbacks are shared with other consumers depends on how the five providers are scoped.
 */
package app.liveplayer.di;

import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.commonui.components.ui.player.live.callback.LivePlayerCallbacksHandler;

public final class CallbacksHandlerFactory implements dagger.internal.Factory<LivePlayerCallbacksHandler> {
  private final LivePlayerModule module;

  private final javax.inject.Provider<VideoPlayer.AdBreakListener> adPlaybackProvider;

  /**
   * In the module this PlayerEventCallback is produced by provideContentLoadHandler as a
   * ContentLoadEventHandler built from player data, the events subject and a Context.
   */
  private final javax.inject.Provider<VideoPlayer.PlayerEventCallback> contentLoadProvider;

  private final javax.inject.Provider<VideoPlayer.ContentPlaybackCallback> contentPlaybackProvider;

  /**
   * The module's provideStatusEventHandler returns this interface type, built as a
   * PlaybackStatusEventHandler.
   */
  private final javax.inject.Provider<VideoPlayer.AnalyticsListener2> statusProvider;

  /**
   * The module's provideWindowAuthHandler returns this interface type as a WindowAuthEventHandler
   * around the player data.
   */
  private final javax.inject.Provider<VideoPlayer.AuthKillSwitchListener> windowAuthProvider;

  public CallbacksHandlerFactory(LivePlayerModule module,
      javax.inject.Provider<VideoPlayer.AdBreakListener> adPlaybackProvider,
      javax.inject.Provider<VideoPlayer.PlayerEventCallback> contentLoadProvider,
      javax.inject.Provider<VideoPlayer.ContentPlaybackCallback> contentPlaybackProvider,
      javax.inject.Provider<VideoPlayer.AnalyticsListener2> statusProvider,
      javax.inject.Provider<VideoPlayer.AuthKillSwitchListener> windowAuthProvider) {
    this.module = module;
    this.adPlaybackProvider = adPlaybackProvider;
    this.contentLoadProvider = contentLoadProvider;
    this.contentPlaybackProvider = contentPlaybackProvider;
    this.statusProvider = statusProvider;
    this.windowAuthProvider = windowAuthProvider;
  }

  @Override
  public LivePlayerCallbacksHandler get() {
    return proxyProvideCallbacksHandler(module, adPlaybackProvider.get(), contentLoadProvider.get(), contentPlaybackProvider.get(), statusProvider.get(), windowAuthProvider.get());
  }

  public static CallbacksHandlerFactory create(LivePlayerModule module,
      javax.inject.Provider<VideoPlayer.AdBreakListener> adPlaybackProvider,
      javax.inject.Provider<VideoPlayer.PlayerEventCallback> contentLoadProvider,
      javax.inject.Provider<VideoPlayer.ContentPlaybackCallback> contentPlaybackProvider,
      javax.inject.Provider<VideoPlayer.AnalyticsListener2> statusProvider,
      javax.inject.Provider<VideoPlayer.AuthKillSwitchListener> windowAuthProvider) {
    return new CallbacksHandlerFactory(module, adPlaybackProvider, contentLoadProvider, contentPlaybackProvider, statusProvider, windowAuthProvider);
  }

  /**
   * Static, so a caller that already holds all five callbacks can build the handler without
   * providers or a factory instance.
   */
  public static LivePlayerCallbacksHandler proxyProvideCallbacksHandler(LivePlayerModule instance,
      VideoPlayer.AdBreakListener adPlaybackEventHandler,
      VideoPlayer.PlayerEventCallback playerEventHandler,
      VideoPlayer.ContentPlaybackCallback contentPlaybackEventHandler,
      VideoPlayer.AnalyticsListener2 statusEventHandler,
      VideoPlayer.AuthKillSwitchListener windowAuthHandler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCallbacksHandler(adPlaybackEventHandler, playerEventHandler, contentPlaybackEventHandler, statusEventHandler, windowAuthHandler));
  }
}
