/*
 * Holds one entry of the bundled revoked-device list; a null or empty device field matches any
 * value, and the companion checks the current device against that list.
 */
package com.sky.core.player.sdk.common

import android.content.Context
import buildprop.DefaultBuildPropProvider
import com.sky.core.player.sdk.data.DrmType

internal data class RevokedDevice(
    val ref: String? = null,
    val description: String? = null,
    val drmType: String,
    val manufacturer: String? = null,
    val model: String? = null,
    val device: String? = null,
    val build: String? = null,
) {
    companion object {
        internal fun isCurrentDeviceRevoked(context: Context, drmType: DrmType): Boolean {
            return findRevokedDevice(context, DefaultBuildPropProvider(), drmType) != null
        }
    }
}
