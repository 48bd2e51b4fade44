package app.showhome.di;

import app.content.ContentRepository;

import app.playback3.PlaybackControls;

import app.scheduling.Schedulers;

import iu.d_2;
import iu.h_2;

import vv.a_2;

/**
 * Provider for the ContentRepository that the module builds from playback controls and schedulers.
 */
public final class ReporterFactory implements d_2<ContentRepository> {
  private final ShowHomeModule module;

  private final a_2<PlaybackControls> provider;

  private final a_2<Schedulers> dependencyProvider;

  public ReporterFactory(ShowHomeModule module,
      a_2<PlaybackControls> provider, a_2<Schedulers> dependencyProvider) {
    this.module = module;
    this.provider = provider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ContentRepository get() {
    // Playback controls and schedulers are fetched anew on each call and handed straight to the
    // module.
    return provideReporter(module, provider.get(), dependencyProvider.get());
  }

  public static ReporterFactory create(ShowHomeModule module,
      a_2<PlaybackControls> provider, a_2<Schedulers> dependencyProvider) {
    return new ReporterFactory(module, provider, dependencyProvider);
  }

  public static ContentRepository provideReporter(ShowHomeModule instance, PlaybackControls player,
      Schedulers mDependencies) {
    return h_2.f(instance.createShowHomeRepository(player, mDependencies));
  }
}
