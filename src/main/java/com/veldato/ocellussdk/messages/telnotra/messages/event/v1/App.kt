/*
 * Holds the application and player version details carried by an event message, with Gson
 * @SerializedName mapping each Kotlin property to its snake_case JSON key.
 */
package com.veldato.ocellussdk.messages.telnotra.messages.event.v1

import com.google.gson.annotations.SerializedName

/**
 * Only appVersion and playerVersion are non-null, falling back to "unk"; every other field
 * defaults to null.
 */
class App(

    @SerializedName("app_version")
    var appVersion: String = "unk",

    @SerializedName("telnotra_sdk_version")
    var telnotraSdkVersion: String? = null,

    @SerializedName("player_name")
    var playerName: String? = null,

    @SerializedName("player_version")
    var playerVersion: String = "unk",

    @SerializedName("underlying_player_name")
    var underlyingPlayerName: String? = null,

    @SerializedName("underlying_player_version")
    var underlyingPlayerVersion: String? = null,

    @SerializedName("cvsdk_version")
    var cvsdkVersion: String? = null,

    @SerializedName("cvsdk_variant")
    var cvsdkVariant: String? = null
)
