/*
 * Models one channel as Gson maps it from JSON, holding its playback sections (live, VOD, external
 * VOD, event player), analytics configs and ad ids. Each field is nullable or has a default, so a
 * missing key leaves null or false. Callers read fields directly. The two methods turn these
 * sections into answers: the player module for an event type, and whether the content is free.
 */
package com.cylara.cpc.core.model

import com.google.gson.annotations.SerializedName
import com.cylara.cpc.core.config.AudienceManager
import com.cylara.cpc.core.config.Comscore
import com.cylara.cpc.core.config.ConvivaConfig
import com.cylara.cpc.core.config.Heartbeat
import com.cylara.cpc.core.config.Nielsen
import com.cylara.cpc.core.config.NielsenOCR
import com.cylara.android.player_config.model.CPEventPlayer
import com.cylara.android.player_config.model.ExternalVOD
import com.cylara.android.player_config.model.Live
import com.cylara.android.player_config.model.VOD

/**
 * Gson matches the "Title" key with its capital letter exactly. eventPlayer is private, so its
 * module can only be read through getPlayerModuleForEventType.
 */
data class Channel(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("stationId")
    val stationId: String? = null,
    @SerializedName("isRSN")
    val isRSN: Boolean = false,
    @SerializedName("resourceID")
    val resourceID: String? = null,
    @SerializedName("authorizationModule")
    val authorizationModule: String? = null,
    @SerializedName("contentSecurityLevel")
    val contentSecurityLevel: String? = null,
    @SerializedName("contentAuthorizationRequired")
    val contentAuthorizationRequired: Boolean? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("channelType")
    val channelType: String? = null,
    @SerializedName("live")
    val live: Live? = null,
    @SerializedName("vod")
    val vod: VOD? = null,
    @SerializedName("externalVOD")
    val externalvod: ExternalVOD? = null,
    @SerializedName("eventPlayer")
    private val eventPlayer: CPEventPlayer? = null,
    @SerializedName("comscore")
    val comscore: Comscore? = null,
    @SerializedName("nielsen")
    val nielsen: Nielsen? = null,
    @SerializedName("audienceManager")
    val audienceManager: AudienceManager? = null,
    @SerializedName("heartbeat")
    val heartbeat: Heartbeat? = null,
    @SerializedName("conviva")
    val conviva: ConvivaConfig? = null,
    @SerializedName("nielsenOCR")
    val nielsenOCR: NielsenOCR? = null,
    @SerializedName("chromecastCaptionType")
    val chromecastCaptionType: String? = null,
    @SerializedName("channelUrl")
    val channelUrl: String? = null,
    @SerializedName("channelAdIds")
    val channelAdIdsIds: ChannelAdIds? = null
) {
    fun getPlayerModuleForEventType(type: String): String? {
        // Matching is exact and case-sensitive, and any string not listed falls through to the VOD
        // module. For example, "live" in lower case returns vod?.playerModule, not
        // live?.bionicModule.
        return when (type) {
            "Live", "Record", "FreeRecord" -> {
                live?.bionicModule
            }
            "ExternalVOD" -> {
                externalvod?.module
            }
            "CPEventPlayer" -> {
                eventPlayer?.module
            }
            else -> {
                vod?.playerModule
            }
        }
    }

    fun isContentSecurityFree(): Boolean {

        // The equals check is case-sensitive, so "Free" gives false. A null level also gives false
        // through the elvis fallback.
        return (contentSecurityLevel?.equals("free")) ?: (false)
    }
}
