/*
 * Supplies a LanguageViewModel2 on each get call by resolving five providers and passing their
 * results to LanguageModule.provideLanguageViewModel. The five providers give the interactor, the
 * router, the analytics object, the app data source and the menu controller. The dependencies are
 * fetched only when get runs, not when the factory is built. The create method builds the factory.
 * The static proxy method performs the module call and can be used on its own with ready-made
 * arguments.
 */
package com.cylara.nbctvapp.ui.language.inject;

import com.cylara.commonui.components.ui.language.analytics.LanguageAnalytics;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractor;
import com.cylara.data.AppDataSource;
import com.cylara.nbctvapp.ui.language.router.LanguageRouter2;
import com.cylara.nbctvapp.ui.language.viewmodel.LanguageViewModel2;
import com.cylara.nbctvapp.ui.main.helper.MenuController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageViewModelFactory implements Factory<LanguageViewModel2> {
    private final LanguageModule module;

    private final Provider<LanguageInteractor> interactorProvider;

    private final Provider<LanguageRouter2> routerProvider;

    private final Provider<LanguageAnalytics> analyticsProvider;

    private final Provider<AppDataSource> dataProvider;

    /**
     * Supplies the MenuController, the last argument of the view model constructor.
     */
    private final Provider<MenuController> helperProvider;

    /**
     * Stores the module and the providers only, and resolves nothing until get is called.
     */
    public LanguageViewModelFactory(LanguageModule module,
                                    Provider<LanguageInteractor> interactorProvider,
                                    Provider<LanguageRouter2> routerProvider,
                                    Provider<LanguageAnalytics> analyticsProvider,
                                    Provider<AppDataSource> dataProvider,
                                    Provider<MenuController> helperProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.dataProvider = dataProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public LanguageViewModel2 get() {
        // Each provider is called once per get, in the parameter order of
        // provideLanguageViewModel: interactor, router, analytics, data source, then menu
        // controller.
        return proxyProvideLanguageViewModel(module, interactorProvider.get(), routerProvider.get(),
                analyticsProvider.get(), dataProvider.get(), helperProvider.get());
    }

    public static LanguageViewModelFactory create(LanguageModule module,
                                                  Provider<LanguageInteractor> interactorProvider,
                                                  Provider<LanguageRouter2> routerProvider,
                                                  Provider<LanguageAnalytics> analyticsProvider,
                                                  Provider<AppDataSource> dataProvider,
                                                  Provider<MenuController> helperProvider) {
        return new LanguageViewModelFactory(module, interactorProvider, routerProvider,
                analyticsProvider, dataProvider, helperProvider);
    }

    public static LanguageViewModel2 proxyProvideLanguageViewModel(LanguageModule instance,
                                                                   LanguageInteractor languageInteractor,
                                                                   LanguageRouter2 languageRouter,
                                                                   LanguageAnalytics languageAnalytics,
                                                                   AppDataSource appDataSource,
                                                                   MenuController menuController) {
        // Every argument is passed to the module unchanged and in the order it arrives here.
        return Preconditions.f(instance.provideLanguageViewModel(languageInteractor, languageRouter, languageAnalytics,
                appDataSource, menuController));
    }
}
