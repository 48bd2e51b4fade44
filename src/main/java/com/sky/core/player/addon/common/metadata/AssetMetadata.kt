/*
 * Holds mutable, default-filled descriptive fields for a playable asset, for concrete subclasses
 * to extend and fill in. Nested enums pair each constant with a string form, and SubType can be
 * derived from a type string through fromAtomString. Series and sports details live in nested data
 * classes referenced by nullable fields. The channel and content fields are open so subclasses can
 * override them.
 */
package com.sky.core.player.addon.common.metadata

import java.util.Date

/**
 * Base metadata that is common for different asset types such as VOD, Linear etc.
 */
abstract class AssetMetadata(

    var genre: String = UNKNOWN_GENRE,

    var subGenre: List<String> = emptyList(),

    var videoQuality: String? = null,

    var networkName: String? = null,

    var subBrandName: String? = null,

    var programmeBrand: String? = null,

    var formatId: String? = null,

    var isAvailableOverLinearTV: BinaryChoice? = null,

    var graceId: String? = null,

    var seriesMetadata: SeriesMetadata? = null,

    var sportsMetadata: SportsMetadata? = null,

    var videoStatus: VideoStatus? = null,

    var videoGtm: String? = null,

    var contentType: String? = null,

    var subType: SubType = SubType.None,

    var isFullEpisode: Boolean? = null,

    var videoExperience: String? = null,

    var videoInitiate: String = "N/A",

    var videoInitialized: String? = null,

    var entitlement: String? = null,

    var isFromBackground: Boolean? = null,

    var eventType: String? = null,

    // Examples: Sort or Personalized or Editorial
    var videoCuration: VideoCuration? = null,

    var videoSponsor: String? = null,

    var tvAirdate: Date? = null,

    var durationInMilliseconds: Long? = null,

    var studioName: String? = null,

    var language: String? = null,

    // Channel metadata

    open var channelName: String? = null,

    open var videoScreen: String? = null,

    open var videoCallSign: String? = null,

    // Content and advertisement metadata

    open var videoMvpd: String? = null,

    open var videoClipType: String? = null,

    var onDomain: Boolean? = null

) {

    companion object {
        /**
         * Default value of genre when no genre is supplied.
         */
        const val UNKNOWN_GENRE = "Unknown"
    }

    enum class VideoCuration(val type: String) {
        Personalized("Personalized"),
        Editorial("Editorial"),
        Sort("Sort")
    }

    enum class BinaryChoice(val type: String) {
        Y("Y"),
        N("N")
    }

    /**
     * The type string is lowercase and hyphenated and differs from the constant name, for example
     * PremiumPlus has "premium-plus".
     */
    enum class VideoStatus(val type: String) {
        Free("free"),
        Premium("premium"),
        PremiumPlus("premium-plus"),
        D2cBasic("d2c-basic"),
        D2cBasicYear("d2c-basic-year"),
        D2cBoost("d2c-boost"),
        PartnerD2cBasic("partner-d2c-basic"),
        PartnerD2cBasicWithBoost("partner-d2c-basic-with-boost"),
        Unknown("unknown")
    }

    /**
     * subType is null only for None, so callers reading it must handle null.
     */
    enum class SubType(val subType: String?) {
        ShortForm("shortForm"),
        FullEpisodePlayer("fullEpisodePlayer"),
        Movie("movie"),
        ExclusiveChannel("exclusiveChannel"),
        VodChannel("vodChannel"),
        None(null);

        companion object {
            /**
             * Matches the exact, case-sensitive string: "ASSET/EPISODE" gives FullEpisodePlayer,
             * but "asset/episode" or null gives None; three different strings all map to
             * ExclusiveChannel, and no input yields VodChannel.
             */
            @JvmStatic
            fun fromAtomString(atomString: String?): SubType =
                when (atomString) {
                    "ASSET/PROGRAMME" -> Movie
                    "ASSET/EPISODE" -> FullEpisodePlayer
                    "ASSET/LINEAR" -> ExclusiveChannel
                    "REFDATA/linear_channel" -> ExclusiveChannel
                    "ASSET/SHORTFORM" -> ShortForm
                    "ASSET/LINEAR_SLOT" -> ExclusiveChannel
                    else -> None
                }
        }
    }

    /**
     * The string fields default to an empty string while the numbers default to null; as a data
     * class, equality compares all six fields.
     */
    data class SeriesMetadata(
        var seriesName: String? = "",
        var episodeTitle: String? = "",
        var episodeNumber: Int? = null,
        var seasonNumber: Int? = null,
        var episodeId: String? = "",
        var seriesId: String? = ""
    )

    data class SportsMetadata(
        var category: String? = null,
        var league: String? = null
    )

    /**
     * Starts empty and any caller can read it, but the protected setter limits assignment to this
     * class and its subclasses.
     */
    var name: String = ""
        protected set

}
