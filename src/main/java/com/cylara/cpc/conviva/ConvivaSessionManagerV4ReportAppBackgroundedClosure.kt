/*
 * Tells the analytics SDK that the app moved to the background.
 */
package com.cylara.cpc.conviva

import com.conviva.sdk.ConvivaAnalytics

internal object ConvivaSessionManagerV4ReportAppBackgroundedClosure : () -> Unit {
    override fun invoke() {
        ConvivaAnalytics.reportAppBackgrounded()
    }
}
