package com.sky.core.player.sdk.data

/**
 * Application attributes that help identify Player SDK initiators
 * @property name The identifier of this application
 * @property version The version of the application
 * @property bundleId A reverse domain name identifier for this application
 * @property buildId A special identifier if required by this application
 */
data class ApplicationData(
    val name: String,
    val version: String,
    val bundleId: String,
    val buildId: String
)
