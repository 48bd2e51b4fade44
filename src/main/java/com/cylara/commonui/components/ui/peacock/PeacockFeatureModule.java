/*
 * Keeps the application and builds new analytics, router and interactor objects on each call; the
 * interactor receives its data manager and schedulers as arguments instead of getting them from
 * the module.
 */
package com.cylara.commonui.components.ui.peacock;

import android.app.Application;
import android.content.Context;

import app.playback3.PlaybackControls;

import com.cylara.commonui.components.ui.peacock.analytics.PeacockAnalytics;
import com.cylara.commonui.components.ui.peacock.analytics.PeacockAnalyticsImpl;
import com.cylara.commonui.components.ui.peacock.interactor.PeacockInteractor;
import com.cylara.commonui.components.ui.peacock.interactor.PeacockInteractorImpl;
import com.cylara.commonui.components.ui.peacock.router.PeacockRouter;
import com.cylara.commonui.components.ui.peacock.router.PeacockRouterImpl;

import scheduling.Schedulers;

/**
 * Creates the analytics, interactor and router used by this feature.
 */
public class PeacockFeatureModule {

    private final Application application;

    public PeacockFeatureModule(Context context) {
        // In an Android app getApplicationContext returns the Application object, which makes the
        // cast hold; keeping it instead of the passed context means the module holds no reference
        // to an Activity or other short-lived context.
        this.application = (Application) context.getApplicationContext();
    }

    PeacockAnalytics createAnalytics() {
        return new PeacockAnalyticsImpl(application);
    }

    PeacockInteractor createInteractor(PlaybackControls dataManager, Schedulers schedulerProvider) {
        return new PeacockInteractorImpl(dataManager, schedulerProvider);
    }

    PeacockRouter createRouter() {
        return new PeacockRouterImpl(application);
    }
}
