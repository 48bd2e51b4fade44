/*
 * Carries the parsed global settings and the whitelist of MVPDs.
 */
package com.cylara.playback_auth_base.model

import com.google.gson.annotations.SerializedName

internal data class DpmiResponse(
    @SerializedName("globalSettings")
    private val globalSettings: DpmiGlobalSettings?,
    @SerializedName("mvpdWhitelist")
    val mvpdWhitelist: List<AuthMVPD>?
) {
    var sessionKey: String? = null

    /**
     * Returns an empty map when the settings or the mapping are absent, so callers never receive
     * null.
     */
    fun getErrorMappings(): HashMap<String, Any> {
        return globalSettings?.syvaLorErrorMappings ?: hashMapOf()
    }
}
