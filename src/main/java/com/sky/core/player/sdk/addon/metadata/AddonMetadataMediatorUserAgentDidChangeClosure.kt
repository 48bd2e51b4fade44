/*
 * Captures a user-agent string and, when invoked, passes it with the metadata to the adapter,
 * returning the adapter's result.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorUserAgentDidChangeClosure(private val userAgent: String) :
    Lambda<Any>(2), Function2<AddonMetadataAdapter<Any>, Any, Any> {
    override fun invoke(
        updateMetadata: AddonMetadataAdapter<Any>,
        metadata: Any
    ): Any {
        return updateMetadata.userAgentDidChange(metadata, userAgent)
    }
}
