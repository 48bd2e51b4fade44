/*
 * Builds the label maps that describe a stream's content and its ads, as StreamingMetadata
 * objects. A caller creates a Builder and chains with-methods, each of which replaces one
 * label/value pair and returns the same builder. It then calls build for the content labels, or
 * buildAd for the asset length plus whichever ad labels were set. Most content fields start at the
 * COMSCORE_NULL placeholder, while the ad fields and the program and episode ids start as null and
 * stay out of the map until set. withExisting seeds a builder from an earlier build result so that
 * only a few fields need changing.
 */
package com.sky.core.player.sdk.addon.comScore.metadata

import com.sky.core.player.addon.common.internal.util.formatDate
import com.sky.core.player.sdk.addon.comScore.internal.Label
import com.sky.core.player.sdk.addon.comScore.internal.Label.*
import java.util.Date
import kotlin.time.Duration.Companion.milliseconds

/**
 * The constructor is private, so instances come only from Builder.build or Builder.buildAd.
 */
public class StreamingMetadata private constructor(
    props: Map<Label, String>
) : Metadata(props) {
    /**
     * Each field stores its label with its value, so build and buildAd can add the pairs directly.
     * Non-null fields are always emitted by build, and nullable ones only once a setter has given
     * them a value.
     */
    public class Builder {
        private var c3: Pair<Label, String> = Pair(VideoMetrixDictC3, COMSCORE_NULL)
        private var c4: Pair<Label, String> = Pair(VideoMetrixDictC4, COMSCORE_NULL)
        private var c6: Pair<Label, String> = Pair(VideoMetrixDictC6, COMSCORE_NULL)
        /**
         * Ad fields are read only by buildAd, and only when non-null; build ignores them.
         */
        private var adTagUrl: Pair<Label, String>? = null
        private var adServerCampaignId: Pair<Label, String>? = null
        private var adCreativeId: Pair<Label, String>? = null
        private var adPlacementId: Pair<Label, String>? = null
        /**
         * Content id and asset length default to "0" rather than to the COMSCORE_NULL placeholder.
         */
        private var contentId: Pair<Label, String> = Pair(ContentId, 0.toString())
        private var assetLength: Pair<Label, String> = Pair(AssetLength, 0.toString())
        private var advertLoadFlag: Pair<Label, String> = Pair(AdvertisementLoadFlag, COMSCORE_NULL)
        private var seasonNumber: Pair<Label, String> = Pair(SeasonNumber, COMSCORE_NULL)
        private var episodeNumber: Pair<Label, String> = Pair(EpisodeNumber, COMSCORE_NULL)
        private var episodeTitle: Pair<Label, String> = Pair(EpisodeTitle, COMSCORE_NULL)
        private var programTitle: Pair<Label, String> = Pair(ProgramTitle, COMSCORE_NULL)
        /**
         * Program and episode ids have no default and are omitted from build's map until set.
         */
        private var programId: Pair<Label, String>? = null
        private var episodeId: Pair<Label, String>? = null
        private var brand: Pair<Label, String> = Pair(PublisherBrand, COMSCORE_NULL)
        private var station: Pair<Label, String> = Pair(StationTitle, COMSCORE_NULL)
        /**
         * The complete-episode flag defaults to "0"; withCompleteEpisode replaces it with the
         * stringSwitch form of a Boolean.
         */
        private var completeEpisode: Pair<Label, String> = Pair(CompleteEpisodeFlag, "0")
        private var tvAirdate: Pair<Label, String> = Pair(TVAirdate, COMSCORE_NULL)
        private var digitalAirdate: Pair<Label, String> = Pair(DigitalAirdate, COMSCORE_NULL)
        private var genre: Pair<Label, String> = Pair(ContentGenre, COMSCORE_NULL)
        private var feedType: Pair<Label, String> = Pair(FeedType, COMSCORE_NULL)

        /**
         * automatically populate the underlying `Map` with the correct values for all StreamingMetadata parameters
         */
        public fun build(): StreamingMetadata {
            // Each call fills a new map, so later setter calls on this builder do not alter
            // metadata already built.
            val buildMap = HashMap<Label, String>()

            // These sixteen content labels are always present. With feedType that makes seventeen
            // keys at minimum, and nineteen when both program and episode ids are set.
            buildMap += listOf(
                c3,
                c4,
                c6,
                assetLength,
                contentId,
                brand,
                programTitle,
                episodeTitle,
                seasonNumber,
                episodeNumber,
                genre,
                advertLoadFlag,
                digitalAirdate,
                tvAirdate,
                station,
                completeEpisode
            )
            // The optional ids are added only after being set. feedType is declared non-nullable,
            // so its label is present in every build.
            episodeId?.also{ buildMap += it }
            feedType?.also{ buildMap += it }
            programId?.also { buildMap += it }

            return StreamingMetadata(buildMap)
        }

        /**
         * populate the underlying `Map` with the asset length and the ad parameters
         */
        public fun buildAd(): StreamingMetadata {
            // assetLength is never null, so the result always has that key. For example, a builder
            // given only withAdTagUrl("u") yields two keys: cs_ad_tu with "u" and ns_st_cl with
            // "0".
            val buildMap = HashMap<Label, String>()

            buildMap += assetLength
            adTagUrl?.also { buildMap += it }
            adServerCampaignId?.also { buildMap += it }
            adCreativeId?.also { buildMap += it }
            adPlacementId?.also { buildMap += it }

            return StreamingMetadata(buildMap)
        }

        /**
         * A null argument leaves the current value in place, so optional data can be passed
         * without erasing a default or an earlier value. The other nullable setters follow the
         * same rule, except withFeedType.
         */
        public fun withC3(c3Param: String?): Builder {
            c3Param?.also {
                c3 = Pair(VideoMetrixDictC3, it)
            }
            return this
        }

        public fun withC4(c4Param: String?): Builder {
            c4Param?.also {
                c4 = Pair(VideoMetrixDictC4, it)
            }
            return this
        }

        public fun withC6(c6Param: String?): Builder {
            c6Param?.also {
                c6 = Pair(VideoMetrixDictC6, it)
            }
            return this
        }

        /**
         * Joins the originator, the title and the genres with underscores, using COMSCORE_NULL for
         * a missing part. For example, ("ABC", null, ["Drama","Comedy"]) gives
         * "ABC_*null_Drama,Comedy", and an empty genre list gives "ABC_*null_*null". Unlike the
         * one-argument form, this overload always overwrites c6.
         */
        public fun withC6(
            contentOriginator: String?,
            programTitle: String?,
            programGenre: List<String>
        ): Builder {
            val contentOriginatorLabel = contentOriginator ?: COMSCORE_NULL
            val programTitleLabel = programTitle ?: COMSCORE_NULL
            val programGenrelabel = getGenreString(programGenre)
            withC6("${contentOriginatorLabel}${SEPARATOR_UNDERSCORE}${programTitleLabel}${SEPARATOR_UNDERSCORE}$programGenrelabel")
            return this
        }

        /**
         * The ad setters store a value that only buildAd reads.
         */
        public fun withAdTagUrl(adUrl: String?): Builder {
            adUrl?.also {
                adTagUrl = Pair(AdTagUrl, it)
            }
            return this
        }

        public fun withAdServerCampaign(campaign: String?): Builder {
            campaign?.also {
                adServerCampaignId = Pair(AdServerCampaign, it)
            }
            return this
        }
        public fun withAdCreativeId(creative: String?): Builder {
            creative?.also {
                adCreativeId = Pair(AdCreativeID, it)
            }
            return this
        }

        public fun withAdPlacementId(placement: String?): Builder {
            placement?.also {
                adPlacementId = Pair(AdPlacementID, it)
            }
            return this
        }

        /**
         * Replaces the "0" default; an empty string is stored as given.
         */
        public fun withContentId(cid: String?): Builder {
            cid?.also {
                contentId = Pair(ContentId, it)
            }
            return this
        }

        /**
         * Once set, the program id stays in every later build. Only withExisting, given metadata
         * without this label, sets it back to null.
         */
        public fun withProgramId(pid: String?): Builder {
            pid?.also {
                programId = Pair(ProgramId, it)
            }
            return this
        }

        public fun withEpisodeId(epId: String?): Builder {
            epId?.also {
                episodeId = Pair(EpisodeId, it)
            }
            return this
        }

        /**
         * Always overwrites the flag, since the parameter is a non-null Boolean.
         */
        public fun withAdvertisementLoadFlag(flag: Boolean): Builder {
            advertLoadFlag = Pair(AdvertisementLoadFlag, flag.stringSwitch())
            return this
        }

        /**
         * Writes the Long in decimal with no unit conversion, so 3600000L becomes "3600000".
         */
        public fun withAssetLength(assetLength: Long?): Builder {
            assetLength?.also {
                this.assetLength =
                    Pair(AssetLength, it.toString())
            }
            return this
        }

        /**
         * season number, zero-padded
         */
        public fun withSeasonNumber(seasonNumber: String?): Builder {
            // Pads to PADDING characters: "7" becomes "007", and "1234" stays "1234" because
            // padStart never truncates.
            seasonNumber?.also{
                this.seasonNumber = Pair(SeasonNumber, this.zeroPad(seasonNumber))
            }
            return this
        }

        /**
         * season number, zero-padded
         */
        public fun withSeasonNumber(seasonNumber: Int?): Builder {
            // Pads the decimal string the same way, so 5 gives "005" and -1 gives "0-1".
            return withSeasonNumber(seasonNumber?.toString())
        }

        /**
         * episode number, zero-padded
         */
        public fun withEpisodeNumber(episodeNumber: String?): Builder {
            // Uses the same padding as the season number, so "12" becomes "012".
            episodeNumber?.also{
                this.episodeNumber = Pair(EpisodeNumber, this.zeroPad(episodeNumber))
            }
            return this
        }



        /**
         * episode number, zero-padded
         */
        public fun withEpisodeNumber(episodeNumber: Int?): Builder {
            return withEpisodeNumber(episodeNumber?.toString())
        }

        /**
         * episode title
         */
        public fun withEpisodeTitle(epTitle: String?): Builder {
            // The title setters, brand and station store text exactly as given, with no trimming;
            // only a null argument is ignored.
            epTitle?.also {
                episodeTitle = Pair(EpisodeTitle, it)
            }
            return this
        }

        /**
         * program title
         */
        public fun withProgramTitle(pTitle: String?): Builder {
            pTitle?.also {
                programTitle = Pair(ProgramTitle, it)
            }
            return this
        }

        /**
         * publisher brand
         */
        public fun withBrand(brand: String?): Builder {
            brand?.also {
                this.brand = Pair(PublisherBrand, it)
            }
            return this
        }

        /**
         * station title
         */
        public fun withStation(station: String?): Builder {
            station?.also {
                this.station = Pair(StationTitle, it)
            }
            return this
        }

        /**
         * complete episode flag
         */
        public fun withCompleteEpisode(completeEpisode: Boolean?): Builder {
            // A null argument keeps the "0" default or the value set earlier.
            completeEpisode?.also {
                this.completeEpisode = Pair(CompleteEpisodeFlag, it.stringSwitch())
            }
            return this
        }

        /**
         * digital airdate
         */
        public fun withDigitalAirdate(airdate: String): Builder {
            // Stores the string without checking its format; the Date overload below supplies text
            // formatted with DATE_FORMAT.
            this.digitalAirdate = Pair(DigitalAirdate, airdate)
            return this
        }

        /**
         * digital airdate, formatted as [DATE_FORMAT]
         */
        public fun withDigitalAirdate(airdate: Date): Builder {
            // Converts the Date's epoch milliseconds to a Duration and passes it to formatDate
            // with the DATE_FORMAT pattern.
            return withDigitalAirdate(formatDate(airdate.time.milliseconds, DATE_FORMAT))
        }

        /**
         * TV airdate
         */
        public fun withTvAirdate(airdate: String): Builder {
            // Works like withDigitalAirdate, but writes the TV airdate label.
            this.tvAirdate = Pair(TVAirdate, airdate)
            return this
        }

        /**
         * TV airdate, formatted as [DATE_FORMAT]
         */
        public fun withTvAirdate(airdate: Date): Builder {
            // Uses the same Date conversion as the digital airdate overload.
            return withTvAirdate(formatDate(airdate.time.milliseconds, DATE_FORMAT))
        }

        /**
         * feed type, or [COMSCORE_NULL] when not given
         */
        public fun withFeedType(feedType: String?): Builder {
            // Because a null argument resets the value instead of keeping it, passing null clears
            // a feed type copied by withExisting.
            this.feedType = Pair(FeedType, feedType ?: COMSCORE_NULL)
            return this
        }

        /**
         * Genre Tag: the given genres joined as a comma-separated string with no spaces,
         * such as: "Drama,Comedy". An empty list leaves the current value unchanged.
         */
        public fun withContentGenre(subgenres: List<String>): Builder {
            // The genres are joined without trimming or escaping, so ["Drama", "Comedy"] becomes
            // "Drama,Comedy".
            subgenres.takeIf { it.isNotEmpty() }?.also {
                this.genre =
                    Pair(
                        ContentGenre,
                        it.joinToString(SEPARATOR_COMMA)
                    )
            }
            return this
        }

        /**
         * copies all given values from an existing metadata
         */
        public fun withExisting(streamingMetadata: StreamingMetadata): Builder {
            // getValue throws NoSuchElementException when a label is missing. The source must
            // therefore be a build result, not a buildAd result, which lacks most of these keys.
            // Program and episode ids use a nullable lookup because build may omit them.
            streamingMetadata.props.also{
                // Ad fields are not copied and keep this builder's values.
                c3 = Pair(VideoMetrixDictC3, it.getValue(VideoMetrixDictC3))
                c4 = Pair(VideoMetrixDictC4, it.getValue(VideoMetrixDictC4))
                c6 = Pair(VideoMetrixDictC6, it.getValue(VideoMetrixDictC6))
                contentId = Pair(ContentId, it.getValue(ContentId))
                assetLength = Pair(AssetLength, it.getValue(AssetLength))
                seasonNumber = Pair(SeasonNumber, it.getValue(SeasonNumber))
                episodeNumber = Pair(EpisodeNumber, it.getValue(EpisodeNumber))
                brand = Pair(PublisherBrand, it.getValue(PublisherBrand))
                station = Pair(StationTitle, it.getValue(StationTitle))
                completeEpisode = Pair(CompleteEpisodeFlag, it.getValue(CompleteEpisodeFlag))
                tvAirdate = Pair(TVAirdate, it.getValue(TVAirdate))
                programTitle = Pair(ProgramTitle, it.getValue(ProgramTitle))
                episodeTitle = Pair(EpisodeTitle, it.getValue(EpisodeTitle))
                advertLoadFlag = Pair(AdvertisementLoadFlag, it.getValue(AdvertisementLoadFlag))
                genre = Pair(ContentGenre, it.getValue(ContentGenre))
                digitalAirdate = Pair(DigitalAirdate, it.getValue(DigitalAirdate))
                feedType = Pair(FeedType, it.getValue(FeedType))
                // If the source has no id, this builder's id is reset to null, so the next build
                // drops it.
                programId = it[ProgramId]?.let { Pair(ProgramId, it) }
                episodeId = it[EpisodeId]?.let { Pair(EpisodeId, it) }
            }

            return this
        }

        /**
         * generate a comma-separated String of genre, taking care for empty gernes
         */
        private fun getGenreString(genre: List<String>): String =
            genre.takeIf { it.isNotEmpty() }?.joinToString(SEPARATOR_COMMA) ?: COMSCORE_NULL

        /**
         * convert the given String to zero-padded, so "1" becomes "001"
         */
        private fun zeroPad(str: String): String =
            str.padStart(PADDING, '0')

        /**
         * COMSCORE_NULL is the placeholder written for unset values, and PADDING is the width that
         * zeroPad uses for season and episode numbers.
         */
        public companion object {
            public const val COMSCORE_NULL: String = "*null"
            public const val DATE_FORMAT: String = "yyyy-MM-dd"
            private const val SEPARATOR_COMMA: String = ","
            private const val SEPARATOR_UNDERSCORE: String = "_"
            public const val PADDING: Int = 3
        }
    }
}
