/*
 * Reads the revoked-device JSON from a raw resource, parses it with Gson and returns the first
 * entry that matches the DRM type and the build properties, or null.
 */
@file:JvmName("RevokedDeviceKt")

package com.sky.core.player.sdk.common

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.sky.core.player.sdk.data.DrmType
import com.sky.core.player.sdk.util.BuildPropProvider
import resources.R

internal fun findRevokedDevice(
    context: Context,
    buildPropProvider: BuildPropProvider,
    drmType: DrmType
): RevokedDevice? = try {
    val knownRevokedDevices = context.resources
        .openRawResource(R.raw.known_revoked_devices)
        .bufferedReader()
        .use { it.readText() }

    val revokedDevices: List<RevokedDevice> =
        GsonBuilder().create().fromJson(knownRevokedDevices, object : TypeToken<List<RevokedDevice>>() {}.type)

    // The DRM type must equal the enum name exactly, and each device field must be blank or match
    // case-insensitively; the build field is compared with the fingerprint.
    revokedDevices.find { revokedDevice ->
        drmType.name == revokedDevice.drmType &&
                revokedDevice.manufacturer.isNullOrEmptyOrEquals(buildPropProvider.manufacturer) &&
                revokedDevice.device.isNullOrEmptyOrEquals(buildPropProvider.device) &&
                revokedDevice.model.isNullOrEmptyOrEquals(buildPropProvider.model) &&
                revokedDevice.build.isNullOrEmptyOrEquals(buildPropProvider.fingerPrint)
    }
} catch (e: Exception) {
    // An unreadable or malformed list counts as no revoked device
    null
}

/**
 * True when the receiver is null or empty, or equals value ignoring case; a null value matches
 * only a blank receiver.
 */
private fun String?.isNullOrEmptyOrEquals(value: String?): Boolean =
    this.isNullOrEmpty() || equals(value, ignoreCase = true)
