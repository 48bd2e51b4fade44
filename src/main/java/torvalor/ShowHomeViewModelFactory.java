/*
 * Builds a ShowHomeViewModel from seven dependency providers: the five that TorvaLorViewModel also
 * takes, plus a gradient background event and a player controller pool. The constructor and create
 * only store the providers. get() asks each one once, in argument order, so whether the view model
 * shares a dependency with others depends on that provider alone.
 */
package torvalor;

import app.content.ShowHomeAnalyticsManager;
import app.content.ShowHomeInteractor;
import app.player.controller.PlayerControllerPool;
import app.showhome.ShowHomeExtras;
import app.showhome.ShowHomeNavigator;
import app.torvalor.ShowHomeViewModel;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import scheduling.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ShowHomeViewModel: a new view model on every get(), from the providers' current values.
 */
public final class ShowHomeViewModelFactory implements Factory<ShowHomeViewModel> {
  /**
   * Each provider field is read only inside get(), once per view model built.
   */
  private final Provider<ShowHomeInteractor> interactorProvider;

  private final Provider<ShowHomeExtras> extrasProvider;

  private final Provider<ShowHomeNavigator> navigatorProvider;

  private final Provider<ShowHomeAnalyticsManager> analyticsManagerProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * Supplies the gradient background event, which SmartTileCtaViewModel also receives.
   */
  private final Provider<GradientBackgroundEvent> gradientBackgroundEventProvider;

  /**
   * The player controller pool is the one dependency this factory has that
   * SmartTileCtaViewModelFactory does not.
   */
  private final Provider<PlayerControllerPool> playerControllerPoolProvider;

  public ShowHomeViewModelFactory(Provider<ShowHomeInteractor> interactorProvider,
      Provider<ShowHomeExtras> extrasProvider,
      Provider<ShowHomeNavigator> navigatorProvider,
      Provider<ShowHomeAnalyticsManager> analyticsManagerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<GradientBackgroundEvent> gradientBackgroundEventProvider,
      Provider<PlayerControllerPool> playerControllerPoolProvider) {
    this.interactorProvider = interactorProvider;
    this.extrasProvider = extrasProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.gradientBackgroundEventProvider = gradientBackgroundEventProvider;
    this.playerControllerPoolProvider = playerControllerPoolProvider;
  }

  /**
   * Static counterpart of the constructor; none of the seven providers is called here.
   */
  public static ShowHomeViewModelFactory create(Provider<ShowHomeInteractor> interactorProvider,
      Provider<ShowHomeExtras> extrasProvider,
      Provider<ShowHomeNavigator> navigatorProvider,
      Provider<ShowHomeAnalyticsManager> analyticsManagerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<GradientBackgroundEvent> gradientBackgroundEventProvider,
      Provider<PlayerControllerPool> playerControllerPoolProvider) {
    return new ShowHomeViewModelFactory(interactorProvider, extrasProvider, navigatorProvider, analyticsManagerProvider, schedulersProvider, gradientBackgroundEventProvider, playerControllerPoolProvider);
  }

  @Override
  public ShowHomeViewModel get() {
    // Arguments follow the ShowHomeViewModel constructor order, with the gradient event and player
    // controller pool last.
    return new ShowHomeViewModel(interactorProvider.get(), extrasProvider.get(), navigatorProvider.get(), analyticsManagerProvider.get(), schedulersProvider.get(), gradientBackgroundEventProvider.get(), playerControllerPoolProvider.get());
  }
}
