/*
 * Builds a SmartTileCtaViewModel from six dependency providers: the set ShowHomeViewModelFactory
 * uses, minus the player controller pool. The constructor and create only store them. get() asks
 * each provider once per view model, in argument order.
 */
package torvalor;

import app.content.ShowHomeAnalyticsManager;
import app.content.ShowHomeInteractor;
import app.showhome.ShowHomeExtras;
import app.showhome.ShowHomeNavigator;
import app.torvalor.SmartTileCtaViewModel;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import scheduling.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SmartTileCtaViewModel: a new view model on every get(), from the providers' current values.
 */
public final class SmartTileCtaViewModelFactory implements Factory<SmartTileCtaViewModel> {
  /**
   * Provider fields are read only inside get(); storing them needs none of the dependencies yet.
   */
  private final Provider<ShowHomeInteractor> interactorProvider;

  private final Provider<ShowHomeExtras> extrasProvider;

  private final Provider<ShowHomeNavigator> navigatorProvider;

  private final Provider<ShowHomeAnalyticsManager> analyticsManagerProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * The sixth dependency, beyond the five that TorvaLorViewModel takes.
   */
  private final Provider<GradientBackgroundEvent> gradientBackgroundEventProvider;

  /**
   * Takes the providers in the same order that get() passes their values on.
   */
  public SmartTileCtaViewModelFactory(Provider<ShowHomeInteractor> interactorProvider,
      Provider<ShowHomeExtras> extrasProvider,
      Provider<ShowHomeNavigator> navigatorProvider,
      Provider<ShowHomeAnalyticsManager> analyticsManagerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<GradientBackgroundEvent> gradientBackgroundEventProvider) {
    this.interactorProvider = interactorProvider;
    this.extrasProvider = extrasProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.gradientBackgroundEventProvider = gradientBackgroundEventProvider;
  }

  /**
   * Static counterpart of the constructor; it calls none of the providers.
   */
  public static SmartTileCtaViewModelFactory create(Provider<ShowHomeInteractor> interactorProvider,
      Provider<ShowHomeExtras> extrasProvider,
      Provider<ShowHomeNavigator> navigatorProvider,
      Provider<ShowHomeAnalyticsManager> analyticsManagerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<GradientBackgroundEvent> gradientBackgroundEventProvider) {
    return new SmartTileCtaViewModelFactory(interactorProvider, extrasProvider, navigatorProvider, analyticsManagerProvider, schedulersProvider, gradientBackgroundEventProvider);
  }

  @Override
  public SmartTileCtaViewModel get() {
    // Arguments follow the SmartTileCtaViewModel constructor order: interactor, extras, navigator,
    // analytics manager, schedulers, then the gradient background event.
    return new SmartTileCtaViewModel(interactorProvider.get(), extrasProvider.get(), navigatorProvider.get(), analyticsManagerProvider.get(), schedulersProvider.get(), gradientBackgroundEventProvider.get());
  }
}
