/*
 * Carries a map of reported metrics and, when invoked with an addon, forwards the same map to
 * reportPlayerNetworkAccessEvent.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import kotlin.jvm.internal.Lambda

internal class AddonManagerImplReportPlayerNetworkAccessEventClosure(
    private val reportedMetrics: Map<String, Any>
) : Lambda<Unit>(1), (Addon) -> Unit {

    override fun invoke(it: Addon) {
        it.reportPlayerNetworkAccessEvent(reportedMetrics)
    }

}
