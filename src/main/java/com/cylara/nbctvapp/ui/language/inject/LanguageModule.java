/*
 * Builds the parts of the language screen: an interactor over the app data source, a router, an
 * analytics object tied to the Application, and the view model that combines those three with the
 * data source and the menu controller. Each method constructs a new object on every call and the
 * module keeps no state, so any sharing of instances is left to the code that calls these methods.
 */
package com.cylara.nbctvapp.ui.language.inject;

import android.app.Application;

import com.cylara.commonui.components.ui.language.analytics.LanguageAnalytics;
import com.cylara.commonui.components.ui.language.analytics.LanguageAnalyticsImpl;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractor;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractorImpl;
import com.cylara.data.AppDataSource;
import com.cylara.nbctvapp.ui.language.router.LanguageRouter2;
import com.cylara.nbctvapp.ui.language.router.LanguageRouterImpl;
import com.cylara.nbctvapp.ui.language.viewmodel.LanguageViewModel2;
import com.cylara.nbctvapp.ui.main.helper.MenuController;

public class LanguageModule {
    LanguageInteractor provideLanguageInteractor(AppDataSource appDataSource) {
        return new LanguageInteractorImpl(appDataSource);
    }

    LanguageRouter2 provideLanguageRouter() {
        return new LanguageRouterImpl();
    }

    LanguageAnalytics provideLanguageAnalytics(Application application) {
        return new LanguageAnalyticsImpl(application);
    }

    LanguageViewModel2 provideLanguageViewModel(LanguageInteractor interactor,
                                                LanguageRouter2 router,
                                                LanguageAnalytics analytics,
                                                AppDataSource appDataSource,
                                                MenuController menuController) {
        return new LanguageViewModel2(interactor, router, analytics,
                appDataSource, menuController);
    }

}
