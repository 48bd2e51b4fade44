/*
 * One device entry; any of its identifying fields may be null when absent.
 */
package com.sky.core.player.sdk.common

import androidx.annotation.Keep

@Keep
data class DeviceInfo(
    val description: String?,
    val manufacturer: String?,
    val model: String?,
    val device: String?,
    val product: String?
)
