/*
 * Supplies AboutViewModel by pulling the interactor, router, analytics and menu event source from
 * their providers each time get is called, then building the view model through the module.
 * Nothing is cached here, so whether two view models share collaborators depends on how each
 * provider is scoped. Dagger's not-null check guards the module's result.
 */
package com.cylara.nbctvapp.ui.about.di;

import javax.inject.Provider;

import com.cylara.nbctvapp.ui.about.analytics.AboutAnalytics;
import com.cylara.nbctvapp.ui.about.interactor.AboutInteractor;
import com.cylara.nbctvapp.ui.about.router.AboutRouter;
import com.cylara.nbctvapp.ui.about.viewmodel.AboutViewModel;
import app.dralerel.MenuEventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactory implements Factory<AboutViewModel> {

    private final Provider<AboutInteractor> interactorProvider;
    private final Provider<AboutRouter> routerProvider;
    private final Provider<AboutAnalytics> analyticsProvider;
    private final Provider<MenuEventSource> helperProvider;

    public ViewModelFactory(
            Provider<AboutInteractor> interactorProvider,
            Provider<AboutRouter> routerProvider,
            Provider<AboutAnalytics> analyticsProvider,
            Provider<MenuEventSource> helperProvider) {
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.helperProvider = helperProvider;
    }

    public static ViewModelFactory create(
            Provider<AboutInteractor> interactorProvider,
            Provider<AboutRouter> routerProvider,
            Provider<AboutAnalytics> analyticsProvider,
            Provider<MenuEventSource> helperProvider
            ) {
        return new ViewModelFactory(interactorProvider, routerProvider, analyticsProvider, helperProvider);
    }

    @Override
    public AboutViewModel get() {
        // Providers are read in the same order as the view model's constructor parameters; a
        // provider that fails stops the build before any later provider is read.
        return provideViewModel(
                interactorProvider.get(),
                routerProvider.get(),
                analyticsProvider.get(),
                helperProvider.get());
    }

    public static AboutViewModel provideViewModel(
            AboutInteractor interactor,
            AboutRouter router,
            AboutAnalytics aboutAnalytics,
            MenuEventSource helper) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null view model.
        return Preconditions.checkNotNullFromProvides(AboutModule.provideViewModel(interactor, router, aboutAnalytics, helper));
    }
}
