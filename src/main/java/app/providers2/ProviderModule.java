/*
 * Instance methods that construct the presenter-layer dependencies, each returning a new object
 * per call; the factories in this package hold a ProviderModule, call these methods and null-check
 * the result. providePresenter forwards its six arguments to the HomeViewModel constructor in the
 * same order, and MenuEventSource and ResourceProvider are taken as arguments rather than created
 * here.
 */
package app.providers2;

import android.app.Application;

import app.analytics.home.MenuProfileAnalytics;
import app.analytics.home.MenuProfileAnalyticsImpl;
import auth2.AuthRouter2;
import auth2.AuthRouterImpl;
import app.config5.ResourceProvider;
import app.dralerel.MenuEventSource;
import app.profile2.MyProfileEventsSubject;
import app.stub.StubContract;
import app.stub.StubContractImpl;
import viewmodel.HomeViewModel;

/**
 * Module for providing all dependencies of a Presenter module.
 */
public class ProviderModule {
    MenuProfileAnalytics provideLocalStore(Application application) {
        return new MenuProfileAnalyticsImpl(application);
    }

    StubContract provideRemoteSource() {
        return new StubContractImpl();
    }

    MyProfileEventsSubject provideSettings() {
        return new MyProfileEventsSubject();
    }

    AuthRouter2 provideConfig() {
        return new AuthRouterImpl();
    }

    HomeViewModel providePresenter(StubContract source, AuthRouter2 config, MenuProfileAnalytics storage, MenuEventSource gateway, MyProfileEventsSubject settings, ResourceProvider provider) {
        return new HomeViewModel(source, config, storage, gateway, settings, provider);
    }
}
