/*
 * Lists the analytics events the delete-profile flow can report.
 */
package com.cylara.commonui.components.ui.deleteprofile.analytics

interface DeleteProfileAnalytics {
    fun trackItemClick(itemName: String)
    fun trackDeleteProfile()
    fun trackPlatform()
}
