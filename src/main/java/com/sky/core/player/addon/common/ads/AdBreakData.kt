package com.sky.core.player.addon.common.ads

sealed class AdBreakData {
    abstract val identifier: String?
    abstract val ads: List<AdData>
    abstract val totalDuration: Long
    abstract val positionWithinStream: AdPosition?
    abstract val playerType: AdPlayerType
    abstract val streamType: AdStreamType
    abstract val startTime: Long
    abstract val eventSource: AdOrigin
    abstract val separateStartTime: Long
    abstract val stitchedStartTime: Long
    abstract val cueDuration: Long?

    /**
     * The data related to an ad sequence.
     *
     * @param identifier The id of the ad break.
     * @param ads The ads of ad break.
     * @param totalDuration Duration of ads break.
     * @param positionWithinStream The position of ad break.
     * @param playerType The type of player for the ad break.
     * @param streamType The type of stream.
     * @param startTime The start time of ad break.
     * @param eventSource The ad source of an ad break.
     * @param cueDuration Duration of the ad cue.
     */
    data class Original(
        override val identifier: String?,
        override val ads: List<AdData>,
        override val totalDuration: Long,
        override val positionWithinStream: AdPosition?,
        override val playerType: AdPlayerType,
        override val streamType: AdStreamType,
        override val startTime: Long,
        override val eventSource: AdOrigin,
        override val cueDuration: Long? = null
    ) : AdBreakData() {
        // Only valid for Separate streams; reading it on an InStream break throws. Check
        // streamType first or convert to SSAIModified.
        override val separateStartTime: Long
            get() = when(streamType) {
                AdStreamType.Separate -> startTime
                AdStreamType.InStream -> throw IllegalArgumentException("AdBreadData with InStream AdStreamType doesn't have a separate start time. Please check type")
            }
        // Only valid for InStream streams; a Separate break throws here.
        override val stitchedStartTime: Long
            get() = when(streamType) {
                AdStreamType.Separate -> throw IllegalArgumentException("AdBreadData with Separate AdStreamType doesn't have a stitched start time. Please convert to stitched ad break")
                AdStreamType.InStream -> startTime
            }
    }

    /**
     * The ad data after stitched into main presentation.
     *
     * There is an offset that need to be apply to main presentations timeline.
     * The [originalStartTime] is the start time of original ad break listed by service response,
     * while the [startTime] is the actual start time of main presentations timeline.
     *
     * @param originalStartTime The start time of original ad break listed by service response.
     */
    data class SSAIModified(
        override val identifier: String?,
        override val ads: List<AdData>,
        override val totalDuration: Long,
        override val positionWithinStream: AdPosition?,
        override val playerType: AdPlayerType,
        override val streamType: AdStreamType,
        override val startTime: Long,
        override val eventSource: AdOrigin,
        override val cueDuration: Long? = null,
        val originalStartTime: Long
    ) : AdBreakData() {
        /**
         * SSAIModified never throws for either start time, whatever its streamType.
         */
        override val separateStartTime: Long
            get() = startTime
        override val stitchedStartTime: Long
            get() = originalStartTime
    }

    /**
     * This copy keeps the concrete subtype. For SSAIModified, originalStartTime always carries
     * over and cannot be changed here.
     */
    fun makeCopy(
        identifier: String? = this.identifier,
        ads: List<AdData> = this.ads,
        totalDuration: Long = this.totalDuration,
        positionWithinStream: AdPosition? = this.positionWithinStream,
        playerType: AdPlayerType = this.playerType,
        streamType: AdStreamType = this.streamType,
        startTime: Long = this.startTime,
        eventSource: AdOrigin = this.eventSource,
        cueDuration: Long? = this.cueDuration
    ): AdBreakData {
        return when (this) {
            is Original -> this.copy(
                identifier = identifier,
                ads = ads,
                totalDuration = totalDuration,
                positionWithinStream = positionWithinStream,
                playerType = playerType,
                streamType = streamType,
                startTime = startTime,
                eventSource = eventSource,
                cueDuration = cueDuration
            )

            is SSAIModified -> this.copy(
                identifier = identifier,
                ads = ads,
                totalDuration = totalDuration,
                positionWithinStream = positionWithinStream,
                playerType = playerType,
                streamType = streamType,
                startTime = startTime,
                eventSource = eventSource,
                cueDuration = cueDuration,
                originalStartTime = this.originalStartTime
            )
        }
    }

