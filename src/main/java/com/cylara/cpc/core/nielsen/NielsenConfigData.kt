package com.cylara.cpc.core.nielsen

import com.google.gson.annotations.SerializedName

/**
 * The Class that holds the configuration metadata related to the Nielsen SDK.
 *
 */
data class NielsenConfigData(
    @SerializedName(value = "appname")
    val appName: String,
    @SerializedName(value = "appid")
    val appid: String,
    @SerializedName(value = "sfcode")
    val sfcode: String,
    @SerializedName(value = "nol_devDebug")
    val nol_devDebug: String,
    @SerializedName(value = "appversion")
    val appVersion: String
)
