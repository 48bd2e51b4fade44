/*
 * Exposes LivePlayerModule.provideStreamHelper as a Dagger factory for VideoLauncher; get calls
 * the module each time without caching.
 */
package app.liveplayer.di;

import com.cylara.cloudpathwrapper.VideoLauncher;

/**
 * Supplies the video launcher the live analytics report through.
 */
public final class StreamHelperFactory implements dagger.internal.Factory<VideoLauncher> {
  private final LivePlayerModule module;

  public StreamHelperFactory(LivePlayerModule module) {
    this.module = module;
  }

  @Override
  public VideoLauncher get() {
    return proxyProvideStreamHelper(module);
  }

  public static StreamHelperFactory create(LivePlayerModule module) {
    return new StreamHelperFactory(module);
  }

  /**
   * Throws a NullPointerException when the module returns null, so no null launcher is injected.
   */
  public static VideoLauncher proxyProvideStreamHelper(LivePlayerModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStreamHelper());
  }
}
