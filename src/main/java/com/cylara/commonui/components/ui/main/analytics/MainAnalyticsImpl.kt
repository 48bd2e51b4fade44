/*
 * Reports item clicks through AnalyticsTracker with the application's base context, the clicked
 * name and the fixed label "Global Nav"; all other arguments are null or false.
 */
package com.cylara.commonui.components.ui.main.analytics

import android.app.Application
import app.analytics.AnalyticsTracker
import app.injection.ApplicationHolder

class MainAnalyticsImpl(application: Application) : ApplicationHolder(application), MainAnalytics {
    override fun trackItemClick(itemClickedName: String) {
        AnalyticsTracker.logItemClickDetails(
            application.baseContext, itemClickedName, null, null, null, "Global Nav", false, null
        )
    }
}
