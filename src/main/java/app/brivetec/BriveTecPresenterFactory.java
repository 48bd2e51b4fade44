/*
 * Assembles a BriveTecViewModel by calling BriveTecModule.createBriveTecPresenter with nine
 * dependencies. On each get, every provider is read once, left to right in constructor order, and
 * the values pass straight through providePresenter; a null from the module throws instead of
 * being injected. Several input types match what the sibling factories produce:
 * BriveTecInteractorFactory, BriveTecRouterFactory, BriveTecAnalyticsFactory,
 * BriveTecTrackerFactory and TvFlagFactory.
 */
package app.brivetec;

import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalytics;
import com.cylara.commonui.components.ui.brands.interactor.BriveTecInteractor;
import com.cylara.commonui.components.ui.brands.router.BriveTecRouter;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;

import app.zaldavan.BriveTecViewModel;
import app.dralerel.MenuEventSource;
import app.playback.PlaybackProgressTracker;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import scheduling.Schedulers;
import gardatix.coordinator.Coordinator;
import javax.inject.Provider;

public final class BriveTecPresenterFactory implements Factory<BriveTecViewModel> {
  private final BriveTecModule module;

  private final Provider<BriveTecInteractor> interactorProvider;

  private final Provider<BriveTecRouter> routerProvider;

  private final Provider<BriveTecAnalytics> analyticsProvider;

  private final Provider<GradientBackgroundEvent> backgroundEventProvider;

  private final Provider<Coordinator> coordinatorProvider;

  /**
   * Although the field name ends in Provider, the value handed on is the Schedulers instance it
   * yields.
   */
  private final Provider<Schedulers> schedulerProvider;

  /**
   * Passed through unchanged; LanguagePresenter uses the same MenuEventSource type to expand,
   * collapse and focus the menu.
   */
  private final Provider<MenuEventSource> menuEventSourceProvider;

  private final Provider<PlaybackProgressTracker> trackerProvider;

  /**
   * Holds a boxed Boolean; get unboxes it for providePresenter, so a null from this provider
   * throws a NullPointerException there.
   */
  private final Provider<Boolean> brandFromMenuProvider;

  /**
   * Only stores the providers without calling any of them, so no dependency is created at
   * construction time.
   */
  public BriveTecPresenterFactory(BriveTecModule module,
      Provider<BriveTecInteractor> interactorProvider,
      Provider<BriveTecRouter> routerProvider,
      Provider<BriveTecAnalytics> analyticsProvider,
      Provider<GradientBackgroundEvent> backgroundEventProvider,
      Provider<Coordinator> coordinatorProvider,
      Provider<Schedulers> schedulerProvider,
      Provider<MenuEventSource> menuEventSourceProvider,
      Provider<PlaybackProgressTracker> trackerProvider,
      Provider<Boolean> brandFromMenuProvider) {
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
      Provider<BriveTecInteractor> interactorProvider,
      Provider<BriveTecRouter> routerProvider,
      Provider<BriveTecAnalytics> analyticsProvider,
      Provider<GradientBackgroundEvent> backgroundEventProvider,
      Provider<Coordinator> coordinatorProvider,
      Provider<Schedulers> schedulerProvider,
      Provider<MenuEventSource> menuEventSourceProvider,
      Provider<PlaybackProgressTracker> trackerProvider,
      Provider<Boolean> brandFromMenuProvider) {
    // Equivalent to the constructor; it just calls new with the same ten arguments.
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
      Coordinator coordinator, Schedulers schedulerProvider,
      MenuEventSource menuEventSource, PlaybackProgressTracker trackerProvider,
      boolean brandFromMenu) {
    // Forwards the nine values unchanged; checkNotNullFromProvides throws a NullPointerException
    // if createBriveTecPresenter returns null.
    return Preconditions.checkNotNullFromProvides(module.createBriveTecPresenter(interactor, router, analytics, backgroundEvent, coordinator, schedulerProvider, menuEventSource, trackerProvider, brandFromMenu));
  }

  @Override
  public BriveTecViewModel get() {
    // Each call reads all nine providers afresh, in argument order; an exception from any one
    // stops the remaining providers from being read and the module from being called.
    return providePresenter(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), backgroundEventProvider.get(), coordinatorProvider.get(), schedulerProvider.get(), menuEventSourceProvider.get(), trackerProvider.get(), brandFromMenuProvider.get());
  }
}
