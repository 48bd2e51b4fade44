/*
 * Fixes the DisplayProperties at construction, so the same value goes to every adapter the closure
 * is applied to. p2 comes before it, and the adapter's result is returned.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.playout.DisplayProperties
import kotlin.jvm.internal.Lambda

/**
 * Forwards the display properties to each adapter's onExternalDisplayDetectedError.
 */
internal class AddonMetadataMediatorOnExternalDisplayDetectedErrorClosure(private val displayProperties: DisplayProperties) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    override operator fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any =
        p1.onExternalDisplayDetectedError(p2, displayProperties)
}
