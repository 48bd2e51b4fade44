package app.home.di;

import app.home.listeners.TvHomeViewModel;
import app.dralerel.MenuEventSource;
import app.dralerel.MenuNavigationState;
import app.playback.PlaybackProgressTracker;

import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor;
import com.cylara.commonui.components.ui.home.router.HomeRouter;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;

import gardatix.coordinator.Coordinator;
import iu.d_2;
import iu.h_2;
import vv.a_2;

/**
 * Builds the TvHomeViewModel from ten inputs, each resolved from its provider at every get().
 */
public final class HomePresenterFactory implements d_2<TvHomeViewModel> {
  private final HomeModule module;

  private final a_2<HomeInteractor> interactorProvider;

  private final a_2<HomeRouter> routerProvider;

  private final a_2<HomeAnalytics> analyticsProvider;

  private final a_2<Coordinator> coordinatorProvider;

  private final a_2<GradientBackgroundEvent> gradientEventProvider;

  private final a_2<MenuEventSource> menuEventSourceProvider;

  private final a_2<PlaybackProgressTracker> progressTrackerProvider;

  private final a_2<MenuNavigationState> menuNavigationStateProvider;

  /**
   * This page type is a String binding, not the HomePageType used by the analytics and interactor
   * factories. Wiring must supply a String here.
   */
  private final a_2<String> pageTypeProvider;

  /**
   * pageType and pageTag are both a_2<String>. Swapping them in the constructor, in create, or in
   * the call below still compiles, so the order must be kept by hand.
   */
  private final a_2<String> pageTagProvider;

  public HomePresenterFactory(HomeModule module,
      a_2<HomeInteractor> interactorProvider, a_2<HomeRouter> routerProvider,
      a_2<HomeAnalytics> analyticsProvider, a_2<Coordinator> coordinatorProvider,
      a_2<GradientBackgroundEvent> gradientEventProvider,
      a_2<MenuEventSource> menuEventSourceProvider,
      a_2<PlaybackProgressTracker> progressTrackerProvider,
      a_2<MenuNavigationState> menuNavigationStateProvider, a_2<String> pageTypeProvider, a_2<String> pageTagProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.gradientEventProvider = gradientEventProvider;
    this.menuEventSourceProvider = menuEventSourceProvider;
    this.progressTrackerProvider = progressTrackerProvider;
    this.menuNavigationStateProvider = menuNavigationStateProvider;
    this.pageTypeProvider = pageTypeProvider;
    this.pageTagProvider = pageTagProvider;
  }

  public static HomePresenterFactory create(HomeModule module,
      a_2<HomeInteractor> interactorProvider, a_2<HomeRouter> routerProvider,
      a_2<HomeAnalytics> analyticsProvider, a_2<Coordinator> coordinatorProvider,
      a_2<GradientBackgroundEvent> gradientEventProvider,
      a_2<MenuEventSource> menuEventSourceProvider,
      a_2<PlaybackProgressTracker> progressTrackerProvider,
      a_2<MenuNavigationState> menuNavigationStateProvider, a_2<String> pageTypeProvider, a_2<String> pageTagProvider) {
    return new HomePresenterFactory(module, interactorProvider, routerProvider, analyticsProvider, coordinatorProvider, gradientEventProvider, menuEventSourceProvider, progressTrackerProvider, menuNavigationStateProvider, pageTypeProvider, pageTagProvider);
  }

  /**
   * Argument order mirrors HomeModule.provideHomeViewModel exactly, ending with pageType then
   * pageTag. Keep both lists aligned when adding inputs.
   */
  public static TvHomeViewModel providePresenter(HomeModule instance, HomeInteractor interactor,
      HomeRouter router, HomeAnalytics analytics, Coordinator coordinator,
      GradientBackgroundEvent gradientEvent, MenuEventSource menuEventSource,
      PlaybackProgressTracker progressTracker, MenuNavigationState menuNavigationState, String pageType, String pageTag) {
    return h_2.f(instance.provideHomeViewModel(interactor, router, analytics, coordinator, gradientEvent, menuEventSource, progressTracker, menuNavigationState, pageType, pageTag));
  }

  @Override
  public TvHomeViewModel get() {
    return providePresenter(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), coordinatorProvider.get(), gradientEventProvider.get(), menuEventSourceProvider.get(), progressTrackerProvider.get(), menuNavigationStateProvider.get(), pageTypeProvider.get(), pageTagProvider.get());
  }
}
