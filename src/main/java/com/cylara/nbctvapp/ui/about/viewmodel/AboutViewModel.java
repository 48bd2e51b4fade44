/*
 * Connects the About screen's clicks to navigation and analytics, and drives the side menu through
 * a MenuEventSource. Each on…Clicked method first asks the router to open a page, then records a
 * trackEvent with the page label and the category "Settings". The pause, resume and stop helpers
 * change the menu's secondary title, its collapse or expansion, and its focus.
 */
package com.cylara.nbctvapp.ui.about.viewmodel;

import android.os.Handler;

import com.cylara.commonui.components.base.interactor.Interactor;
import com.cylara.commonui.components.base.viewmodel.BaseViewModel;
import app.config2.EnvConfig;
import com.cylara.nbctvapp.ui.about.analytics.AboutAnalytics;
import com.cylara.nbctvapp.ui.about.router.AboutRouter;
import app.dralerel.MenuEventSource;
import app.dralerel.MenuEvent;

/**
 * ViewModel of the About screen: opens the policy pages through the router and tracks the clicks.
 */
public class AboutViewModel extends BaseViewModel<AboutRouter, Interactor, AboutAnalytics> {

    /**
     * Shared menu helper; every menu-related method in this class forwards to it.
     */
    public final MenuEventSource pageHelper;

    public AboutViewModel(final Interactor interactor, final AboutRouter router, AboutAnalytics analytics, MenuEventSource pageHelper) {
        super(interactor, router, analytics);
        this.pageHelper = pageHelper;
    }

    public void pauseHelper() {
        this.pageHelper.clearSecondaryTitle();
    }

    public void resumeHelper() {
        this.pageHelper.collapseMenuShowMvpdLogo();
    }

    /**
     * Both base-class hooks are empty, so this ViewModel loads nothing.
     */
    @Override
    public void initialize() {
    }

    @Override
    protected void reload() {

    }

    public void stopHelper() {
        this.pageHelper.expandMenu();
        // focus the menu after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageHelper.focusMenu();
            }
        }, 400);
    }

    public void onCaNoticeClicked() {
        getRouter().showCaNotice();

        getAnalytics().trackEvent("CA Notice", "Settings");
    }

    public void onDoNotSellClicked() {
        getRouter().showDoNotSell();

        // Only this page also records a trackAction, labelled with the app name from EnvConfig,
        // before the usual trackEvent.
        getAnalytics().trackAction("Do Not Sell My Personal Information", EnvConfig.getInstance().getBffAppName());
        getAnalytics().trackEvent("Do Not Sell My Personal Information", "Settings");
    }

    public void onNielsenClicked() {
        getRouter().showNielsenInfo();

        getAnalytics().trackEvent("About Nielsen Measurement and Your Choices", "Settings");
    }

    public void onPrivacyClicked() {
        getRouter().showPrivacyPolicy();

        getAnalytics().trackEvent("Privacy Policy", "Settings");
    }

    public void onTermsClicked() {
        getRouter().showTermsOfUse();

        getAnalytics().trackEvent("Terms of Use", "Settings");
    }

    public void onVideoViewingPolicyClicked() {
        getRouter().showVideoViewingPolicy();

        getAnalytics().trackEvent("Video Viewing Policy", "Settings");
    }

    public void setMenuEvent(MenuEvent menuEvent) {
        this.pageHelper.postEvent(menuEvent);
    }

    public void trackAboutPageView() {
        getAnalytics().trackEvent("About", "Settings");
    }
}