    /**
     * True if at least one ad has branelioData; false for an empty list.
     */
    internal fun containsBranelioAd(): Boolean = ads.any { it.branelioData != null }

    /**
     * When getting a duration of a specific ad there are some cases that should be checked.
     * An ad from same ad break can contain only certain position of ads (preroll or one on chapter end).
     * An ad must belong to this ad break otherwise this function will return null
     */
    fun getAdStartTime(ad: AdData): Long? {
        // Membership uses the equality of AdData, so an equal copy of an ad also counts as
        // belonging here. An ad that does not belong, or one with no position, gives null.
        val adBreakData = if(this.ads.contains(ad)) this else null
        val position = ad.positionWithinAdBreak

        // The result is relative to the break start, not an absolute timeline time.
        return position?.let { adBreakData?.getAdStartTime(it.index) }
    }

    /**
     * True for an empty ad list. Any status other than Unwatched counts as watched.
     */
    val areAllAdsWatched: Boolean
        get() = !ads.any { it.status == AdStatus.Unwatched }

    /**
     * An Original keeps its startTime as originalStartTime and takes the given startTime. An
     * SSAIModified is returned unchanged, and the argument is ignored.
     */
    fun makeSSAIModified(startTime: Long): SSAIModified{
        return when(this){
            is SSAIModified -> this
            is Original -> SSAIModified(
                identifier = this.identifier,
                ads = this.ads,
                totalDuration = this.totalDuration,
                positionWithinStream = this.positionWithinStream,
                playerType = this.playerType,
                streamType = this.streamType,
                startTime = startTime,
                eventSource = this.eventSource,
                cueDuration = this.cueDuration,
                originalStartTime = this.startTime
            )
        }
    }

    /**
     * Ad entries are joined with commas using each AdData's own toString.
     */
    override fun toString(): String{
        return "id=${identifier}, start=$startTime, duration=$totalDuration, ads=[${ads.joinToString(separator = ",")}]"
    }

    /**
     * Sums the durations of ads whose position index is below the given index, so the result is an
     * offset from the break start. Ads with no position never count. Example: three ads of 10000,
     * 15000 and 20000 at indices 0, 1 and 2 give 25000 for index 2 and 0 for index 0.
     */
    fun getAdStartTime(index: Int): Long = ads.filter {
        it.positionWithinAdBreak?.let { position -> position.index < index } ?: false
    }.sumOf { it.duration }
}

fun AdBreakData.isVamPreroll(): Boolean = isVamSource() && positionWithinStream?.type == AdPositionType.PreRoll

fun AdBreakData.isVamSource(): Boolean = eventSource.source == AdSource.VAM

/**
 * Returns true for an empty list.
 */
fun List<AdBreakData>.hasStitchedStartTime(): Boolean = all { it is AdBreakData.Original && it.streamType == AdStreamType.InStream }

/**
 * Each break is shifted by the summed totalDuration of all breaks before it, so input order
 * matters. Example: breaks of 30000 and 20000 ms; the third moves by 50000.
 */
fun Collection<AdBreakData>.convertTo(streamType: AdStreamType): List<AdBreakData> {
    var duration = 0L
    return map { adBreak ->
        val copy = when (adBreak.streamType) {
            streamType -> null
            else -> adBreak.makeCopy(
                startTime = adBreak.startTime + when (streamType) {
                    AdStreamType.InStream -> duration
                    AdStreamType.Separate -> -duration
                },
                streamType = streamType,
                cueDuration = adBreak.cueDuration
            )
        }
        // Runs for every break, including ones already in the target type, so the offset still
        // counts them.
        duration += adBreak.totalDuration
        copy ?: adBreak
    }
}

fun Collection<AdBreakData>.toSeparate(): List<AdBreakData> = convertTo(AdStreamType.Separate)

fun Collection<AdBreakData>.toStitched(): List<AdBreakData> = convertTo(AdStreamType.InStream)

fun AdBreakData.getAdBreakPlaybackTimeMS(adPosition: Long, adData: AdData): Long? {
    val index = ads.indexOf(adData)
    // Ad start is adPosition plus the earlier ads' durations, e.g. 1000 + 15000 + 20000 for the
    // third ad. Null when adData is not in this break.
    return if (index < 0) null else adPosition + ads.take(index).sumOf { it.duration }
}
