/*
 * Supplies the My Profile screen's objects, building a new instance on every call.
 * provideViewModel assembles the view model from the interactor, router, analytics, menu
 * controller, action helper and resource provider. The factory classes in this package call these
 * methods and throw if any returns null.
 */
package com.cylara.nbctvapp.ui.myprofile.inject;

import android.app.Application;

import com.cylara.logic.utils.ResourceProvider;
import com.cylara.nbctvapp.ui.main.helper.MenuController;
import com.cylara.nbctvapp.ui.myprofile.analytics.MyProfileAnalytics;
import com.cylara.nbctvapp.ui.myprofile.analytics.MyProfileAnalyticsImpl;
import com.cylara.nbctvapp.ui.myprofile.helper.ProfileActionHelper;
import com.cylara.nbctvapp.ui.myprofile.interactor.ProfileInteractor;
import com.cylara.nbctvapp.ui.myprofile.interactor.ProfileInteractorImpl;
import com.cylara.nbctvapp.ui.myprofile.router.ProfileRouter;
import com.cylara.nbctvapp.ui.myprofile.router.ProfileRouterImpl;
import com.cylara.nbctvapp.ui.myprofile.viewmodel.MyProfileViewModel;

public class MyProfileModule {

    /**
     * Analytics is the only object here that needs the Application, which its factory takes from a
     * provider.
     */
    MyProfileAnalytics provideAnalytics(Application application) {
        return new MyProfileAnalyticsImpl(application);
    }

    ProfileInteractor provideInteractor() {
        return new ProfileInteractorImpl();
    }

    ProfileActionHelper provideHelper() {
        return new ProfileActionHelper();
    }

    ProfileRouter provideRouter() {
        return new ProfileRouterImpl();
    }

    /**
     * Parameter order follows the view model constructor; ProfileViewModelFactory passes its
     * resolved providers in this same order.
     */
    MyProfileViewModel provideViewModel(
            ProfileInteractor profileInteractor,
            ProfileRouter profileRouter,
            MyProfileAnalytics profileAnalytics,
            MenuController menuController,
            ProfileActionHelper profileActionHelper,
            ResourceProvider resourceProvider
    ) {
        return new MyProfileViewModel(
                profileInteractor,
                profileRouter,
                profileAnalytics,
                menuController,
                profileActionHelper,
                resourceProvider
        );
    }
}
