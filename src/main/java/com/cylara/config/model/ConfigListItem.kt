/*
 * Gson-mapped entry describing one config by path, name and brand; isDefault is false unless set.
 */
package com.cylara.config.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConfigListItem(@SerializedName("path") val path:String, @SerializedName("isDefault") val isDefault:Boolean = false, @SerializedName("name") val name:String, @SerializedName("brand") val brand:String)
