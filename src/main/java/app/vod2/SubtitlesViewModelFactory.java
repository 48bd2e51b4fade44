/*
 * Creates SubtitlesViewModel instances for dagger from four Providers, including a
 * MediaTrackSelector from the auth.config package. Each get() resolves every Provider and sends
 * the values through the static provide to the constructor, MediaTrackSelector first, and create
 * is a static wrapper over the constructor.
 */
package app.vod2;

import app.resources18.VodPlayerController;
import app.vod.player.VodPlayerInteractor;
import auth.config.MediaTrackSelector;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class SubtitlesViewModelFactory implements Factory<SubtitlesViewModel> {
  /**
   * Supplies the MediaTrackSelector, the first constructor argument.
   */
  private final Provider<MediaTrackSelector> mediaTrackSelectorProvider;

  /**
   * Yields a VodPlayerInteractor, while vodPlayerControllerProvider yields the
   * VodPlayerController.
   */
  private final Provider<VodPlayerInteractor> playerControllerProvider;

  private final Provider<VodPlayerController> vodPlayerControllerProvider;

  private final Provider<Schedulers> schedulersProvider;

  public SubtitlesViewModelFactory(Provider<MediaTrackSelector> mediaTrackSelectorProvider,
      Provider<VodPlayerInteractor> playerControllerProvider, Provider<VodPlayerController> vodPlayerControllerProvider,
      Provider<Schedulers> schedulersProvider) {
    this.mediaTrackSelectorProvider = mediaTrackSelectorProvider;
    this.playerControllerProvider = playerControllerProvider;
    this.vodPlayerControllerProvider = vodPlayerControllerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static SubtitlesViewModelFactory create(Provider<MediaTrackSelector> mediaTrackSelectorProvider,
      Provider<VodPlayerInteractor> playerControllerProvider, Provider<VodPlayerController> vodPlayerControllerProvider,
      Provider<Schedulers> schedulersProvider) {
    return new SubtitlesViewModelFactory(mediaTrackSelectorProvider, playerControllerProvider, vodPlayerControllerProvider, schedulersProvider);
  }

  public static SubtitlesViewModel provide(MediaTrackSelector mediaTrackSelector,
      VodPlayerInteractor playerController, VodPlayerController vodPlayerController,
      Schedulers schedulers) {
    return new SubtitlesViewModel(mediaTrackSelector, playerController, vodPlayerController, schedulers);
  }

  @Override
  public SubtitlesViewModel get() {
    // Builds a new SubtitlesViewModel per call. Each Provider is asked again, so reuse of the
    // selector or the other dependencies depends on how the Providers were bound.
    return provide(mediaTrackSelectorProvider.get(), playerControllerProvider.get(), vodPlayerControllerProvider.get(), schedulersProvider.get());
  }
}
