/*
 * Builds a HomeViewModel on each get() by resolving ten providers and passing their values, in a
 * fixed order, to HomeModule.provideHomeViewModel. The inputs include the interactor, router and
 * analytics, a Coordinator, a GradientBackgroundEvent, the menu event source and navigation state,
 * a PlaybackProgressTracker and two Strings. A null module result throws NullPointerException.
 */
package app.home.factory;

import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor;
import com.cylara.commonui.components.ui.home.router.HomeRouter;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;

import home.HomeViewModel;
import app.dralerel.MenuEventSource;
import app.dralerel.MenuNavigationState;
import app.playback.PlaybackProgressTracker;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import gardatix.coordinator.Coordinator;
import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {
    private final HomeModule module;
    private final Provider<HomeInteractor> interactorProvider;
    private final Provider<HomeRouter> routerProvider;
    private final Provider<HomeAnalytics> analyticsProvider;
    /**
     * Supplies the Coordinator that provideHomeViewModel receives as authFlowManager.
     */
    private final Provider<Coordinator> authProvider;
    private final Provider<GradientBackgroundEvent> eventProvider;
    private final Provider<MenuEventSource> menuEventSourceProvider;
    private final Provider<PlaybackProgressTracker> progressTrackerProvider;
    private final Provider<MenuNavigationState> navigationStateProvider;
    /**
     * Both String providers have the same type, so only their position tells them apart. This one
     * feeds cmsVideoParseKey and the next one feeds parental. Swapping them in the constructor
     * call would still compile but would mix up the two values.
     */
    private final Provider<String> stringProvider;
    private final Provider<String> stringTwoProvider;

    public HomeViewModelFactory(HomeModule module, Provider<HomeInteractor> interactorProvider, Provider<HomeRouter> routerProvider, Provider<HomeAnalytics> analyticsProvider, Provider<Coordinator> authProvider, Provider<GradientBackgroundEvent> eventProvider, Provider<MenuEventSource> menuEventSourceProvider, Provider<PlaybackProgressTracker> progressTrackerProvider, Provider<MenuNavigationState> navigationStateProvider, Provider<String> stringProvider, Provider<String> stringTwoProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.authProvider = authProvider;
        this.eventProvider = eventProvider;
        this.menuEventSourceProvider = menuEventSourceProvider;
        this.progressTrackerProvider = progressTrackerProvider;
        this.navigationStateProvider = navigationStateProvider;
        this.stringProvider = stringProvider;
        this.stringTwoProvider = stringTwoProvider;
    }

    public static HomeViewModelFactory create(HomeModule module, Provider<HomeInteractor> interactorProvider, Provider<HomeRouter> routerProvider, Provider<HomeAnalytics> analyticsProvider, Provider<Coordinator> authProvider, Provider<GradientBackgroundEvent> eventProvider, Provider<MenuEventSource> menuEventSourceProvider, Provider<PlaybackProgressTracker> progressTrackerProvider, Provider<MenuNavigationState> navigationStateProvider, Provider<String> stringProvider, Provider<String> stringTwoProvider) {
        return new HomeViewModelFactory(module, interactorProvider, routerProvider, analyticsProvider, authProvider, eventProvider, menuEventSourceProvider, progressTrackerProvider, navigationStateProvider, stringProvider, stringTwoProvider);
    }

    /**
     * The static form lets callers that already hold all the resolved values get the same
     * null-checked module result without creating a factory.
     */
    public static HomeViewModel provideHomeViewModel(HomeModule module, HomeInteractor interactor, HomeRouter router, HomeAnalytics analytics, Coordinator authFlowManager, GradientBackgroundEvent backgroundEvent, MenuEventSource draleRelEventBus, PlaybackProgressTracker playerEventProcessor, MenuNavigationState navigationStateRegisterer, String cmsVideoParseKey, String parental) {
        return Preconditions.checkNotNull(module.provideHomeViewModel(interactor, router, analytics, authFlowManager, backgroundEvent, draleRelEventBus, playerEventProcessor, navigationStateRegisterer, cmsVideoParseKey, parental));
    }

    @Override
    public HomeViewModel get() {
        // Each provider is resolved once per call, left to right, and that order must stay in step
        // with provideHomeViewModel's parameter list.
        return provideHomeViewModel(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), authProvider.get(), eventProvider.get(), menuEventSourceProvider.get(), progressTrackerProvider.get(), navigationStateProvider.get(), stringProvider.get(), stringTwoProvider.get());
    }
}
