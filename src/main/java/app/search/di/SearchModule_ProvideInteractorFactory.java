package app.search.di;

import com.cylara.commonui.components.ui.search.interactor.SearchInteractor;

import app.playback3.PlaybackControls;
import inject.DaggerProviders;
import inject.Factory2;
import scheduler.SchedulerProvider;
import provider.Provider2;

public final class SearchModule_ProvideInteractorFactory implements Factory2<SearchInteractor> {
  private final SearchModule module;

  private final Provider2<PlaybackControls> playbackControlsProvider;

  private final Provider2<SchedulerProvider> schedulerProviderProvider;

  public SearchModule_ProvideInteractorFactory(SearchModule module,
      Provider2<PlaybackControls> playbackControlsProvider,
      Provider2<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.playbackControlsProvider = playbackControlsProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static SearchModule_ProvideInteractorFactory create(SearchModule module,
      Provider2<PlaybackControls> playbackControlsProvider,
      Provider2<SchedulerProvider> schedulerProviderProvider) {
    return new SearchModule_ProvideInteractorFactory(module, playbackControlsProvider, schedulerProviderProvider);
  }

  public static SearchInteractor proxyProvideInteractor(SearchModule instance,
      PlaybackControls content, SchedulerProvider scheduler) {
    return DaggerProviders.checkNotNull(instance.provideInteractor(content, scheduler));
  }

  @Override
  public SearchInteractor get() {
    // The content source comes first and the scheduler second, matching provideInteractor's
    // parameter order.
    return proxyProvideInteractor(module, playbackControlsProvider.get(), schedulerProviderProvider.get());
  }
}
