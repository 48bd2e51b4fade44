/*
 * Builds the About screen's dependencies: an interactor, a router, an analytics wrapper around the
 * Application, and a view model that combines these three with a menu event source. Every provider
 * returns a new instance on each call. provideInteractor is the only instance method, so callers
 * need a module object for it, while the other providers are static.
 */
package com.cylara.nbctvapp.ui.about.di;

import android.app.Application;

import com.cylara.nbctvapp.ui.about.analytics.AboutAnalytics;
import com.cylara.nbctvapp.ui.about.analytics.AboutAnalyticsImpl;
import com.cylara.nbctvapp.ui.about.interactor.AboutInteractor;
import com.cylara.nbctvapp.ui.about.interactor.AboutInteractorImpl;
import com.cylara.nbctvapp.ui.about.router.AboutRouter;
import com.cylara.nbctvapp.ui.about.router.AboutRouterImpl;
import com.cylara.nbctvapp.ui.about.viewmodel.AboutViewModel;
import app.dralerel.MenuEventSource;

public class AboutModule {

    AboutInteractor provideInteractor() {
        return new AboutInteractorImpl();
    }

    static AboutRouter provideRouter() {
        return new AboutRouterImpl();
    }

    static AboutAnalytics provideAnalytics(Application application) {
        return new AboutAnalyticsImpl(application);
    }

    /**
     * The view model receives its collaborators in the order interactor, router, analytics, menu
     * event source. Keep that order in step with the ViewModelFactory that calls this method.
     */
    static AboutViewModel provideViewModel(
                    AboutInteractor aboutInteractor,
                    AboutRouter router,
                    AboutAnalytics aboutAnalytics,
                    MenuEventSource helper

    ) {

        return new AboutViewModel(aboutInteractor, router, aboutAnalytics, helper);
    }
}
