/*
 * Supplies the analytics object by taking the LivePrineNixImpl from its provider and returning it
 * typed as LivePrineNix through provideAnalytics, which adds no wrapping. Consumers of the
 * interface and of the implementation get the same object only when implProvider returns the same
 * instance each time.
 */
package app.liveplayer.di;

import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix;
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNixImpl;

/**
 * Exposes the concrete analytics implementation under the LivePrineNix interface.
 */
public final class LivePrineNixFactory implements dagger.internal.Factory<LivePrineNix> {
  private final LivePlayerModule module;

  /**
   * Pulled once per get(); the factory keeps no reference to the returned object.
   */
  private final javax.inject.Provider<LivePrineNixImpl> implProvider;

  public LivePrineNixFactory(LivePlayerModule module,
      javax.inject.Provider<LivePrineNixImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LivePrineNix get() {
    return proxyProvideAnalytics(module, implProvider.get());
  }

  public static LivePrineNixFactory create(LivePlayerModule module,
      javax.inject.Provider<LivePrineNixImpl> implProvider) {
    return new LivePrineNixFactory(module, implProvider);
  }

  public static LivePrineNix proxyProvideAnalytics(LivePlayerModule instance,
      LivePrineNixImpl analytics) {
    // Result passes through dagger.internal.Preconditions.checkNotNullFromProvides before being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalytics(analytics));
  }
}
