/*
 * Supplies the "deep_link_part_3" argument of the live player fragment as a String, with "" for a
 * missing bundle or key. Bundle.getString with a default never returns null, so the not-null
 * precondition on the module result holds whenever the fragment's arguments can be read.
 */
package app.liveplayer.di;

import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;

public final class DeepLinkPart3Factory implements dagger.internal.Factory<String> {
  private final LivePlayerModule module;

  /**
   * Fetched per get(); the factory caches neither the fragment nor the value.
   */
  private final javax.inject.Provider<LivePlayerFragment> fragmentProvider;

  public DeepLinkPart3Factory(LivePlayerModule module,
      javax.inject.Provider<LivePlayerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return proxyProvideDeepLinkPart3(module, fragmentProvider.get());
  }

  public static DeepLinkPart3Factory create(LivePlayerModule module,
      javax.inject.Provider<LivePlayerFragment> fragmentProvider) {
    return new DeepLinkPart3Factory(module, fragmentProvider);
  }

  public static String proxyProvideDeepLinkPart3(LivePlayerModule instance,
      LivePlayerFragment fragment) {
    // The module's value is routed through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeepLinkPart3(fragment));
  }
}
