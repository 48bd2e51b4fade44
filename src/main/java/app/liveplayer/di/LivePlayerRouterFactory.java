/*
 * Wraps LivePlayerModule.provideRouter as a Dagger factory: get calls the module every time with
 * no caching, and the static proxy throws a NullPointerException if the module returns null.
 */
package app.liveplayer.di;

import com.cylara.commonui.components.ui.player.live.router.LivePlayerRouter;

/**
 * Supplies a new live player router on each call.
 */
public final class LivePlayerRouterFactory implements dagger.internal.Factory<LivePlayerRouter> {
  /**
   * The router needs no input other than this module.
   */
  private final LivePlayerModule module;

  public LivePlayerRouterFactory(LivePlayerModule module) {
    this.module = module;
  }

  @Override
  public LivePlayerRouter get() {
    return proxyProvideRouter(module);
  }

  public static LivePlayerRouterFactory create(LivePlayerModule module) {
    return new LivePlayerRouterFactory(module);
  }

  public static LivePlayerRouter proxyProvideRouter(LivePlayerModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }
}
