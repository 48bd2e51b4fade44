package com.sky.core.player.addon.common

/**
 * What the add-ons may know of the device, the app and the player they run in.
 */
interface DeviceContext {
    val platformName: String
    val sdkName: String
    val sdkVersion: String
    val playerName: String
    val playerVersion: String
    val userAgent: String
    val deviceLanguage: String
    val applicationName: String
    val applicationVersion: String
    val applicationBuildId: String
    val applicationBundleId: String
}
