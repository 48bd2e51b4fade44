package com.sky.core.player.sdk.util

/**
 * The build properties that identify the device.
 */
interface BuildPropProvider {
    val device: String
    val fingerPrint: String
    val manufacturer: String
    val model: String
    val product: String
}
