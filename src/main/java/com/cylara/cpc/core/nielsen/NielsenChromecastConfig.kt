package com.cylara.cpc.core.nielsen

import com.google.gson.annotations.SerializedName

/**
 * The Class that holds the configuration metadata related to the Nielsen SDK.
 *
 */
data class NielsenChromecastConfig(
    @SerializedName(value = "ottStatus")
    val ottStatus: String,
    @SerializedName(value = "ottType")
    val ottType: String,
    @SerializedName(value = "ottDevice")
    val ottDevice: String,
    @SerializedName(value = "ottDeviceName")
    val ottDeviceName: String,
    @SerializedName(value = "ottDeviceID")
    val ottDeviceID: String,
    @SerializedName(value = "ottDeviceManufacturer")
    val ottDeviceManufacturer: String,
    @SerializedName(value = "ottDeviceModel")
    val ottDeviceModel: String,
    @SerializedName(value = "ottDeviceVersion")
    val ottDeviceVersion: String,
)
