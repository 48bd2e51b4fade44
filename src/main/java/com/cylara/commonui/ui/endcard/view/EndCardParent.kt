/*
 * Wraps player data for an end card and builds its display strings from the programming type. The
 * type selects one of four cases: full episode, movie, short-form, or any other non-null type.
 * getDisplayTitle and getDisplaySeries choose fields for each case. Construction throws without an
 * mpxGuid, and equality rests on mpxGuid plus the class.
 */
package com.cylara.commonui.ui.endcard.view

import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PageData
import com.cylara.data.model.api.bff.VideoPlayerData
import java.io.Serializable
import java.util.Date

sealed class EndCardParent(
    val series: PageAnalytics?,
    val cardData: PageData?,
    val playerData: VideoPlayerData?,
) : Serializable {
    /**
     * This is an exact, case-sensitive match, unlike the movie and short-form checks.
     */
    private val fullEpisode = playerData?.programmingType == "Full Episode"
    private val movie = playerData?.programmingType.equals("Movie",ignoreCase = true)
    val isShortForm = playerData?.programmingType.equals("Short-Form VOD",ignoreCase = true)

    fun getDisplayTitle(): String {
        // Movies show the formatted air date, so a bad date leaves the title empty. A null type
        // falls through to an empty string.
        if (isOtherProgram || fullEpisode)
            return playerData?.title ?: ""
        else if (movie)
            return formattedAirDate
        else if (isShortForm)
            return playerData?.title ?: ""
        return ""
    }

    val seriesTitle: String
        get() = playerData?.seriesShortTitle ?: playerData?.title ?: ""

    /**
     * Other programs take the series from PageAnalytics, movies repeat the title, and episodes and
     * short-form use secondaryTitle.
     */
    fun getDisplaySeries(): String {
        if (isOtherProgram)
            return series?.series ?: ""
        else if (fullEpisode)
            return playerData?.secondaryTitle ?: ""
        else if (movie)
            return playerData?.title ?: ""
        else if (isShortForm)
            return playerData?.secondaryTitle ?: ""
        return ""
    }

    /**
     * This throws when playerData or its mpxGuid is null, so every instance has an id. That also
     * keeps hashCode in line with equals.
     */
    val mpxGuid: String = playerData?.mpxGuid
        ?: throw IllegalStateException("PlayerData.mpxGuid must not be null")
    val seriesShortTitle: String = playerData?.seriesShortTitle ?: ""
    val title: String = playerData?.title ?: ""
    val isLive: Boolean = playerData?.mpxGuid == "Live"
    /**
     * A null type gives false. Any non-null type outside the three known ones, e.g. "Clip", counts
     * as other.
     */
    val isOtherProgram = !(playerData?.programmingType == null || fullEpisode || movie || isShortForm)

    val image = playerData?.image ?: ""
    val airDate: Date? = playerData?.airDate?.let { parseAirDate(it) }
    val formattedAirDate = playerData?.airDate?.let { formatAirDate(it) } ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EndCardParent

        if (mpxGuid != other.mpxGuid) return false

        return true
    }

    override fun hashCode(): Int {
        return playerData?.mpxGuid?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "${javaClass.simpleName}(mpxGuid=$mpxGuid)"
    }
}
