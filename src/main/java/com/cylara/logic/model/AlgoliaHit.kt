/*
 * Models one search result hit, with Gson mapping the JSON fields and Parceler allowing it to be
 * parcelled. It holds optional sub-objects for series, movie, season, episegment, video, event and
 * sport data. The classification methods read `algoliaProperties` and the video of the first
 * included entity to decide what kind of item the hit is. `itemType` folds those checks into
 * integer codes, while `getSearchSelectionType` and `getProgrammingType` produce string labels.
 * Equality and hashing use only `objectID`.
 */
package com.cylara.logic.model

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class AlgoliaHit(@SerializedName("series") val series: AlgoliaSeries? = null,
                      @SerializedName("movie") val movie: AlgoliaMovies? = null,
                      @SerializedName("season") val algoliaSeason: AlgoliaSeason? = null,
                      @SerializedName("episegment") val episegment: AlgoliaEpisegment? = null,
                      @SerializedName("video") val video: AlgoliaVideo? = null,
                      @SerializedName("credits") val credits: ArrayList<Any>? = null,
                      @SerializedName("includedEntityCount") val includedEntityCount: Int = 0,
                      @SerializedName("includedEntities") val includedEntities: ArrayList<AlgoliaIncludedEntities>? = null,
                      @SerializedName("keywords") val keywords: ArrayList<String>? = null,
                      @SerializedName("algoliaProperties") val algoliaProperties: AlgoliaProperties? = null,
                      @SerializedName("objectID") val objectID: String? = null,
                      var referrer: String? = null,
                      @SerializedName("brand") val brand: AlgoliaBrand? = null,
                      @SerializedName("event") val event: AlgoliaEvent? = null,
                      @SerializedName("sport") val sport: AlgoliaSport? = null,
                      @SerializedName("league") val league: AlgoliaLeague? = null) {
    /**
     * Declared in the class body rather than the constructor, so it is left out of the generated
     * `copy` and `component` functions. It stays -1 until a caller assigns it.
     */
    @JvmField
    var positionInList = -1

    companion object {
        /**
         * String labels returned by `getSearchSelectionType` and `getProgrammingType`;
         * `NOT_SET_VALUE` is the fallback when no rule matches.
         */
        const val CLIP = "Clip"
        const val FULL_EPISODE = "Full Episode"
        const val NOT_SET_VALUE = "Not Set"

        /**
         * Integer codes returned by `itemType`.
         */
        const val TYPE_NOT_SET = 0
        const val TYPE_SHOW_EPISODES = 1
        const val TYPE_SHOW_CLIPS = 2
        const val TYPE_CLIP = 3
        const val TYPE_EPISODE = 4
        const val TYPE_SHOW = 5
        const val TYPE_MOVIES = 6
        const val TYPE_SLE_LIVE = 7
        const val TYPE_SLE_UPCOMING = 8
        const val TYPE_FER = 9
    }

    /**
     * When `movie` is null this returns a new default instance each call, so changes to it are not
     * kept in the hit.
     */
    fun getMovieNullSafe(): AlgoliaMovies {
        return movie ?: AlgoliaMovies()
    }

    fun getVideoNulLSafe(): AlgoliaVideo {
        return video ?: AlgoliaVideo()
    }

    fun getSeriesNullSafe(): AlgoliaSeries {
        return series ?: AlgoliaSeries()
    }

    private fun getAlgoliaPropertiesNullSafe(): AlgoliaProperties {
        return algoliaProperties ?: AlgoliaProperties()
    }

    private fun getEpisegmentNullSafe(): AlgoliaEpisegment {
        return episegment ?: AlgoliaEpisegment()
    }

    fun getMpxGuid(): String? {
        return video?.mpxGuid
    }

    private fun getIncludedEntitiesNullSafe(): ArrayList<AlgoliaIncludedEntities> {
        return includedEntities ?: ArrayList()
    }

    fun isTypeSLE(): Boolean {
        return algoliaProperties?.isSingleLiveEvent() ?: false
    }

    /**
     * Compares case-insensitively, and a null event or status gives false.
     */
    fun isSleUpcoming(): Boolean {
        return "upcoming".equals(event?.status, true)
    }

    fun isTypeFER(): Boolean {
        return algoliaProperties?.isFullEventReplay() ?: false
    }

    private fun isSeriesTypeEpisode(): Boolean {
        // Only entity 0 is inspected. For example, if entity 0 is a full episode and entity 1 is a
        // clip, the result is true.
        val version = if (includedEntities != null && includedEntities!!.size > 0 && algoliaProperties != null) {
            algoliaProperties!!.isSeries() && includedEntities!![0].getAlgoliaVideoNullSafe().isFullEpisode()
        } else {
            false
        }

        return version
    }

    private fun isSeriesWithFullEpisode(): Boolean {
        return getAlgoliaPropertiesNullSafe().isSeries() && areIncludedEntitiesFullEpisodes()
    }

    private fun isSeriesWithClips(): Boolean {
        return getAlgoliaPropertiesNullSafe().isSeries() && !areIncludedEntitiesFullEpisodes()
    }

    private fun isMovie() : Boolean {
        return getAlgoliaPropertiesNullSafe().isMovie() || false
    }

    fun isTypeEpisode(): Boolean {
        return algoliaProperties?.isEpisode() ?: false
    }

    fun isTypeClip(): Boolean {
        return algoliaProperties?.isSegment() ?: false
    }

    /**
     * A null or empty list gives false, so a series with no included entities counts as a series
     * with clips in `isSeriesWithClips`.
     */
    private fun areIncludedEntitiesFullEpisodes(): Boolean {
        return if (getIncludedEntitiesNullSafe().size > 0) getIncludedEntitiesNullSafe()[0].getAlgoliaVideoNullSafe()
                .isFullEpisode()
        else
            false
    }

    private fun isEmptySeries(): Boolean {
        // Matches `entityType` "series" case-insensitively rather than calling `isSeries()`. It
        // relies on the `includedEntityCount` field, not the size of the `includedEntities` list.
        return algoliaProperties?.entityType != null && algoliaProperties?.entityType.equals("series", true) && (includedEntityCount <= 0)
    }

    private fun isSeriesTypeClip(): Boolean {
        // A series that is not a series with full episodes counts as a clip series
        return getAlgoliaPropertiesNullSafe().isSeries() && !isSeriesTypeEpisode()
    }

    fun getSearchSelectionType(isShow: Boolean): String {
        return if (isShow) {
            "Show"
        } else {
            // Segment and clip checks run before the episode checks. A series whose included list
            // is empty therefore gets `CLIP` here.
            if (getAlgoliaPropertiesNullSafe().isSegment() || isSeriesWithClips()) {
                CLIP
            } else if (getAlgoliaPropertiesNullSafe().isEpisode() || isSeriesWithFullEpisode()) {
                FULL_EPISODE
            } else NOT_SET_VALUE
        }
    }

    fun getProgrammingType(wasShowClicked: Boolean): String {
        return if (!wasShowClicked) {
            // A `programmingType` from the episegment takes priority over everything derived from
            // `algoliaProperties`.
            if (getEpisegmentNullSafe().programmingType != null) {
                getEpisegmentNullSafe().programmingType!!
            } else if (getAlgoliaPropertiesNullSafe().isEpisode() || isSeriesWithFullEpisode()) {
                FULL_EPISODE
            } else if (getAlgoliaPropertiesNullSafe().isSegment() || isSeriesWithClips()) {
                CLIP
            } else NOT_SET_VALUE
        } else {
            // A click on a show always yields `NOT_SET_VALUE`, whatever the hit contains.
            NOT_SET_VALUE
        }
    }

    /**
     * The checks run in a fixed order; the first one that matches decides the type.
     */
    val itemType: Int
        get() {
            // For any series, exactly one of `isSeriesTypeClip` and `isSeriesTypeEpisode` is true,
            // so `TYPE_MOVIES` is reached only for non-series hits. For example, a series with
            // `includedEntityCount` 0 returns `TYPE_SHOW` before either series check runs.
            return if (isTypeClip()) {
                TYPE_CLIP
            } else if (isTypeSLE()) {
                if (isSleUpcoming()) TYPE_SLE_UPCOMING else TYPE_SLE_LIVE
            } else if (isTypeFER()) {
                TYPE_FER
            } else if (isTypeEpisode()) {
                TYPE_EPISODE
            } else if (isEmptySeries()) {
                TYPE_SHOW
            } else if (isSeriesTypeClip()) {
                TYPE_SHOW_CLIPS
            } else if (isSeriesTypeEpisode()) {
                TYPE_SHOW_EPISODES
            } else if (isMovie()) {
                TYPE_MOVIES
            } else {
                TYPE_NOT_SET
            }
        }

    /**
     * Only `objectID` is compared, so two hits with different content but the same ID are equal.
     * Two hits whose `objectID` is null are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || other !is AlgoliaHit) {
            return false
        }

        return this.objectID == other.objectID
    }

    override fun hashCode(): Int {
        // Matches `equals`: hits with equal `objectID` get the same hash, and a null ID hashes to
        // 0.
        return objectID?.hashCode() ?: 0
    }

    /**
     * Returns the index of the first entry equal to the argument, or -1 if there is none. When
     * `includedEntities` is null the size is 0, so the loop body, with its `!!`, never runs.
     */
    fun getIncludedEntityPosition(includedEntity: AlgoliaIncludedEntities): Int {
        val size = getIncludedEntitiesNullSafe().size

        for (i in 0 until size) {
            if (includedEntity == includedEntities!![i]) {
                return i
            }
        }

        return -1
    }
}
