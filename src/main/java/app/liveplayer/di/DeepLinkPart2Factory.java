package app.liveplayer.di;

import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;

/**
 * Supplies the "deep_link_part_2" argument from the live player fragment, or "" when it is absent.
 */
public final class DeepLinkPart2Factory implements iu.d_2<String> {
  private final LivePlayerModule module;

  private final vv.a_2<LivePlayerFragment> fragmentProvider;

  public DeepLinkPart2Factory(LivePlayerModule module,
      vv.a_2<LivePlayerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return proxyProvideDeepLinkPart2(module, fragmentProvider.get());
  }

  public static DeepLinkPart2Factory create(LivePlayerModule module,
      vv.a_2<LivePlayerFragment> fragmentProvider) {
    return new DeepLinkPart2Factory(module, fragmentProvider);
  }

  public static String proxyProvideDeepLinkPart2(LivePlayerModule instance,
      LivePlayerFragment fragment) {
    // The module's value is routed through iu.h_2.f.
    return iu.h_2.f(instance.provideDeepLinkPart2(fragment));
  }
}
