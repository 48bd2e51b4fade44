/*
 * Captures a DeviceHealth value and, on invoke, passes it after p2 to p1.onDeviceHealthUpdate,
 * returning the adapter's result unchanged.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.playout.DeviceHealth
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorOnDeviceHealthUpdateClosure(
    private val deviceHealth: DeviceHealth,
) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    override operator fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any =
        p1.onDeviceHealthUpdate(p2, deviceHealth)
}
