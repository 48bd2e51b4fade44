/*
 * Supplies the LivePlayerInteractor by pairing PlaybackControls with a Schedulers instance;
 * provideInteractor constructs a new LivePlayerInteractorImpl on every call. provideLivePlayerData
 * reads this interactor's station id, live channel, live token and live-enabled state, so the
 * instance handed there decides which channel a session opens on.
 */
package app.liveplayer.di;

import app.playback3.PlaybackControls;
import scheduling.Schedulers;
import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractor;

public final class LivePlayerInteractorFactory implements dagger.internal.Factory<LivePlayerInteractor> {
  private final LivePlayerModule module;

  /**
   * Yields the PlaybackControls passed first to the interactor's constructor.
   */
  private final javax.inject.Provider<PlaybackControls> nativeProvider;

  /**
   * Yields the Schedulers passed as the interactor's second constructor argument.
   */
  private final javax.inject.Provider<Schedulers> interactorProvider;

  public LivePlayerInteractorFactory(LivePlayerModule module,
      javax.inject.Provider<PlaybackControls> nativeProvider,
      javax.inject.Provider<Schedulers> interactorProvider) {
    this.module = module;
    this.nativeProvider = nativeProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LivePlayerInteractor get() {
    return proxyProvideInteractor(module, nativeProvider.get(), interactorProvider.get());
  }

  public static LivePlayerInteractorFactory create(LivePlayerModule module,
      javax.inject.Provider<PlaybackControls> nativeProvider,
      javax.inject.Provider<Schedulers> interactorProvider) {
    return new LivePlayerInteractorFactory(module, nativeProvider, interactorProvider);
  }

  public static LivePlayerInteractor proxyProvideInteractor(LivePlayerModule instance,
      PlaybackControls nativePlayback, Schedulers schedulerProvider) {
    // Each call builds a new interactor, passed through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInteractor(nativePlayback, schedulerProvider));
  }
}
