/*
 * Holds per-session metadata as one immutable value, with Gson serialized names that match each
 * property name so JSON keys line up with the Kotlin fields.
 */
package com.sky.core.player.sdk.data

import com.google.gson.annotations.SerializedName
import com.sky.core.player.addon.common.data.ObfuscatedPersonaId
import com.sky.core.player.addon.common.data.ObfuscatedProfileId
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.session.AddonName

data class SessionMetadata @JvmOverloads constructor(

    @SerializedName("assetMetadata")
    val assetMetadata: AssetMetadata? = null,

    @SerializedName("userMetadata")
    val userMetadata: UserMetadata? = null,

    @SerializedName("obfuscatedProfileIds")
    val obfuscatedProfileIds: Map<ObfuscatedProfileId, String> = emptyMap(),

    @SerializedName("obfuscatedPersonaIds")
    val obfuscatedPersonaIds: Map<ObfuscatedPersonaId, String> = emptyMap(),

    @SerializedName("userInfo")
    val userInfo: Map<String, Any>? = null,

    @SerializedName("analyticsCustomProperties")
    val analyticsCustomProperties: Map<AddonName, Map<String, Any?>>? = null
) {
    // Alias that reads through to userMetadata
    val clientAdsConfig: UserMetadata? by ::userMetadata
}
