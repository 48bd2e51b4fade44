/*
 * A Gson-mapped model of one video tile from the feed, with computed properties that turn its raw
 * fields into display text and state flags. The programming type sorts each tile into one of four
 * kinds: full episode, movie, short-form VOD, or clip. That choice decides whether infoLine shows
 * season, episode and air date, or only the air date. Viewing progress comes from locally stored
 * watch data when there is any, otherwise from the feed, and it drives the watched and
 * progress-bar flags.
 */
package com.cylara.data.model.api.bff

import android.text.format.DateFormat
import com.google.gson.annotations.SerializedName
import favorites.FavoriteLookup
import app.config5.TimeUtils
import app.resources10.StringResources
import app.userdata.UserWatch
import java.io.Serializable
import java.util.Calendar
import java.util.Date

data class VideoTile(
    @SerializedName("instanceID")
    val instanceID: String? = null,

    @SerializedName("v4ID")
    val v4ID: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("secondaryTitle")
    val secondaryTitle: String? = null,

    @SerializedName("tertiaryTitle")
    val tertiaryTitle: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("secondaryTitleTag")
    val secondaryTitleTag: String? = null,

    @SerializedName("image")
    val image: BffImage? = null,

    @SerializedName("gradientStart")
    val gradientStart: GradientColor? = null,

    @SerializedName("gradientEnd")
    val gradientEnd: GradientColor? = null,

    @SerializedName("labelBadge")
    val labelBadge: String? = null,

    @SerializedName("lastModified")
    val lastModified: String? = null,

    @SerializedName("locked")
    val isLocked: Boolean = false,

    @SerializedName("mpxGuid")
    val mpxGuid: String? = null,

    @SerializedName("programmingType")
    val programmingType: String? = null,

    @SerializedName("episodeNumber")
    val episodeNumber: String? = null,

    @SerializedName("seasonNumber")
    val seasonNumber: String? = null,

    @SerializedName("airDate")
    val airDate: Date? = null,

    // Raw progress from the feed; read it through percentViewed instead.
    // Defaults to 0 when not set.
    @SerializedName("percentViewed")
    private val percentViewedBff: Float = 0.0f,

    @SerializedName("permalink")
    val permalink: String? = null,

    @SerializedName("lastWatched")
    val lastWatched: String? = null,

    @SerializedName("duration")
    val duration: Int? = null,

    @SerializedName("genre")
    val genre: String? = null,

    @SerializedName("lightPrimaryColor")
    val lightPrimaryColor: GradientColor? = null,

    @SerializedName("darkPrimaryColor")
    val darkPrimaryColor: GradientColor? = null,

    @SerializedName("seriesShortTitle")
    val seriesShortTitle: String? = null,

    @SerializedName("movieShortTitle")
    val movieShortTitle: String? = null,

    @SerializedName("rating")
    val rating: String? = null,

    @SerializedName("resourceId")
    val resourceId: String? = null,

    @SerializedName("whiteBrandLogo")
    val whiteBrandLogo: String? = null,

    @SerializedName("colorBrandLogo")
    val colorBrandLogo: String? = null,

    @SerializedName("brandDisplayTitle")
    val brand: String? = null,

    @SerializedName("externalAdvertiserId")
    val externalAdvertiserId: String? = null,

    @SerializedName("channelId")
    val channelId: String? = null,

    @SerializedName("mpxAccountId")
    val mpxAccountId: String? = null,

    @SerializedName("ariaLabel")
    val ariaLabel: String? = null,

    @SerializedName("longDescription")
    val longDescription: String? = null,

    @SerializedName("ctaText")
    val ctaText: String? = null,

    @SerializedName("ctaTextColor")
    val ctaTextColor: GradientColor? = null,

    @SerializedName("brandMachineName")
    val brandMachineName: String? = null,

    @SerializedName("durationBadge")
    val durationBadge: String? = null

) : Serializable, Tile {

    // Every video tile asks for the brand logo, whatever its content.
    override fun shouldShowBrandLogo(): Boolean {
        return true
    }

    // Video tiles are never treated as live.
    override fun isLiveFlag() = false

    // Locally stored progress for this video wins over the value from the feed
    val percentViewed: Float
        get() {
            // With no v4ID there is nothing to look up, so the feed value is used.
            val userWatch: UserWatch? = v4ID?.let { FavoriteLookup.getUserWatch(it) }
            // A found watch record whose progress is null also falls back to the feed value.
            val userWatchProgress = if (userWatch != null) userWatch!!.percentViewed else null
            return if (userWatchProgress != null) {
                userWatchProgress
            } else {
                percentViewedBff
            }
        }

    // A locked tile reports "Entitled"; an unlocked one reports "Free".
    val entitlement: String
        get() = if (isLocked) "Entitled" else "Free"

    val seasonText: String
        get() {
            // Missing numbers become empty strings, so a tile with neither number skips all
            // formatting and returns "".
            val season = seasonNumber ?: ""
            val episode = episodeNumber ?: ""
            var text = ""

            if (!(season.isEmpty() && episode.isEmpty())) {
                // Both numbers valid gives the combined season and episode format, and one valid
                // number gives its own format. If neither passes isValidString, the result stays
                // "".
                if (isValidString(season) && isValidString(episode)) {
                    text = String.format(getFormat(StringResources.search_season_episode), season, episode)
                } else if (isValidString(season)) {
                    text = String.format(getFormat(StringResources.season_string_format), season)
                } else if (isValidString(episode)) {
                    text = String.format(getFormat(StringResources.episode_string_format), episode)
                }
            }

            return text
        }

    // Formatted with a two-digit month, day and year, such as "03/05/21"; a null airDate gives "".
    val airDateText: String
        get() = if (airDate != null) DateFormat.format("MM/dd/yy", airDate!!) as String else ""

    // Both parts must be non-empty, giving "<season text> | <date>". If either part is missing,
    // the result is "", even when the other part exists.
    val showDetailEpisodeInfoLine: String
        get() = if (seasonText.length > 0 && airDateText.length > 0) {
            String.format("%s | %s", seasonText, airDateText)
        } else ""

    // Clips show only the air date, or "" when airDateText fails isValidString.
    val clipInfoLine: String
        get() = if (isValidString(airDateText)) {
            String.format("%s", airDateText)
        } else ""

    val movieDetailInfoLine: String
        get() {
            // Calendar.getInstance() starts at the current time, and airDate is assigned over it
            // before YEAR is read. The result is the formatted duration, then "| ", then the year;
            // without an airDate it is the formatted duration alone.
            val date = airDate ?: return TimeUtils.formatDuration(duration)
            val calendar = Calendar.getInstance()
            calendar.time = date
            return (TimeUtils.formatDuration(duration) +
                    "| " +
                    calendar[Calendar.YEAR])
        }

    // Only clips use the date-only line; full episodes, movies and short-form VOD all use the
    // season and air date line.
    val infoLine: String
        get() = if (!isClip) {
            showDetailEpisodeInfoLine
        } else clipInfoLine

    // A null type is never a clip, because null counts as a full episode. Any other type that is
    // not full episode, movie or short-form VOD, such as "Clip" or an unknown value, counts as a
    // clip.
    val isClip: Boolean
        get() = (programmingType != null
                && !isFullEpisode
                && !isMovie
                && !isSportVOD)

    // Matched without regard to case, so "short-form vod" also qualifies.
    val isSportVOD: Boolean
        get() = (programmingType != null
                && programmingType.equals("Short-Form VOD", ignoreCase = true))

    // The nullable equals returns false for a null programmingType, so no null check is needed
    // here.
    val isMovie: Boolean
        get() = programmingType.equals("movie", ignoreCase = true)

    // Unlike the movie and sport checks, this match is case-sensitive. Reassigning
    // ENTITY_TYPE_FULL_EPISODE changes how every tile is classified.
    val isFullEpisode: Boolean
        get() = programmingType == null || programmingType == ENTITY_TYPE_FULL_EPISODE

    // Progress at or above 0.95 counts as watched; for example, 0.96 is watched and 0.5 is not.
    val isInWatchedState: Boolean
        get() = percentViewed.toDouble() >= VIDEO_WATCHED_PERCENT_PROGRESS

    // True only when progress is above 0 and below the watched threshold. For example, 0.5 shows
    // the bar, while 0 and 0.97 do not. Each read of percentViewed repeats the local lookup.
    fun shouldShowProgress(): Boolean = !isInWatchedState && percentViewed > 0

    // False for both a null and an empty tag.
    fun hasSecondaryTitleTag(): Boolean = secondaryTitleTag != null && secondaryTitleTag.length > 0

    companion object {
        var ENTITY_TYPE_FULL_EPISODE = "Full Episode"
        var ENTITY_TYPE_CLIP = "Clip"
        private val NOT_SET = "Not Set"

        private val VIDEO_WATCHED_PERCENT_PROGRESS = 0.95
    }
}
