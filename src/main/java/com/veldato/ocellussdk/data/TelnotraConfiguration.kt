/*
 * Immutable settings bundle grouping the environment, platform, message header, app, asset,
 * optional location, device and event storage type.
 */
package com.veldato.ocellussdk.data

import com.veldato.ocellussdk.client.EventStorageType
import com.veldato.ocellussdk.client.TelnotraEnv
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.App
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Asset
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Device
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Header
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Location

/**
 * Only env and location have defaults (Prod and null), so every other field must be passed at
 * construction. copy() yields variants with individual fields changed.
 */
data class TelnotraConfiguration(
    val env: TelnotraEnv = TelnotraEnv.Prod,
    val platform: Device.Platform,
    val header: Header,
    val app: App,
    val asset: Asset,
    val location: Location? = null,
    val device: Device,
    val storageType: EventStorageType
)
