package com.cylara.commonui.components.ui.language.analytics;

import android.app.Application;

import app.analytics.AnalyticsTracker;
import app.injection.ApplicationHolder;

/**
 * Analytics of the language screen (app/language/di's module builds it): the screen title it is
 * reported under and the language toggle the user confirms.
 */
public class LanguageAnalyticsImpl extends ApplicationHolder implements LanguageAnalytics {

    private String title;

    public LanguageAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void trackLanguageChanged(String language) {
        AnalyticsTracker.logLanguageToggle(application, language);
    }
}
