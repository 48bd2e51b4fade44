/*
 * Produces a BonanzaInteractor from a PlaybackControls, a Schedulers and a url alias string
 * through MovieDetailsModule.providePresenter, which wraps them in a new BonanzaBffInteractor.
 * Nothing is resolved at construction. Each get() pulls all three providers and builds a fresh
 * interactor.
 */
package app.moviedetails.di;

import app.bonanza.BonanzaInteractor;
import app.playback3.PlaybackControls;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class MovieDetailsModule_ProvidePresenterFactory implements Factory<BonanzaInteractor> {
  private final MovieDetailsModule module;

  private final Provider<PlaybackControls> contentRepositoryProvider;

  private final Provider<Schedulers> authRepositoryProvider;

  /**
   * Supplies the third constructor argument; it is queried on every get(), so each interactor
   * receives whatever alias the provider returns at that moment.
   */
  private final Provider<String> urlAliasProvider;

  public MovieDetailsModule_ProvidePresenterFactory(MovieDetailsModule module,
      Provider<PlaybackControls> contentRepositoryProvider,
      Provider<Schedulers> authRepositoryProvider,
      Provider<String> urlAliasProvider) {
    this.module = module;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.urlAliasProvider = urlAliasProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static MovieDetailsModule_ProvidePresenterFactory create(MovieDetailsModule module,
      Provider<PlaybackControls> contentRepositoryProvider,
      Provider<Schedulers> authRepositoryProvider,
      Provider<String> urlAliasProvider) {
    // Identical to calling the constructor; the arguments are stored in the same order without
    // being resolved.
    return new MovieDetailsModule_ProvidePresenterFactory(module, contentRepositoryProvider, authRepositoryProvider, urlAliasProvider);
  }

  public static BonanzaInteractor proxyProvidePresenter(MovieDetailsModule instance,
      PlaybackControls playbackRepository, Schedulers scheduler, String urlAlias) {
    // A null return from providePresenter becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNull(instance.providePresenter(playbackRepository, scheduler, urlAlias));
  }

  @Override
  public BonanzaInteractor get() {
    // The provider field names do not match their types: the PlaybackControls one is passed as the
    // first argument and the Schedulers one as the second.
    return proxyProvidePresenter(module, contentRepositoryProvider.get(), authRepositoryProvider.get(), urlAliasProvider.get());
  }
}
