/*
 * Supplies the "livePid" argument of the live player fragment, or "" when absent.
 * provideLivePlayerData uses it as the stream access name only for On Air Now launches that carry
 * no liveId.
 */
package app.liveplayer.di;

import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;

public final class LivePidFactory implements dagger.internal.Factory<String> {
  private final LivePlayerModule module;

  /**
   * Read on every get(), so the pid follows the fragment's current arguments.
   */
  private final javax.inject.Provider<LivePlayerFragment> fragmentProvider;

  public LivePidFactory(LivePlayerModule module, javax.inject.Provider<LivePlayerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return proxyProvideLivePid(module, fragmentProvider.get());
  }

  public static LivePidFactory create(LivePlayerModule module,
      javax.inject.Provider<LivePlayerFragment> fragmentProvider) {
    return new LivePidFactory(module, fragmentProvider);
  }

  public static String proxyProvideLivePid(LivePlayerModule instance, LivePlayerFragment fragment) {
    // "" when absent, then routed through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLivePid(fragment));
  }
}
