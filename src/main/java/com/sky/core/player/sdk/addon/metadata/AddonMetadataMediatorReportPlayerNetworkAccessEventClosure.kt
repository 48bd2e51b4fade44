/*
 * Holds a map of reported metrics keyed by string, and on invocation hands it with the given
 * metadata to the adapter, returning the adapter's result unchanged.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorReportPlayerNetworkAccessEventClosure(private val reportedMetrics: Map<String, Any>) :
    Lambda<Any>(2), Function2<AddonMetadataAdapter<Any>, Any, Any> {
    override fun invoke(
        updateMetadata: AddonMetadataAdapter<Any>,
        metadata: Any
    ): Any {
        return updateMetadata.reportPlayerNetworkAccessEvent(metadata, reportedMetrics)
    }
}
