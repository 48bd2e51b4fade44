package com.cylara.commonui.components.ui.settings.analytics;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;

/**
 * Tracking of the settings screens: the events of the bff screens.
 */
public interface SettingsAnalytics extends BffAnalytics {
}
