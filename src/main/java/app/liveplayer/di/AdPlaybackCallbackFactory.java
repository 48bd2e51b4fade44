package app.liveplayer.di;

import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.commonui.components.ui.player.live.callback.AdPlaybackEventHandler;

/**
 * Supplies the ad-break listener by resolving the ad handler and routing it through the module.
 */
public final class AdPlaybackCallbackFactory implements iu.d_2<VideoPlayer.AdBreakListener> {
  private final LivePlayerModule module;

  private final vv.a_2<AdPlaybackEventHandler> handlerProvider;

  public AdPlaybackCallbackFactory(LivePlayerModule module,
      vv.a_2<AdPlaybackEventHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public VideoPlayer.AdBreakListener get() {
    // The handler is resolved on every call, so instance reuse depends on the handler provider.
    return proxyProvideAdPlaybackCallback(module, handlerProvider.get());
  }

  public static AdPlaybackCallbackFactory create(LivePlayerModule module,
      vv.a_2<AdPlaybackEventHandler> handlerProvider) {
    return new AdPlaybackCallbackFactory(module, handlerProvider);
  }

  public static VideoPlayer.AdBreakListener proxyProvideAdPlaybackCallback(LivePlayerModule instance,
      AdPlaybackEventHandler handler) {
    // The module's result passes through iu.h_2.f before being returned.
    return iu.h_2.f(instance.provideAdPlaybackCallback(handler));
  }
}
