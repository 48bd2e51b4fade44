/*
 * Dagger-android injector type for DevSettings, plus a nested factory that creates one from a
 * DevSettings instance.
 */
package app.di3;

import com.cylara.commonui.components.ui.devsettings.DevSettings;

import dagger.android.AndroidInjector;

public interface DevSettingsSubcomponent
        extends AndroidInjector<DevSettings> {
    interface DevSettingsSubcomponentBuilder
            extends AndroidInjector.Factory<DevSettings> {
    }
}
