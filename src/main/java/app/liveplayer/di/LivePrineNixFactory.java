package app.liveplayer.di;

import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix;
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNixImpl;

/**
 * Exposes the concrete analytics implementation under the LivePrineNix interface.
 */
public final class LivePrineNixFactory implements iu.d_2<LivePrineNix> {
  private final LivePlayerModule module;

  private final vv.a_2<LivePrineNixImpl> implProvider;

  public LivePrineNixFactory(LivePlayerModule module,
      vv.a_2<LivePrineNixImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LivePrineNix get() {
    // No wrapping is added, so instance sharing is decided by the implementation's provider.
    return proxyProvideAnalytics(module, implProvider.get());
  }

  public static LivePrineNixFactory create(LivePlayerModule module,
      vv.a_2<LivePrineNixImpl> implProvider) {
    return new LivePrineNixFactory(module, implProvider);
  }

  public static LivePrineNix proxyProvideAnalytics(LivePlayerModule instance,
      LivePrineNixImpl analytics) {
    // Result passes through iu.h_2.f before being returned.
    return iu.h_2.f(instance.provideAnalytics(analytics));
  }
}
