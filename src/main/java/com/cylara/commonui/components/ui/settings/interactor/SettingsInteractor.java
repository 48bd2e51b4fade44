package com.cylara.commonui.components.ui.settings.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;

/**
 * Data access of the settings screens: the page and shelf requests of the bff screens.
 */
public interface SettingsInteractor extends BffInteractor {
}
