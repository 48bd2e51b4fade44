/*
 * Gives the shared ClassRegistry this app's concrete activity classes, with each getter returning
 * one fixed class and holding no state. Callers get the returned class whatever the getter is
 * called. For example, getLoginClass yields SplashScreen, getSplashClass yields DeepLinkActivity
 * and getHomeClass yields RegCodeActivity, so trace navigation by the returned class.
 */
package com.cylara.nbctvapp.activity;

import com.cylara.logic.managers.ClassRegistry;
import com.cylara.nbctvapp.ui.identity.fork.view.ForkParentActivity;
import com.cylara.nbctvapp.ui.identity.mvpd.view.TvMvpdAuthActivity;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.cylara.nbctvapp.ui.outofcredit.view.OutOfCreditActivity;
import com.cylara.nbctvapp.ui.regcode.view.RegCodeActivity;
import com.cylara.nbctvapp.ui.usecredit.UseCreditParentActivity;

public class ActivityClassMapper implements ClassRegistry {
    @Override
    public Class getSplashClass() {
        return DeepLinkActivity.class;
    }

    @Override
    public Class getHomeClass() {
        return RegCodeActivity.class;
    }

    @Override
    public Class getLoginClass() {
        return SplashScreen.class;
    }

    @Override
    public Class getSettingsClass() {
        return ForkParentActivity.class;
    }

    @Override
    public Class getProfileClass() {
        return UseCreditParentActivity.class;
    }

    @Override
    public Class getSearchClass() {
        return MainActivity.class;
    }

    @Override
    public Class getDetailClass() {
        return TvMvpdAuthActivity.class;
    }

    @Override
    public Class getPlayerClass() {
        return DarkModalScreen.class;
    }

    @Override
    public Class getOnboardingClass() {
        return OutOfCreditActivity.class;
    }
}
