/*
 * Produces a SearchInteractor by resolving PlaybackControls and Schedulers from two providers and
 * handing them, in that order, to SearchModule.provideInteractor, which wraps them in a new
 * SearchInteractorImpl. The factory holds only the module and the providers, so every get() builds
 * a separate interactor.
 */
package app.search.di;

import com.cylara.commonui.components.ui.search.interactor.SearchInteractor;

import app.playback3.PlaybackControls;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class SearchModule_ProvideInteractorFactory implements Factory<SearchInteractor> {
  private final SearchModule module;

  private final Provider<PlaybackControls> playbackControlsProvider;

  /**
   * Supplies the Schedulers passed as the second argument to provideInteractor.
   */
  private final Provider<Schedulers> schedulerProviderProvider;

  public SearchModule_ProvideInteractorFactory(SearchModule module,
      Provider<PlaybackControls> playbackControlsProvider,
      Provider<Schedulers> schedulerProviderProvider) {
    this.module = module;
    this.playbackControlsProvider = playbackControlsProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static SearchModule_ProvideInteractorFactory create(SearchModule module,
      Provider<PlaybackControls> playbackControlsProvider,
      Provider<Schedulers> schedulerProviderProvider) {
    return new SearchModule_ProvideInteractorFactory(module, playbackControlsProvider, schedulerProviderProvider);
  }

  public static SearchInteractor proxyProvideInteractor(SearchModule instance,
      PlaybackControls content, Schedulers scheduler) {
    // A null from the module is rejected with a NullPointerException before it can be returned.
    return Preconditions.checkNotNull(instance.provideInteractor(content, scheduler));
  }

  @Override
  public SearchInteractor get() {
    // Both providers are queried on each call, so any sharing of playback controls or schedulers
    // comes from those providers, not from this factory.
    return proxyProvideInteractor(module, playbackControlsProvider.get(), schedulerProviderProvider.get());
  }
}
