package app.liveplayer.di;

import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;

/**
 * Supplies the "deep_link_part_3" argument from the live player fragment, or "" when it is absent.
 */
public final class DeepLinkPart3Factory implements iu.d_2<String> {
  private final LivePlayerModule module;

  private final vv.a_2<LivePlayerFragment> fragmentProvider;

  public DeepLinkPart3Factory(LivePlayerModule module,
      vv.a_2<LivePlayerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return proxyProvideDeepLinkPart3(module, fragmentProvider.get());
  }

  public static DeepLinkPart3Factory create(LivePlayerModule module,
      vv.a_2<LivePlayerFragment> fragmentProvider) {
    return new DeepLinkPart3Factory(module, fragmentProvider);
  }

  public static String proxyProvideDeepLinkPart3(LivePlayerModule instance,
      LivePlayerFragment fragment) {
    // The module's value is routed through iu.h_2.f.
    return iu.h_2.f(instance.provideDeepLinkPart3(fragment));
  }
}
