package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The link a call to action leads to: its texts, where it goes ([destination] read by
 * [destinationType]) and its colours. Gson fills these fields by their serialized names; any key
 * may be absent.
 */
data class CtaLink(
    @SerializedName("text") val text: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("secondaryTitle") val secondaryTitle: String? = null,
    @SerializedName("secondaryTitleTag") val secondaryTitleTag: String? = null,
    @SerializedName("destinationType") val destinationType: DestinationType? = null,
    @SerializedName("destination") val destination: String? = null,
    @SerializedName("urlAlias") val urlAlias: String? = null,
    @SerializedName("color") val color: GradientColor? = null,
    @SerializedName("gradientStart") val gradientStart: GradientColor? = null,
    @SerializedName("gradientEnd") val gradientEnd: GradientColor? = null,
    @SerializedName("isLive") val isLive: Boolean? = null,
    @SerializedName("isPlaylist") val isPlaylist: Boolean? = null,
    @SerializedName("playlistMachineName") val playlistMachineName: String? = null,
    @SerializedName("playlistCount") val playlistCount: Int? = null,
    @SerializedName("isTrailer") val trailer: Boolean? = null,
    @SerializedName("endCardMpxGuid") val endCardMpxGuid: String? = null,
    @SerializedName("endCardTagLine") val endCardTagLine: String? = null
) : Serializable {

    /** The button colour, as a colour int; null when the link gives none. */
    val ctaColor: Int?
        get() = color?.color

    /**
     * What [destination] names. A value the response sends that matches none of these leaves the
     * type null.
     */
    enum class DestinationType {
        @SerializedName("video") VIDEO,
        @SerializedName("series") SERIES,
        @SerializedName("movie") MOVIE,
        @SerializedName("playlist") PLAYLIST,
        @SerializedName("singleEvent") SINGLE_EVENT,
        @SerializedName("internalPage") INTERNAL_PAGE,
        @SerializedName("externalPage") EXTERNAL_PAGE,
        @SerializedName("externalAppLink") EXTERNAL_APP_LINK,
        @SerializedName("vote") VOTE
    }
}
