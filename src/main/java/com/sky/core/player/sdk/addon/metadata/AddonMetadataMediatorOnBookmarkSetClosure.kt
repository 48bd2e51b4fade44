/*
 * Forwards a nullable bookmark position after p2 to p1.onBookmarkSet. A null positionInMs is
 * passed on unchanged.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorOnBookmarkSetClosure(private val positionInMs: Long?) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    override operator fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any =
        p1.onBookmarkSet(p2, positionInMs)
}
