/*
 * Request body that Gson serializes, made of a query string, its operation name and a nested set
 * of variables. The serialized key names, not the Kotlin property names, set the wire format.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class BffPlaceholderRequest(
    @SerializedName("variables") val variables: Variables,
    @SerializedName("query") val query: String,
    @SerializedName("operationName") val operationName: String) {

    /**
     * Several wire keys differ from their property names: timeZoneID is sent as timeZone,
     * isPersonalized as ld, isSettingEnabled as oneApp, authToken as userId and
     * personalizationVersion as appVersion. Only the last two fields are non-null.
     */
    data class Variables(
        @SerializedName("name") val name: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("nationalBroadcastType") val nationalBroadcastType: String?,
        @SerializedName("platform") val platform: String?,
        @SerializedName("device") val device: String?,
        @SerializedName("timeZone") val timeZoneID: String?,
        @SerializedName("ld") val isPersonalized: Boolean?,
        @SerializedName("oneApp") val isSettingEnabled: Boolean?,
        @SerializedName("app") val appName: String?,
        @SerializedName("nbcAffiliateName") val nbcAffiliateName: String?,
        @SerializedName("telemundoAffiliateName") val telemundoAffiliateName: String?,
        @SerializedName("language") val language: String?,
        @SerializedName("userId") val authToken: String?,
        @SerializedName("appVersion") val personalizationVersion: String,
        @SerializedName("componentConfigs") val componentConfig: List<String>)
}
