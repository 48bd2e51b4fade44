/*
 * Supplies a ContentRepository by calling ShowHomeModule.createShowHomeRepository with
 * PlaybackControls and Schedulers, both fetched from providers on each get. Nothing is cached, so
 * each get returns whatever the module builds from the current provider values.
 */
package app.showhome.di;

import app.content.ContentRepository;

import app.playback3.PlaybackControls;

import scheduling.Schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReporterFactory implements Factory<ContentRepository> {
  private final ShowHomeModule module;

  private final Provider<PlaybackControls> provider;

  private final Provider<Schedulers> dependencyProvider;

  public ReporterFactory(ShowHomeModule module,
      Provider<PlaybackControls> provider, Provider<Schedulers> dependencyProvider) {
    this.module = module;
    this.provider = provider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ContentRepository get() {
    return provideReporter(module, provider.get(), dependencyProvider.get());
  }

  public static ReporterFactory create(ShowHomeModule module,
      Provider<PlaybackControls> provider, Provider<Schedulers> dependencyProvider) {
    return new ReporterFactory(module, provider, dependencyProvider);
  }

  public static ContentRepository provideReporter(ShowHomeModule instance, PlaybackControls player,
      Schedulers mDependencies) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches injection.
    return Preconditions.checkNotNullFromProvides(instance.createShowHomeRepository(player, mDependencies));
  }
}
