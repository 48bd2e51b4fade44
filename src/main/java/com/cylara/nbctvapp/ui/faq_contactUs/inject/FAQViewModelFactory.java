/*
 * Provides FaqContactUsViewModel through Dagger's Factory interface. The constructor only stores
 * the module and four providers. get() resolves them in argument order (interactor, router,
 * analytics, MenuController) and hands the results to the module, which constructs the view model.
 * Nothing is cached, so every get() builds a new view model and asks each provider again.
 */
package com.cylara.nbctvapp.ui.faq_contactUs.inject;

import com.cylara.nbctvapp.ui.faq_contactUs.analytics.FAQContactUsAnalytics;
import com.cylara.nbctvapp.ui.faq_contactUs.interactor.FAQContactUsInteractor;
import com.cylara.nbctvapp.ui.faq_contactUs.router.FAQContactUsRouter;
import com.cylara.nbctvapp.ui.faq_contactUs.viewmodel.FaqContactUsViewModel;
import com.cylara.nbctvapp.ui.main.helper.MenuController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FAQViewModelFactory implements Factory<FaqContactUsViewModel> {
    private final FAQContactUsModule module;

    /**
     * Dependencies are held as providers rather than instances, so none is resolved until get()
     * runs.
     */
    private final Provider<FAQContactUsInteractor> interactorProvider;

    private final Provider<FAQContactUsRouter> routerProvider;

    private final Provider<FAQContactUsAnalytics> analyticsProvider;

    private final Provider<MenuController> helperProvider;

    public FAQViewModelFactory(FAQContactUsModule module, Provider<FAQContactUsInteractor> interactorProvider,
                               Provider<FAQContactUsRouter> routerProvider,
                               Provider<FAQContactUsAnalytics> analyticsProvider,
                               Provider<MenuController> helperProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * This static creator is equivalent to the constructor: it stores the providers and resolves
     * none of them.
     */
    public static FAQViewModelFactory create(FAQContactUsModule module,
                                             Provider<FAQContactUsInteractor> interactorProvider,
                                             Provider<FAQContactUsRouter> routerProvider,
                                             Provider<FAQContactUsAnalytics> analyticsProvider,
                                             Provider<MenuController> helperProvider) {
        return new FAQViewModelFactory(module, interactorProvider, routerProvider, analyticsProvider,
                helperProvider);
    }

    @Override
    public FaqContactUsViewModel get() {
        // Java evaluates these arguments left to right, so the interactor provider runs first and
        // the MenuController provider last. An exception from one provider stops the ones after it
        // and prevents the view model from being built.
        return proxyProvideFaqViewModel(module, interactorProvider.get(), routerProvider.get(),
                analyticsProvider.get(), helperProvider.get());
    }

    /**
     * This static path is for callers that already hold resolved dependencies. It passes the four
     * arguments to the module unchanged and returns the module's view model after Preconditions.f.
     */
    public static FaqContactUsViewModel proxyProvideFaqViewModel(FAQContactUsModule instance,
                                                                 FAQContactUsInteractor interactor,
                                                                 FAQContactUsRouter router,
                                                                FAQContactUsAnalytics analytics,
                                                                MenuController helper) {
        return Preconditions.f(instance.provideFaqViewModel(interactor, router, analytics, helper));
    }
}
