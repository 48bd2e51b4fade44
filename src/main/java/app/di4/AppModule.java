/*
 * Provider methods that build a new instance on each call. provideUseCase assembles an
 * AppInfoViewModel from the service, bridge, settings and menu-event dependencies the graph passes
 * in.
 */
package app.di4;

import android.app.Application;

import app.ui.info.AppInfoViewModel;
import bridge.BridgeApi;
import bridge.BridgeApiImpl;
import app.dralerel.MenuEventSource;
import service.ServiceClient;
import service.ServiceClientImpl;
import app.settings.SettingsNavigator;
import app.settings.SettingsNavigatorImpl;

/**
 * The provider methods for Dagger containers
 */
public class AppModule {
    /**
     * Returns a new SettingsNavigatorImpl built from the given Application on every call.
     */
    SettingsNavigator provideStorage(Application application) {
        return new SettingsNavigatorImpl(application);
    }

    ServiceClient provideService() {
        return new ServiceClientImpl();
    }

    BridgeApi provideBridge() {
        return new BridgeApiImpl();
    }

    AppInfoViewModel provideUseCase(ServiceClient api, BridgeApi bridge, SettingsNavigator storage,
                                    MenuEventSource analytics) {
        return new AppInfoViewModel(api, bridge, storage, analytics);
    }
}
