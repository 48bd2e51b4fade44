package app.liveplayer.di;

import app.playback3.PlaybackControls;
import app.scheduling.SchedulerProvider;
import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractor;

/**
 * Supplies the live player interactor. The field names do not match the types they hold:
 * nativeProvider yields PlaybackControls and interactorProvider yields SchedulerProvider.
 */
public final class LivePlayerInteractorFactory implements iu.d_2<LivePlayerInteractor> {
  private final LivePlayerModule module;

  private final vv.a_2<PlaybackControls> nativeProvider;

  private final vv.a_2<SchedulerProvider> interactorProvider;

  public LivePlayerInteractorFactory(LivePlayerModule module,
      vv.a_2<PlaybackControls> nativeProvider,
      vv.a_2<SchedulerProvider> interactorProvider) {
    this.module = module;
    this.nativeProvider = nativeProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LivePlayerInteractor get() {
    // Argument order must match provideInteractor: playback controls first, then the scheduler
    // provider.
    return proxyProvideInteractor(module, nativeProvider.get(), interactorProvider.get());
  }

  public static LivePlayerInteractorFactory create(LivePlayerModule module,
      vv.a_2<PlaybackControls> nativeProvider,
      vv.a_2<SchedulerProvider> interactorProvider) {
    return new LivePlayerInteractorFactory(module, nativeProvider, interactorProvider);
  }

  public static LivePlayerInteractor proxyProvideInteractor(LivePlayerModule instance,
      PlaybackControls nativePlayback, SchedulerProvider schedulerProvider) {
    // Each call builds a new interactor, passed through iu.h_2.f.
    return iu.h_2.f(instance.provideInteractor(nativePlayback, schedulerProvider));
  }
}
