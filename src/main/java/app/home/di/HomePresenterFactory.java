/*
 * Assembles the home screen's TvHomeViewModel from ten injected dependencies: the interactor,
 * router, analytics, coordinator, gradient background event, menu event source, progress tracker,
 * menu navigation state, and two Strings for page type and page tag. get() resolves each provider
 * once per call and passes the values in a fixed positional order through providePresenter to the
 * module's provideHomeViewModel. That ten-argument order is repeated in the constructor, create,
 * providePresenter and get, so any change must be made in all four places. A null from the module
 * throws instead of reaching the caller.
 */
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
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<TvHomeViewModel> {
  private final HomeModule module;

  private final Provider<HomeInteractor> interactorProvider;

  private final Provider<HomeRouter> routerProvider;

  private final Provider<HomeAnalytics> analyticsProvider;

  private final Provider<Coordinator> coordinatorProvider;

  private final Provider<GradientBackgroundEvent> gradientEventProvider;

  private final Provider<MenuEventSource> menuEventSourceProvider;

  /**
   * This is the same type that HomeHelperFactory produces. It is resolved eagerly here, whereas
   * that factory keeps HomeAnalytics behind a lazy handle.
   */
  private final Provider<PlaybackProgressTracker> progressTrackerProvider;

  private final Provider<MenuNavigationState> menuNavigationStateProvider;

  /**
   * HomeInteractorFactory receives the page type as a HomePageType, but this factory takes it as a
   * plain String.
   */
  private final Provider<String> pageTypeProvider;

  /**
   * pageType and pageTag are both Provider<String>. Swapping them in the constructor, in create, or in
   * the call below still compiles, so the order must be kept by hand.
   */
  private final Provider<String> pageTagProvider;

  /**
   * The constructor stores the providers without calling them, so no dependency is created until
   * get() runs.
   */
  public HomePresenterFactory(HomeModule module,
      Provider<HomeInteractor> interactorProvider, Provider<HomeRouter> routerProvider,
      Provider<HomeAnalytics> analyticsProvider, Provider<Coordinator> coordinatorProvider,
      Provider<GradientBackgroundEvent> gradientEventProvider,
      Provider<MenuEventSource> menuEventSourceProvider,
      Provider<PlaybackProgressTracker> progressTrackerProvider,
      Provider<MenuNavigationState> menuNavigationStateProvider, Provider<String> pageTypeProvider, Provider<String> pageTagProvider) {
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
      Provider<HomeInteractor> interactorProvider, Provider<HomeRouter> routerProvider,
      Provider<HomeAnalytics> analyticsProvider, Provider<Coordinator> coordinatorProvider,
      Provider<GradientBackgroundEvent> gradientEventProvider,
      Provider<MenuEventSource> menuEventSourceProvider,
      Provider<PlaybackProgressTracker> progressTrackerProvider,
      Provider<MenuNavigationState> menuNavigationStateProvider, Provider<String> pageTypeProvider, Provider<String> pageTagProvider) {
    return new HomePresenterFactory(module, interactorProvider, routerProvider, analyticsProvider, coordinatorProvider, gradientEventProvider, menuEventSourceProvider, progressTrackerProvider, menuNavigationStateProvider, pageTypeProvider, pageTagProvider);
  }

  /**
   * This is static so the module call can be made with values already in hand. The method name
   * differs from the module's provideHomeViewModel, but it only forwards to it.
   */
  public static TvHomeViewModel providePresenter(HomeModule instance, HomeInteractor interactor,
      HomeRouter router, HomeAnalytics analytics, Coordinator coordinator,
      GradientBackgroundEvent gradientEvent, MenuEventSource menuEventSource,
      PlaybackProgressTracker progressTracker, MenuNavigationState menuNavigationState, String pageType, String pageTag) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeViewModel(interactor, router, analytics, coordinator, gradientEvent, menuEventSource, progressTracker, menuNavigationState, pageType, pageTag));
  }

  @Override
  public TvHomeViewModel get() {
    // Each call resolves all ten providers afresh. Whether that yields new or shared objects
    // depends on the bindings behind the providers, not on this factory.
    return providePresenter(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), coordinatorProvider.get(), gradientEventProvider.get(), menuEventSourceProvider.get(), progressTrackerProvider.get(), menuNavigationStateProvider.get(), pageTypeProvider.get(), pageTagProvider.get());
  }
}
