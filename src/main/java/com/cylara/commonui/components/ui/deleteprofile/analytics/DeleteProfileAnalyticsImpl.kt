/*
 * Forwards each delete-profile analytics event to AnalyticsTracker with the application context
 * and fixed labels. Only the platform event also carries a timestamp.
 */
package com.cylara.commonui.components.ui.deleteprofile.analytics

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import app.analytics.AnalyticsTracker
import java.time.Instant
import java.time.format.DateTimeFormatter

@StabilityInferred(parameters = 0)
class DeleteProfileAnalyticsImpl(private val application: Application) : DeleteProfileAnalytics {

    /**
     * Formats the current instant as an ISO-8601 UTC string ending in Z.
     */
    private fun currentTimestamp(): String {
        return DateTimeFormatter.ISO_INSTANT.format(Instant.now())
    }

    override fun trackItemClick(itemName: String) {
        AnalyticsTracker.logItemClick(application, itemName)
    }

    override fun trackDeleteProfile() {
        AnalyticsTracker.logModalLoad(application, "Deletion", "Identity Profile")
    }

    /**
     * Reports the deletion with the platform label and the time of this call, not the time of any
     * earlier event.
     */
    override fun trackPlatform() {
        AnalyticsTracker.logProfileDeleted(application, "Android", currentTimestamp())
    }

    companion object
}
