package com.sky.core.player.sdk.addon.ocellus.config

/**
 * The Telnotra add-on's settings: the collector's environment, where events wait before they are
 * sent, and the app name reported (the proposition's own when null).
 */
data class TelnotraAddonConfiguration(
    val env: TelnotraEnvironment,
    val storageType: TelnotraStorageType,
    val appName: String? = null,
)
