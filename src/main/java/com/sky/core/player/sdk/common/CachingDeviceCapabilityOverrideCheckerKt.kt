@file:JvmName("CachingDeviceCapabilityOverrideCheckerKt")

package com.sky.core.player.sdk.common

import android.content.Context
import java.io.File

/**
 * Resolves the full file handle of the cache file that stores the device capability lists locally
 */
internal fun Context.getCachedDeviceCapabilityListFile(): File = File(
    filesDir,
    when (currentDeviceType()) {
        DeviceType.ANDROID -> "android_device_capabilities"
        DeviceType.ANDROIDTV -> "androidtv_device_capabilities"
        DeviceType.FIRETV -> "firetv_device_capabilities"
    }
)
