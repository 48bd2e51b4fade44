/*
 * Gson model of the variables sent with a query, with each property bound to its JSON key by
 * @SerializedName. Every property is nullable except componentConfigs, so a caller building one in
 * Kotlin has to supply that list, even if it is empty.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

/**
 * Flags such as ld, oneApp, authorized and isDayZero are Boolean?, so each can be true, false or
 * null. minimumTiles is a String, so a tile count travels as text. Gson fills fields reflectively
 * and does not check Kotlin nullability, so componentConfigs can still be null after parsing a
 * payload that lacks it.
 */
data class QueryVariables(
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("nationalBroadcastType")
    val nationalBroadcastType: String?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("device")
    val device: String?,
    @SerializedName("timeZone")
    val timeZone: String?,
    @SerializedName("ld")
    val ld: Boolean?,
    @SerializedName("profile")
    val profile: List<String>?,
    @SerializedName("oneApp")
    val oneApp: Boolean?,
    @SerializedName("app")
    val app: String?,
    @SerializedName("nbcAffiliateName")
    val nbcAffiliateName: String?,
    @SerializedName("telemundoAffiliateName")
    val telemundoAffiliateName: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("playlistMachineName")
    val playlistMachineName: String?,
    @SerializedName("mpxGuid")
    val mpxGuid: String?,
    @SerializedName("endCardMpxGuid")
    val endCardMpxGuid: String?,
    @SerializedName("endCardTagLine")
    val endCardTagLine: String?,
    @SerializedName("authorized")
    val authorized: Boolean?,
    @SerializedName("minimumTiles")
    val minimumTiles: String?,
    @SerializedName("isDayZero")
    val isDayZero: Boolean?,
    @SerializedName("componentConfigs")
    val componentConfigs: List<String>
)
