/*
 * Implements RegCodeTracker statelessly, passing every track call straight to
 * AnalyticsTracker.trackRegCode.
 */
package com.cylara.nbctvapp.ui.regcode.analytics

import com.cylara.commonui.analytics.AnalyticsTracker

class RegCodeTrackerImpl : RegCodeTracker{
    override fun track() {
        AnalyticsTracker.trackRegCode()
    }
}
