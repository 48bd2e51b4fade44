package com.cylara.commonui.components.ui.language.analytics;

import app.injection.AnalyticsBase;

/**
 * Analytics of the language screen: the screen title it is reported under and the language
 * changes the user confirms.
 */
public interface LanguageAnalytics extends AnalyticsBase {

    void setTitle(String title);

    void trackLanguageChanged(String language);
}
