/*
 * Provides PeacockFeatureDependencies for dagger by delegating to a
 * PeacockFeatureDependenciesFactory component instead of calling a constructor. get() resolves the
 * PlaybackControls and Schedulers Providers and passes the values, with the component, to the
 * static provide, which calls component.create and rejects a null result.
 */
package features.peacock;

import app.playback3.PlaybackControls;
import com.cylara.commonui.components.ui.peacock.PeacockFeatureDependencies;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class PeacockFeatureDependenciesFactory2 implements Factory<PeacockFeatureDependencies> {
  /**
   * Held directly rather than as a Provider, so every get() uses this same component instance.
   */
  private final PeacockFeatureDependenciesFactory component;

  private final Provider<PlaybackControls> playbackControlsProvider;

  private final Provider<Schedulers> schedulerProviderProvider;

  public PeacockFeatureDependenciesFactory2(PeacockFeatureDependenciesFactory component,
      Provider<PlaybackControls> playbackControlsProvider, Provider<Schedulers> schedulerProviderProvider) {
    this.component = component;
    this.playbackControlsProvider = playbackControlsProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  public static PeacockFeatureDependenciesFactory2 create(
      PeacockFeatureDependenciesFactory component, Provider<PlaybackControls> playbackControlsProvider,
      Provider<Schedulers> schedulerProviderProvider) {
    return new PeacockFeatureDependenciesFactory2(component, playbackControlsProvider, schedulerProviderProvider);
  }

  public static PeacockFeatureDependencies provide(PeacockFeatureDependenciesFactory component,
      PlaybackControls  playbackControls, Schedulers schedulerProvider) {
    // checkNotNull throws a NullPointerException if create returns null, so no null reaches the
    // dependency graph.
    return Preconditions.checkNotNull(component.create(playbackControls, schedulerProvider));
  }

  @Override
  public PeacockFeatureDependencies get() {
    return provide(component, playbackControlsProvider.get(), schedulerProviderProvider.get());
  }
}
