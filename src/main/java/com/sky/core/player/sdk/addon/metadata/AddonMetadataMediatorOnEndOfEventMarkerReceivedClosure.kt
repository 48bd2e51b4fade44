/*
 * Captures a marker position in milliseconds and hands it after p2 to
 * p1.onEndOfEventMarkerReceived, returning that call's result.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorOnEndOfEventMarkerReceivedClosure(private val markerPositionInMillis: Long) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    override operator fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any =
        p1.onEndOfEventMarkerReceived(p2, markerPositionInMillis)
}
