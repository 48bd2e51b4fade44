/*
 * Gson-mapped config list holding a base URL, its config items and a mutable timestamp, 0 by
 * default.
 */
package com.cylara.config.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConfigList (@SerializedName("baseUrl") val baseUrl:String, @SerializedName("configs") val configs:List<ConfigListItem>, @SerializedName("timestamp") var timestamp: Long = 0)
