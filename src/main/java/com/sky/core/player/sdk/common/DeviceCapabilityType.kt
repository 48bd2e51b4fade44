/*
 * Names a capability that a device list can govern; Gson maps each constant to and from the JSON
 * string on its annotation.
 */
package com.sky.core.player.sdk.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class DeviceCapabilityType {
    @SerializedName("uhd")
    UHD,

    @SerializedName("60fps")
    VIDEO_60FPS,

    @SerializedName("eac3")
    EAC3,

    @SerializedName("tunneling")
    TUNNELING,

    @SerializedName("avo")
    AUDIO_VIDEO_OPTIMIZATIONS
}
