/*
 * Holds a VMAP non-linear ad creative and maps it to NonLinearAdVariant.
 */
package com.sky.core.player.sdk.addon.freewheel.data

import com.sky.core.player.addon.common.ads.NonLinearAdVariant

data class VmapNonLinearAdCreative(
    val url: String,
    val type: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val clickUrl: String? = null
) {
    fun toNonLinearAdVariant(): NonLinearAdVariant {
        // A null type becomes an empty string and null sizes become 0; clickUrl is dropped.
        return NonLinearAdVariant(
            url,
            type ?: "",
            width ?: 0,
            height ?: 0
        )
    }
}
