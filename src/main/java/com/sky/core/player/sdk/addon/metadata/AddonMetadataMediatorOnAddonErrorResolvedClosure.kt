/*
 * Pairs with the error closure for resolution: it captures an AddonError and returns
 * p1.onAddonErrorResolved(p2, error) for the given adapter.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.error.AddonError
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorOnAddonErrorResolvedClosure(private val error: AddonError) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    override fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any = p1.onAddonErrorResolved(p2, error)
}
