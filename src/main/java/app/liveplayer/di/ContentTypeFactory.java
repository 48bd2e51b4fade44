package app.liveplayer.di;

import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;

/**
 * Supplies the content type string. Non-empty means the launch came from On Air Now.
 */
public final class ContentTypeFactory implements iu.d_2<String> {
  private final LivePlayerModule module;

  private final vv.a_2<LivePlayerFragment> fragmentProvider;

  public ContentTypeFactory(LivePlayerModule module,
      vv.a_2<LivePlayerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return proxyProvideContentType(module, fragmentProvider.get());
  }

  public static ContentTypeFactory create(LivePlayerModule module,
      vv.a_2<LivePlayerFragment> fragmentProvider) {
    return new ContentTypeFactory(module, fragmentProvider);
  }

  public static String proxyProvideContentType(LivePlayerModule instance,
      LivePlayerFragment fragment) {
    // Missing arguments yield "", which then goes through iu.h_2.f.
    return iu.h_2.f(instance.provideContentType(fragment));
  }
}
