/*
 * get() resolves every provider in one pass, in field order, and hands the values to the static
 * provideViewModel. That method forwards them to module.provideBriveTecViewModel and passes the
 * result through Preconditions.f. Only the module and the providers are stored, so each call reads
 * every dependency again at that moment. The last value is unboxed from Boolean to a primitive on
 * the way through.
 */
package com.cylara.nbctvapp.ui.brand.inject;

import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalytics;
import com.cylara.commonui.components.ui.brands.interactor.BriveTecInteractor;
import com.cylara.commonui.components.ui.brands.router.BriveTecRouter;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.commonui.gardatix.preview.AnalyticsPlaybackListener;
import com.cylara.nbctvapp.ui.brand.viewmodel.BriveTecTvViewModel;
import com.cylara.nbctvapp.ui.main.helper.MenuController;
import com.cylara.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds BriveTecTvViewModel from nine injected dependencies via the module.
 */
public final class BriveTecViewModelFactory implements Factory<BriveTecTvViewModel> {
    private final BriveTecModule module;

    private final Provider<BriveTecInteractor> interactorProvider;

    private final Provider<BriveTecRouter> routerProvider;

    private final Provider<BriveTecAnalytics> analyticsProvider;

    /**
     * Supplies the GradientBackgroundEvent handed to the view model alongside the router and
     * analytics.
     */
    private final Provider<GradientBackgroundEvent> gradientEventProvider;

    private final Provider<GardatixCoordinator> coordinatorProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Supplies the MenuController that provideViewModel passes on as its gradientHelper argument.
     */
    private final  Provider<MenuController> gradientHelperProvider;
    /**
     * Supplies the AnalyticsPlaybackListener passed into the view model as previewListener.
     */
    private final Provider<AnalyticsPlaybackListener> previewProvider;
    /**
     * Its Boolean is unboxed when passed to provideViewModel's boolean parameter, so a null value
     * would throw NullPointerException inside get().
     */
    private final Provider<Boolean> isTvProvider;

    /**
     * Stores the providers without calling them, so nothing is built until get() runs; the
     * parameter order is the same as in create and in the field list.
     */
    public BriveTecViewModelFactory(BriveTecModule module, Provider<BriveTecInteractor> interactorProvider, Provider<BriveTecRouter> routerProvider, Provider<BriveTecAnalytics> analyticsProvider, Provider<GradientBackgroundEvent> gradientEventProvider, Provider<GardatixCoordinator> coordinatorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<MenuController>  gradientHelperProvider, Provider<AnalyticsPlaybackListener> previewProvider, Provider<Boolean> isTvProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.gradientEventProvider = gradientEventProvider;
        this.coordinatorProvider = coordinatorProvider;
        this.schedulerProvider = schedulerProvider;
        this.gradientHelperProvider = gradientHelperProvider;
        this.previewProvider = previewProvider;
        this.isTvProvider = isTvProvider;
    }

    /**
     * Static entry point that only forwards to the constructor and adds no checks of its own.
     */
    public static BriveTecViewModelFactory create(BriveTecModule module, Provider<BriveTecInteractor> interactorProvider, Provider<BriveTecRouter> routerProvider, Provider<BriveTecAnalytics> analyticsProvider, Provider<GradientBackgroundEvent> gradientEventProvider, Provider<GardatixCoordinator> coordinatorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<MenuController> gradientHelperProvider, Provider<AnalyticsPlaybackListener> previewProvider, Provider<Boolean> isTvProvider) {
        return new BriveTecViewModelFactory(module, interactorProvider, routerProvider, analyticsProvider, gradientEventProvider, coordinatorProvider, schedulerProvider, gradientHelperProvider, previewProvider, isTvProvider);
    }

    public static BriveTecTvViewModel provideViewModel(BriveTecModule module, BriveTecInteractor interactor, BriveTecRouter router, BriveTecAnalytics analytics, GradientBackgroundEvent gradientBackgroundEvent, GardatixCoordinator coordinator, SchedulerProvider schedulerProvider, MenuController gradientHelper, AnalyticsPlaybackListener previewListener, boolean isTv) {
        // Argument order must match provideBriveTecViewModel; several parameters share types
        // with nearby ones, so a swap would still compile.
        return Preconditions.f(module.provideBriveTecViewModel(interactor, router, analytics, gradientBackgroundEvent, coordinator, schedulerProvider, gradientHelper, previewListener, isTv));
    }

    @Override
    public BriveTecTvViewModel get() {
        // The providers are invoked in argument order, from interactor to isTv, so any provider
        // with side effects runs in that sequence.
        return provideViewModel(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), gradientEventProvider.get(), coordinatorProvider.get(), schedulerProvider.get(), gradientHelperProvider.get(), previewProvider.get(), isTvProvider.get());
    }
}
