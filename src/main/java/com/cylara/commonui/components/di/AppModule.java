/*
 * Builds the app-wide objects handed out by the Dagger factories in this package, which call these
 * package-private methods directly. The graph runs from Application to Context, from Context to
 * Resources and SharedPreferences, and from Resources to AppConfigData, while the bind methods
 * hand concrete data classes back unchanged under their interfaces.
 */
package com.cylara.commonui.components.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.cylara.commonui.StringResources;
import com.cylara.config.AppConfigData;
import com.cylara.data.AppDataSource;
import com.cylara.data.DefaultDataRepository;
import com.cylara.data.local.prefs.PrefsDataSource;
import com.cylara.data.local.prefs.PrefsDataSourceImpl;
import app.config2.EnvConfig;
import app.core.manager.LaunchDarklyManager2;
import app.config5.DeviceType;
import com.cylara.utils.rx.AppSchedulerProvider;
import com.cylara.utils.rx.SchedulerProvider;

public class AppModule {

    /**
     * Reads platform, version and brand from string resources and two timeouts from
     * LaunchDarklyManager2, then passes them to AppConfigData in that positional order; both
     * timeouts are long, so swapping them would still compile.
     */
    AppConfigData provideConfig(Resources resources) {
        String platform = resources.getString(StringResources.config_platform);
        String version = resources.getString(StringResources.config_version);
        String brand = resources.getString(StringResources.app_config_brand);
        long launchDarklyTtl = LaunchDarklyManager2.getConfigStaleTimeout();
        long launchDarklyPoll = LaunchDarklyManager2.getConfigNeedsUpdateTimeout();

        return new AppConfigData(platform, version, brand, launchDarklyTtl, launchDarklyPoll);
    }


    DeviceType provideUtils() {
        return DeviceType.getInstance();
    }

    AppDataSource bindDataSource(DefaultDataRepository dataSourceImpl) {
        return dataSourceImpl;
    }

    PrefsDataSource bindPrefsStore(PrefsDataSourceImpl prefsDataSource) {
        return prefsDataSource;
    }

    EnvConfig provideConfigDataAccess() {
        return EnvConfig.getInstance();
    }

    Resources provideResources(Context context) {
        return context.getResources();
    }

    SchedulerProvider provideRxScheduler() {
        return new AppSchedulerProvider();
    }

    /**
     * Returns the Application itself, so every Context, Resources and SharedPreferences derived
     * from it is application-scoped rather than tied to an activity.
     */
    Context provideContext(Application application) {
        return application;
    }

    /**
     * Always opens the private file named dev_setting_pref, so every caller shares that one
     * preference store whatever context is passed.
     */
    SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences("dev_setting_pref", Context.MODE_PRIVATE);
    }
}
