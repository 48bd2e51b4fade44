/*
 * Names the movie-details analytics type, adding nothing to the inherited contract.
 */
package com.cylara.nbctvapp.ui.moviedetails.analytics;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;

public interface MovieDetailsAnalytics extends BffAnalytics {
}
