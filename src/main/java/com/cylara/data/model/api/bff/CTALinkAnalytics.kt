/*
 * Holds the analytics attributes of a call-to-action link, read from JSON through the
 * SerializedName keys, and derives two read-only values from them on each access. Because it
 * implements Serializable, serializing an instance also serializes its brand, so Brand must be
 * serializable as well.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Almost every property is nullable so that absent keys can stay null; only isSponsoredTitle,
 * isVote and isSportVideo are declared as non-null Boolean.
 */
data class CtaLinkAnalytics(
    @SerializedName("smartDynamicCTA")
    val smartDynamicCTA: Boolean?,
    @SerializedName("smartTileLabel")
    val smartTileLabel: String?,

    @SerializedName("smartTileLogic")
    val smartTileLogic: String?,

    @SerializedName("editorialLogic")
    val editorialLogic: String?,

    @SerializedName("smartTileScenario")
    val smartTileScenario: String?,

    @SerializedName("ctaTitle")
    val ctaTitle: String?,

    @SerializedName("destinationType")
    val destinationType: CtaLink.DestinationType?,

    @SerializedName("destination")
    val destination: String?,

    @SerializedName("brand")
    val brand: Brand?,

    @SerializedName("series")
    val series: String?,

    @SerializedName("movie")
    val movie: String?,

    @SerializedName("isMovie")
    val isMovie: Boolean?,

    @SerializedName("videoTitle")
    val videoTitle: String?,

    @SerializedName("locked")
    val locked: Boolean?,

    @SerializedName("programmingType")
    val programmingType: String?,

    @SerializedName("seasonNumber")
    val seasonNumber: String?,

    @SerializedName("episodeNumber")
    val episodeNumber: String?,

    @SerializedName("mpxGuid")
    val mpxGuid: String?,

    @SerializedName("duration")
    val duration: Int?,

    @SerializedName("isPlaylist")
    val isPlaylist: Boolean?,

    @SerializedName("playlistMachineName")
    val playlistMachineName: String?,

    @SerializedName("playlistTitle")
    val playlistTitle: String?,

    @SerializedName("isLive")
    val isLive: Boolean?,

    @SerializedName("sponsorName")
    val sponsorName: String?,

    @SerializedName("isSponsoredTitle")
    val isSponsoredTitle: Boolean,

    @SerializedName("liveEntitlement")
    val liveEntitlement: String?,

    @SerializedName("isVote")
    val isVote: Boolean,

    @SerializedName("isSportVideo")
    val isSportVideo: Boolean,

    @SerializedName("language")
    val language: String?,

    @SerializedName("league")
    val league: String?,

    @SerializedName("event")
    val event: String?,

    @SerializedName("sport")
    val sport: String?,

) : Serializable {
    // Recomputed on every read instead of being stored, and null whenever brand is null.
    val brandTitle: String?
        get() {
            return brand?.title
        }

    val entitlement: String
        get() {
            // Comparing with true turns a null locked into the else branch: locked = true gives
            // "Entitled", while false and a missing value both give "Free".
            return if (locked == true) {
                "Entitled"
            } else {
                "Free"
            }
        }
}
