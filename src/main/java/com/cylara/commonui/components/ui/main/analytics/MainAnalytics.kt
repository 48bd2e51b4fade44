/*
 * Declares an analytics contract that reports a clicked item by its name.
 */
package com.cylara.commonui.components.ui.main.analytics

import app.injection.AnalyticsBase

interface MainAnalytics : AnalyticsBase {
    fun trackItemClick(itemClickedName: String)
}
