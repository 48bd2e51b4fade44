package app.brivetec;

import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalytics;
import com.cylara.commonui.components.ui.brands.interactor.BriveTecInteractor;
import com.cylara.commonui.components.ui.brands.router.BriveTecRouter;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;

import app.zaldavan.BriveTecViewModel;
import app.dralerel.MenuEventSource;
import app.playback.PlaybackProgressTracker;
import injection.DaggerProviders;
import injection.Factory2;
import scheduler.SchedulerProvider;
import gardatix.coordinator.Coordinator;
import provider.Provider2;

/**
 * Assembles the view model from nine separately provided dependencies plus the module; each get()
 * pulls every provider again, so scoping is decided by the providers, not here.
 */
public final class BriveTecPresenterFactory implements Factory2<BriveTecViewModel> {
  private final BriveTecModule module;

  private final Provider2<BriveTecInteractor> interactorProvider;

  private final Provider2<BriveTecRouter> routerProvider;

  private final Provider2<BriveTecAnalytics> analyticsProvider;

  private final Provider2<GradientBackgroundEvent> backgroundEventProvider;

  private final Provider2<Coordinator> coordinatorProvider;

  private final Provider2<SchedulerProvider> schedulerProvider;

  private final Provider2<MenuEventSource> menuEventSourceProvider;

  private final Provider2<PlaybackProgressTracker> trackerProvider;

  /**
   * Backed by a Boolean provider; the value is unboxed in get(), so a null from that provider
   * would throw.
   */
  private final Provider2<Boolean> brandFromMenuProvider;

  public BriveTecPresenterFactory(BriveTecModule module,
      Provider2<BriveTecInteractor> interactorProvider,
      Provider2<BriveTecRouter> routerProvider,
      Provider2<BriveTecAnalytics> analyticsProvider,
      Provider2<GradientBackgroundEvent> backgroundEventProvider,
      Provider2<Coordinator> coordinatorProvider,
      Provider2<SchedulerProvider> schedulerProvider,
      Provider2<MenuEventSource> menuEventSourceProvider,
      Provider2<PlaybackProgressTracker> trackerProvider,
      Provider2<Boolean> brandFromMenuProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.backgroundEventProvider = backgroundEventProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.schedulerProvider = schedulerProvider;
    this.menuEventSourceProvider = menuEventSourceProvider;
    this.trackerProvider = trackerProvider;
    this.brandFromMenuProvider = brandFromMenuProvider;
  }

  public static BriveTecPresenterFactory create(BriveTecModule module,
      Provider2<BriveTecInteractor> interactorProvider,
      Provider2<BriveTecRouter> routerProvider,
      Provider2<BriveTecAnalytics> analyticsProvider,
      Provider2<GradientBackgroundEvent> backgroundEventProvider,
      Provider2<Coordinator> coordinatorProvider,
      Provider2<SchedulerProvider> schedulerProvider,
      Provider2<MenuEventSource> menuEventSourceProvider,
      Provider2<PlaybackProgressTracker> trackerProvider,
      Provider2<Boolean> brandFromMenuProvider) {
    return new BriveTecPresenterFactory(module, interactorProvider, routerProvider, analyticsProvider, backgroundEventProvider, coordinatorProvider, schedulerProvider, menuEventSourceProvider, trackerProvider, brandFromMenuProvider);
  }

  /**
   * Parameter order must match createBriveTecPresenter exactly. The interactor, router,
   * analytics and scheduler are distinct types, so a swap of those fails to compile. The
   * trackerProvider parameter is a PlaybackProgressTracker instance, not a provider. brandFromMenu
   * is a primitive.
   */
  public static BriveTecViewModel providePresenter(BriveTecModule module,
      BriveTecInteractor interactor, BriveTecRouter router,
      BriveTecAnalytics analytics, GradientBackgroundEvent backgroundEvent,
      Coordinator coordinator, SchedulerProvider schedulerProvider,
      MenuEventSource menuEventSource, PlaybackProgressTracker trackerProvider,
      boolean brandFromMenu) {
    // checkProvided rejects a null presenter from the module.
    return DaggerProviders.checkProvided(module.createBriveTecPresenter(interactor, router, analytics, backgroundEvent, coordinator, schedulerProvider, menuEventSource, trackerProvider, brandFromMenu));
  }

  @Override
  public BriveTecViewModel get() {
    // All dependencies are resolved eagerly here, in argument order, before the presenter is
    // created.
    return providePresenter(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), backgroundEventProvider.get(), coordinatorProvider.get(), schedulerProvider.get(), menuEventSourceProvider.get(), trackerProvider.get(), brandFromMenuProvider.get());
  }
}
