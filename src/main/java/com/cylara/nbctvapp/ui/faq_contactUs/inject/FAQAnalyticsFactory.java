/*
 * Supplies the FAQ analytics object through Dagger's Factory interface. It holds the module and an
 * Application provider, and each get() pulls the current Application and asks the module to build
 * the analytics instance. Nothing here caches the result, so every get() calls the module again.
 */
package com.cylara.nbctvapp.ui.faq_contactUs.inject;

import android.app.Application;

import com.cylara.nbctvapp.ui.faq_contactUs.analytics.FAQContactUsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FAQAnalyticsFactory implements Factory<FAQContactUsAnalytics> {
    private final FAQContactUsModule module;

    private final Provider<Application> applicationProvider;

    public FAQAnalyticsFactory(FAQContactUsModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static FAQAnalyticsFactory create(FAQContactUsModule module,
                                                      Provider<Application> applicationProvider) {
        return new FAQAnalyticsFactory(module, applicationProvider);
    }

    @Override
    public FAQContactUsAnalytics get() {
        return proxyProvideFaqAnalytics(module, applicationProvider.get());}

    /**
     * This static form lets a caller pass the module and Application directly, without a Provider.
     * The module's result goes through Preconditions.f before it is returned.
     */
    public static FAQContactUsAnalytics proxyProvideFaqAnalytics(FAQContactUsModule instance, Application
            application) {
        return Preconditions.f(instance.provideFaqAnalytics(application));
    }
}
