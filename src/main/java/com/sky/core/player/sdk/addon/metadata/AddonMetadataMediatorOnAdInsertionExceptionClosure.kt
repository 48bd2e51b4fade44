/*
 * Carries one AdInsertionException and hands it after p2 to p1.onAdInsertionException. The closure
 * does no handling of its own and returns whatever the adapter returns.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.error.AdInsertionException
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorOnAdInsertionExceptionClosure(
    private val exception: AdInsertionException,
) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    override operator fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any =
        p1.onAdInsertionException(p2, exception)
}
