/*
 * Tells the analytics SDK that the app returned to the foreground.
 */
package com.cylara.cpc.conviva

import com.conviva.sdk.ConvivaAnalytics

internal object ConvivaSessionManagerV4ReportAppForegroundedClosure : () -> Unit {
    override fun invoke() {
        ConvivaAnalytics.reportAppForegrounded()
    }
}
