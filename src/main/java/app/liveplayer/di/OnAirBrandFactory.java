package app.liveplayer.di;

import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;

/**
 * Supplies the On Air Now brand string read from the live player fragment's arguments.
 */
public final class OnAirBrandFactory implements iu.d_2<String> {
  private final LivePlayerModule module;

  private final vv.a_2<LivePlayerFragment> fragmentProvider;

  public OnAirBrandFactory(LivePlayerModule module,
      vv.a_2<LivePlayerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return proxyProvideOnAirBrand(module, fragmentProvider.get());
  }

  public static OnAirBrandFactory create(LivePlayerModule module,
      vv.a_2<LivePlayerFragment> fragmentProvider) {
    return new OnAirBrandFactory(module, fragmentProvider);
  }

  public static String proxyProvideOnAirBrand(LivePlayerModule instance,
      LivePlayerFragment fragment) {
    // The result, "" when absent, goes through iu.h_2.f.
    return iu.h_2.f(instance.provideOnAirBrand(fragment));
  }
}
