/*
 * Creates core dependencies, a new object per call. Three methods are static and are called
 * directly as CoreModule methods by the factories, needing no module object; provideDataSource is
 * an instance method, which is why DataSourceFactory keeps a CoreModule. provideRepository passes
 * its four arguments to SettingsItemViewModel unchanged.
 */
package app.injection2;

import android.app.Application;

import app.analytics4.EventLogger;
import app.analytics4.EventLoggerImpl;
import app.feature.FeatureContract;
import app.feature.FeatureContractImpl;
import app.dralerel.MenuEventSource;
import app.network.NetworkClient;
import app.network.NetworkClientImpl;
import app.settings.SettingsItemViewModel;

/**
 * Module for providing all dependencies of a Core module.
 */
public class CoreModule {
    static EventLogger provideStorage(Application application) {
        return new EventLoggerImpl(application);
    }

    static NetworkClient provideClient() {
        return new NetworkClientImpl();
    }

    static SettingsItemViewModel provideRepository(FeatureContract dataSource, NetworkClient client, EventLogger storage, MenuEventSource gateway) {
        return new SettingsItemViewModel(dataSource, client, storage, gateway);
    }

    FeatureContract provideDataSource() {
        return new FeatureContractImpl();
    }
}
