/*
 * Builds the StillWatchingManager by passing the live player fragment, router, player data and
 * LivePrineNix analytics to LivePlayerModule.provideStillWatchingManager. The four providers are
 * stored untouched by the constructor. They are asked for their values only when get runs, once
 * each per call and in that order. Nothing is cached between calls.
 */
package app.liveplayer.di;

import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;
import com.cylara.commonui.components.ui.player.live.router.LivePlayerRouter;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix;
import com.cylara.commonui.components.ui.player.live.stillwatching.StillWatchingManager;

/**
 * Supplies the still-watching manager of the live player fragment.
 */
public final class StillWatchingManagerFactory implements dagger.internal.Factory<StillWatchingManager> {
  private final LivePlayerModule module;

  /**
   * Fetched inside get, so the fragment provider is not touched when the factory is built.
   */
  private final javax.inject.Provider<LivePlayerFragment> fragmentProvider;

  private final javax.inject.Provider<LivePlayerRouter> routerProvider;

  private final javax.inject.Provider<LivePlayerData> dataProvider;

  private final javax.inject.Provider<LivePrineNix> analyticsProvider;

  public StillWatchingManagerFactory(LivePlayerModule module, javax.inject.Provider<LivePlayerFragment> fragmentProvider, javax.inject.Provider<LivePlayerRouter> routerProvider, javax.inject.Provider<LivePlayerData> dataProvider, javax.inject.Provider<LivePrineNix> analyticsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
    this.dataProvider = dataProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StillWatchingManager get() {
    return proxyProvideStillWatchingManager(module, fragmentProvider.get(), routerProvider.get(), dataProvider.get(), analyticsProvider.get());
  }

  public static StillWatchingManagerFactory create(LivePlayerModule module, javax.inject.Provider<LivePlayerFragment> fragmentProvider, javax.inject.Provider<LivePlayerRouter> routerProvider, javax.inject.Provider<LivePlayerData> dataProvider, javax.inject.Provider<LivePrineNix> analyticsProvider) {
    return new StillWatchingManagerFactory(module, fragmentProvider, routerProvider, dataProvider, analyticsProvider);
  }

  /**
   * Rejects a null manager with a NullPointerException via checkNotNullFromProvides. A provider
   * that throws in get stops the call before the module runs.
   */
  public static StillWatchingManager proxyProvideStillWatchingManager(LivePlayerModule instance, LivePlayerFragment fragment, LivePlayerRouter router, LivePlayerData data, LivePrineNix analytics) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStillWatchingManager(fragment, router, data, analytics));
  }
}
