/*
 * Lists the three platform kinds a device can be classed as.
 */
package com.sky.core.player.sdk.common

enum class DeviceType {
    ANDROID,
    ANDROIDTV,
    FIRETV,
}
