/*
 * Supplies movie-details analytics by reusing the inherited implementation unchanged; the
 * constructor only passes the application upward.
 */
package com.cylara.nbctvapp.ui.moviedetails.analytics;

import android.app.Application;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl;

public class MovieDetailsAnalyticsImpl extends BffAnalyticsImpl implements MovieDetailsAnalytics {
    public MovieDetailsAnalyticsImpl(Application application) {
        super(application);
    }
}
