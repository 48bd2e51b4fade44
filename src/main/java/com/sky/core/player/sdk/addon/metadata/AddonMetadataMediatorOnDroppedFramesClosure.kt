/*
 * Forwards an Int frame count unchanged after p2 to p1.onDroppedFrames, so a count of 12 arrives
 * as 12.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorOnDroppedFramesClosure(private val droppedFrames: Int) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    override operator fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any =
        p1.onDroppedFrames(p2, droppedFrames)
}
