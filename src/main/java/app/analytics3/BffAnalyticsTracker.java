/*
 * Analytics type for the app that adds no members to BffAnalytics.
 */
package app.analytics3;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;

public
interface BffAnalyticsTracker extends BffAnalytics {


}
