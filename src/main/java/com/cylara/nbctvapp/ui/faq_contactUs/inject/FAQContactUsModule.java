/*
 * Holds the construction rules for the FAQ/Contact Us screen's collaborators, and the factory
 * classes in this package call it one method at a time. The interactor, router and analytics
 * objects are built independently. The view model is assembled from those three plus a
 * MenuController that comes from outside this module.
 */
package com.cylara.nbctvapp.ui.faq_contactUs.inject;

import android.app.Application;

import com.cylara.nbctvapp.ui.faq_contactUs.analytics.FAQContactUsAnalytics;
import com.cylara.nbctvapp.ui.faq_contactUs.analytics.FAQContactUsAnalyticsImpl;
import com.cylara.nbctvapp.ui.faq_contactUs.interactor.FAQContactUsInteractor;
import com.cylara.nbctvapp.ui.faq_contactUs.interactor.FAQContactUsInteractorImpl;
import com.cylara.nbctvapp.ui.faq_contactUs.router.FAQContactUsRouter;
import com.cylara.nbctvapp.ui.faq_contactUs.router.FAQContactUsRouterImpl;
import com.cylara.nbctvapp.ui.faq_contactUs.viewmodel.FaqContactUsViewModel;
import com.cylara.nbctvapp.ui.main.helper.MenuController;

public class FAQContactUsModule {
    /**
     * These methods are package-private, so only code in this inject package, such as the
     * factories, can call them. Each call returns a new object.
     */
    FAQContactUsInteractor provideFaqInteractor() {
        return new FAQContactUsInteractorImpl();
    }

    FAQContactUsRouter provideFaqRouter() {
        return new FAQContactUsRouterImpl();
    }

    FAQContactUsAnalytics provideFaqAnalytics(Application application) {
        return new FAQContactUsAnalyticsImpl(application);
    }

    /**
     * Callers must resolve the interactor, router, analytics and MenuController before this call.
     * They are passed to the constructor unchecked.
     */
    FaqContactUsViewModel provideFaqViewModel(FAQContactUsInteractor interactor,
                                              FAQContactUsRouter router,
                                              FAQContactUsAnalytics analytics,
                                              MenuController helper) {
        return new FaqContactUsViewModel( interactor, router, analytics, helper);
    }
}
