package app.moviedetails.di;

import app.bonanza.BonanzaInteractor;
import app.playback3.PlaybackControls;
import inject.DaggerProviders;
import inject.Factory2;
import scheduler.SchedulerProvider;
import provider.Provider2;

public final class MovieDetailsModule_ProvidePresenterFactory implements Factory2<BonanzaInteractor> {
  private final MovieDetailsModule module;

  private final Provider2<PlaybackControls> contentRepositoryProvider;

  private final Provider2<SchedulerProvider> authRepositoryProvider;

  private final Provider2<String> urlAliasProvider;

  public MovieDetailsModule_ProvidePresenterFactory(MovieDetailsModule module,
      Provider2<PlaybackControls> contentRepositoryProvider,
      Provider2<SchedulerProvider> authRepositoryProvider,
      Provider2<String> urlAliasProvider) {
    this.module = module;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.urlAliasProvider = urlAliasProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static MovieDetailsModule_ProvidePresenterFactory create(MovieDetailsModule module,
      Provider2<PlaybackControls> contentRepositoryProvider,
      Provider2<SchedulerProvider> authRepositoryProvider,
      Provider2<String> urlAliasProvider) {
    return new MovieDetailsModule_ProvidePresenterFactory(module, contentRepositoryProvider, authRepositoryProvider, urlAliasProvider);
  }

  public static BonanzaInteractor proxyProvidePresenter(MovieDetailsModule instance,
      PlaybackControls playbackRepository, SchedulerProvider scheduler, String urlAlias) {
    // Fails fast with an exception if the module returns null, rather than passing null on to the
    // controller.
    return DaggerProviders.checkNotNull(instance.providePresenter(playbackRepository, scheduler, urlAlias));
  }

  @Override
  public BonanzaInteractor get() {
    // The provider field names do not match their types: the PlaybackControls one is passed as the
    // first argument and the SchedulerProvider one as the second.
    return proxyProvidePresenter(module, contentRepositoryProvider.get(), authRepositoryProvider.get(), urlAliasProvider.get());
  }
}
