package app.liveplayer.di;

import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;

/**
 * Supplies the live pid argument. It only affects the stream access name when no live id is
 * present.
 */
public final class LivePidFactory implements iu.d_2<String> {
  private final LivePlayerModule module;

  private final vv.a_2<LivePlayerFragment> fragmentProvider;

  public LivePidFactory(LivePlayerModule module, vv.a_2<LivePlayerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return proxyProvideLivePid(module, fragmentProvider.get());
  }

  public static LivePidFactory create(LivePlayerModule module,
      vv.a_2<LivePlayerFragment> fragmentProvider) {
    return new LivePidFactory(module, fragmentProvider);
  }

  public static String proxyProvideLivePid(LivePlayerModule instance, LivePlayerFragment fragment) {
    // "" when absent, then routed through iu.h_2.f.
    return iu.h_2.f(instance.provideLivePid(fragment));
  }
}
