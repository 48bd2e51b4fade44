/*
 * Kinds of device capability list; Gson reads each one from the hyphenated JSON string on its
 * annotation.
 */
package com.sky.core.player.sdk.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class DeviceCapabilityListType {
    @SerializedName("allow")
    ALLOW,

    @SerializedName("allow-all")
    ALLOW_ALL,

    @SerializedName("deny")
    DENY,

    @SerializedName("deny-all")
    DENY_ALL
}
