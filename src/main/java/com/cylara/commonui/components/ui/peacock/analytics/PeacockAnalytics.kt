/*
 * Contract for logging peacock button, destination and content clicks. Each click carries the
 * page's analytics context, which may be null.
 */
package com.cylara.commonui.components.ui.peacock.analytics

import com.cylara.data.model.api.bff.PageAnalytics

/**
 * Handles analytics tracking for peacock.
 */
interface PeacockAnalytics {
    fun trackButtonClick(ctaTitle: String?, analytics: PageAnalytics?)
    fun trackDestinationClick(destination: String?, destinationType: String?, entityTitle: String?, analytics: PageAnalytics?)
    fun trackContentClick(destination: String?, destinationType: String?, ctaTitle: String?,analytics: PageAnalytics?)
}
