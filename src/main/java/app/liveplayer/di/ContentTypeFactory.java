/*
 * Supplies the content-type string read from the live player fragment's arguments under the
 * "contentType" key. An empty result means the launch was not from On Air Now, which
 * provideLivePlayerData uses to choose the channel.
 */
package app.liveplayer.di;

import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;

public final class ContentTypeFactory implements dagger.internal.Factory<String> {
  private final LivePlayerModule module;

  /**
   * The fragment is fetched on every get(), so the value reflects its arguments at that moment.
   */
  private final javax.inject.Provider<LivePlayerFragment> fragmentProvider;

  public ContentTypeFactory(LivePlayerModule module,
      javax.inject.Provider<LivePlayerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return proxyProvideContentType(module, fragmentProvider.get());
  }

  public static ContentTypeFactory create(LivePlayerModule module,
      javax.inject.Provider<LivePlayerFragment> fragmentProvider) {
    return new ContentTypeFactory(module, fragmentProvider);
  }

  public static String proxyProvideContentType(LivePlayerModule instance,
      LivePlayerFragment fragment) {
    // Missing arguments yield "", which then goes through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContentType(fragment));
  }
}
