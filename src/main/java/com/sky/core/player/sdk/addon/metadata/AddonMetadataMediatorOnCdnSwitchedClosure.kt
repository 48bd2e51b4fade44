/*
 * Relays a failover URL, a failover CDN and the captured error, after p2, to p1.onCdnSwitched.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.error.CommonPlayerError
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorOnCdnSwitchedClosure(
    private val failoverUrl: String,
    private val failoverCdn: String,
    private val error: CommonPlayerError,
) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    /**
     * Both strings have the same type, so their order here must match onCdnSwitched exactly.
     */
    override operator fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any =
        p1.onCdnSwitched(p2, failoverUrl, failoverCdn, error)
}
