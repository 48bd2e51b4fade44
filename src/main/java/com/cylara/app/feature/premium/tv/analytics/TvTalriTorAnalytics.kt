/*
 * TV variant of the premium analytics tracker: it hands the gateway to PremiumAnalyticsTracker and
 * overrides trackItem with an empty body, so no per-item events are sent.
 */
package com.cylara.app.feature.premium.tv.analytics

import com.cylara.app.feature.premium.common.analytics.PremiumAnalyticsGateway
import com.cylara.app.feature.premium.common.analytics.PremiumAnalyticsTracker
import com.cylara.data.model.api.bff.talritor.PremiumTileItem

class TvTalriTorAnalytics(analyticsGateway: PremiumAnalyticsGateway) :
    PremiumAnalyticsTracker(analyticsGateway) {

    override fun trackItem(item: PremiumTileItem) {
        // No-op on TV
    }
}
