/*
 * Injector for the DevSettings screen, created through the AndroidInjector factory that its
 * Builder extends.
 */
package com.cylara.nbctvapp.inject;

import com.cylara.commonui.components.ui.devsettings.DevSettings;

import dagger.android.AndroidInjector;

public interface DevSettingsSubcomponent extends AndroidInjector<DevSettings> {
    interface Builder extends AndroidInjector.Factory<DevSettings> {}
}
