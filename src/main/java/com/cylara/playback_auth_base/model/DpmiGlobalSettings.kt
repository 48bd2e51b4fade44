/*
 * Holds the error-mapping table that Gson reads from a settings object.
 */
package com.cylara.playback_auth_base.model

import com.google.gson.annotations.SerializedName

data class DpmiGlobalSettings(
    @SerializedName("syvaLorErrorMappings")
    val syvaLorErrorMappings: HashMap<String, Any>?)
