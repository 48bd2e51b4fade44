package com.solroria.main.parser

import com.solroria.androidadinsertion.redux.state.ConfigState
import com.solroria.common.constants.DrmTokenAuthService
import com.solroria.common.json.JsonConverter
import com.solroria.common.models.DAIType
import com.solroria.common.models.DAIType.LOCAL
import com.solroria.common.models.DAIType.NATIONAL
import com.solroria.common.models.PlayerVars
import com.solroria.common.time.MilliSeconds
import com.solroria.common.time.ReTime
import com.solroria.common.time.Seconds
import com.solroria.common.time.TimeRange
import com.solroria.hlsparserj.MediaPlaylist
import com.solroria.hlsparserj.PlaylistFactory
import com.solroria.hlsparserj.PlaylistVersion
import com.solroria.hlsparserj.tags.media.ExtInf
import com.solroria.hlsparserj.tags.media.Key
import com.solroria.hlsparserj.tags.media.SCTE35
import com.solroria.main.ads.models.ScteAdCue
import com.solroria.main.drm.PsshParser
import com.solroria.main.model.PsshInfo
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.AdCuesUpdatedAction
import com.solroria.main.redux.actions.AddPsshInfoAction
import com.solroria.main.redux.actions.DurationDefinedAction
import com.solroria.main.redux.actions.EntryIdxUpdatedAction
import com.solroria.main.redux.actions.IsLiveUpdatedAction
import com.solroria.main.redux.actions.PdtStartTimeAction
import com.solroria.main.redux.actions.PdtTimeRangeAction
import com.solroria.main.redux.actions.SCTEMessagesUpdatedAction
import com.solroria.main.scte35.ScteIdParser
import com.solroria.main.scte35.ScteIds
import com.solroria.main.scte35.ScteTagInfo
import com.solroria.scte35.Decoder
import com.solroria.scte35.SegmentationType.BreakStart
import com.solroria.scte35.SegmentationType.DistributorAdvertisementStart
import com.solroria.scte35.SegmentationType.DistributorPlacementOpportunityStart
import com.solroria.scte35.SegmentationType.ProviderAdvertisementStart
import com.solroria.scte35.SegmentationType.ProviderPlacementOpportunityStart
import com.solroria.scte35.SpliceDescriptor
import com.solroria.scte35.SpliceDescriptor.Segmentation
import com.solroria.scte35.SpliceInfoSection

import java.io.InputStream

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.rekotlin.StoreSubscriber

import timber.log.Timber

internal class HlsPlaylistInterceptor(
    private val jsonConverter: JsonConverter
) : PlaylistInterceptor, StoreSubscriber<ConfigState?> {

    companion object {
        const val WIDEVINE_KEYFORMAT = "urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"
        const val SPLICE_OUT = "SPLICEOUT"
    }

    private var dpiAllowed = false
    private var entryIdx: Int? = null
    private var psshInfo: PsshInfo? = null
    private var resource: PlayerVars? = null
    private var parserState = ParserState()
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, e ->
        Timber.e(e)
        Timber.d("Error parsing playlist")
        ReStore.dispatchMain(AdCuesUpdatedAction(listOf()))
    })
    private val parseMutex = Mutex()
    private var scteInfo = mutableListOf<ScteTagInfo>()
    private val seenScteTags = mutableSetOf<Pair<String, Any?>>()
    private val currentAds = mutableSetOf<ScteAdCue>()
    private val stubbedPreroll = ScteAdCue(
        "preroll", 0, 0, true, ReTime.ZERO_TIME, ReTime.ZERO_TIME,
        ReTime.ZERO_TIME, ReTime.ZERO_TIME, ReTime.ZERO_TIME..ReTime.ZERO_TIME,
        null, null, null, null, 0
    )

    init {
        ReStore.store.subscribe(this, HlsPlaylistInterceptorClosure)
    }

    /**
     * Checks to see if a segment contains a key and if so, determines
     * whether or not it is a Key for DRM.
     */
    private fun checkForDrmKey(keys: List<Key?>?): PsshInfo? {
        // Only the first Widevine key is considered, and a URI equal to the last one seen yields
        // null, so an unchanged key is not parsed again.
        keys?.firstOrNull { it?.keyFormat == WIDEVINE_KEYFORMAT }?.uri?.takeUnless {
            parserState.currentDrmKey == it // Check that key does not match a previous key.
        }?.also {
            parserState = parserState.copy(currentDrmKey = it)
        }?.let {
            // Everything after the first comma is taken; with no comma indexOf returns -1, so the
            // index is 0 and the whole URI is used.
            val index = it.indexOf(',') + 1
            val values = it.substring(index).trim()
            // TODO Handle null token
            return if (resource?.drmTokenAuthService?.name == DrmTokenAuthService.SKY.name) {
                // For the SKY token service the raw value is stored as-is instead of being parsed
                // as a Widevine PSSH.
                PsshInfo("", values,"", "")
            } else {
                PsshParser.getWidevinePSSH(values)
            }.apply {
                if (this != null) {
                    Timber.d("DRM key is found!")
                } else {
                    Timber.d("No DRM key found!")
                }
            }
        }
        return null
    }

    /**
     * DAIType.ALL accepts both national and local breaks.
     */
    private fun daiFilter(daiType: DAIType): Boolean = resource?.daiType == daiType || resource?.daiType == DAIType.ALL

    private fun filterForAdBreak(descriptor: SpliceDescriptor?): SpliceDescriptor? {
        if (descriptor !is Segmentation) {
            return null
        }

        resource?.ignoredSCTEAdMessageTypes?.let {
            // Ignored types are compared by the segmentation type's name, so the configured list
            // must hold those names.
            if (it.contains(descriptor.segmentationType?.name)) return null
        }

        return when (descriptor.segmentationType) {
            // Provider and break starts count as national breaks, distributor starts as local
            // ones; all other segmentation types are not ad breaks.
            BreakStart, ProviderAdvertisementStart, ProviderPlacementOpportunityStart -> {
                if (daiFilter(NATIONAL)) descriptor
                else null
            }
            DistributorAdvertisementStart, DistributorPlacementOpportunityStart -> {
                if (daiFilter(LOCAL)) descriptor
                else null
            }
            else -> null
        }
    }

    /**
     * Returns a `SpliceInfoSection` object decoded from the base64 encoded
     * `scte35` cue.
     */
    private fun getSpliceInfoSection(scte35: SCTE35?): SpliceInfoSection? =
        scte35?.cue?.let {
            Decoder.base64Decoder(it).spliceInfoSection
        }

    /**
     * Utility function to unwrap a value that can be null and transform it
     * into a `ReTime` object.  This is used in multiple places where float
     * values are used to define a `ReTime` object.
     *
     * @param decimalSeconds A float value or null representing a point in time or a
     * delta/duration of time.
     *
     * @return A `ReTime` object which is zero if the value is null.
     */
    private fun unwrapFloatTimeValue(decimalSeconds: Float?): ReTime =
        decimalSeconds?.let { MilliSeconds((it * 1000).toLong()) } ?: ReTime.ZERO_TIME

    /**
     * Returns a list of `PdtTimeRanges` from the segment passed into
     * the function.  If a discontinuity exists on the current segment,
     * a new item is added to the list.
     *
     * When a discontinuity does not exist, the current item in the list
     * is updated to reflect the time range since the last discontinuity.
     */
    private fun updatePdtRange(segment: ExtInf): MutableList<PdtTimeRanges>? {
        return parserState.timeRanges.toMutableList().apply {
            // Kotlin gives && higher precedence than ||, so this reads as (discontinuity with an
            // unknown pdt) or an empty list. A discontinuity whose pdt already falls inside a
            // known range is treated like an ordinary segment and extends the current range
            // instead.
            if (segment.discontinuity && parserState.getIndexForPdt(MilliSeconds(segment.pdt ?: 0)) == null || isEmpty()) {
                val pdtRange = TimeRange(MilliSeconds(segment.pdt ?: 0), MilliSeconds(segment.pdt ?: 0))
                val relRange = TimeRange(
                    unwrapFloatTimeValue(segment.startTime).convertToMilliSeconds(),
                    unwrapFloatTimeValue(segment.startTime?.plus(segment.duration ?: 0f)).convertToMilliSeconds()
                )

                PdtTimeRanges(pdtRange, relRange).let {
                    // Returning null from inside apply leaves the whole function; the caller then
                    // keeps parserState.timeRanges unchanged rather than adding a duplicate range.
                    if (parserState.timeRanges.isNotEmpty() && it == parserState.getCurrentTimeRange()) {
                        return null
                    }
                    add(PdtTimeRanges(pdtRange, relRange))
                }

                // New ranges are always appended, so the newest range is the last index and later
                // segments extend it.
                parserState = parserState.copy(currentRangeIndex = (size - 1))
            } else if (parserState.timeRangeExistsAtCurrentIndex(this)) {
                val (pdtRange, relRange) = this[parserState.currentRangeIndex]

                val updatedRangePdt = TimeRange(
                    pdtRange.start,
                    MilliSeconds(segment.pdt?.plus(unwrapFloatTimeValue(segment.duration).asMilliSeconds()) ?: 0)
                )

                val updatedRangeRel = TimeRange(
                    relRange.start,
                    unwrapFloatTimeValue(segment.startTime?.plus(segment.duration ?: 0f))
                )
                this[parserState.currentRangeIndex] = PdtTimeRanges(updatedRangePdt, updatedRangeRel)
            }
        }
    }

    private fun isTimeUpdated(
        i: Int,
        length: Int,
        pdtUpdated: Boolean
    ) = pdtUpdated || i == length - 1

    /** --------------------------------- Interface overrides --------------------------------- **/

    override fun clearState() {
        // Every field derived from a stream is reset so that the next manifest starts a new
        // timeline, preroll and DRM lookup.
        parserState = ParserState()
        resource = null
        scteInfo.clear()
        seenScteTags.clear()
        psshInfo = null
        currentAds.clear()
        entryIdx = null
    }

    /**
     * Iterates over all the segments and attempts to find and parse a
     * `SCTE35` message as well as retrieve and parse a WideVine DRM key.
     *
     * @return boolean indicating if the playlist has ended.
     */
    @Suppress("LongMethod")
    private suspend fun getParsedValues(playlist: MediaPlaylist): Boolean {
        val segments = playlist.segments
        val sequence = playlist.mediaSequence?.sequenceNumber ?: 0
        var index = 0
        val results = mutableListOf<ScteAdCue>()

        if (!parserState.prerollAdded) {
            results.add(stubbedPreroll)
            parserState = parserState.copy(prerollAdded = true)
        }
        // figure out if we're a live stream or not and dispatch the result
        val isLive = playlist.tags.lastOrNull()?.rawTag != "#EXT-X-ENDLIST"
        ReStore.dispatchMain(IsLiveUpdatedAction(isLive))

        // setting the ZERO time point for the initial loading of the media
        if (parserState.originalPdt == ReTime.ZERO_TIME) {
            // The first segment's pdt becomes the zero point for all later pdt offsets; it stays
            // fixed until clearState resets parserState.
            parserState = parserState.copy(originalPdt = MilliSeconds(segments.firstOrNull()?.pdt ?: 0))
        }

        // The DRM key is looked up only until one PsshInfo is found; after that, key tags in later
        // playlists are ignored.
        if (psshInfo == null) {
            psshInfo = segments
                .map { it.tags?.filter { tagInfo ->
                        tagInfo.tag?.rawTag?.startsWith("#EXT-X-KEY") == true
                    }?.map { tagInfo ->
                        Key(tagInfo.tag)
                    } ?: listOf()
                }.let {
                    checkForDrmKey(it.flatten())
                }
        }

        var totalStreamDuration = 0f
        segments.forEachIndexed { c, segment ->
            // on a discontinuity or the last segment, update the time ranges to build the time line
            val updatedTimeRange = if (isTimeUpdated(c, segments.size, segment.discontinuity)) {
                updatePdtRange(segment)
            } else {
                parserState.timeRanges
            }

            totalStreamDuration += segment.duration ?: 0f

            val updatedPdt = MilliSeconds(
                segment.pdt?.plus(unwrapFloatTimeValue(segment.duration).asMilliSeconds()) ?: 0
            )

            parserState = parserState.copy(
                currentPdt = updatedPdt,
                timeRanges = updatedTimeRange ?: parserState.timeRanges
            )

            val adBreak = if (segment.cue != null || segment.scte35 != null) segment else null

            adBreak?.let { ci ->
                val adCue = createAdBreak(ci, sequence + c, index + 1)
                adCue?.let {
                    index++
                    results += it
                }
            }
        }

        if (entryIdx == null) {
            // Entry index points three segments before the live edge, e.g. sequence 100 with 10
            // segments gives 107. It is set once and kept until clearState.
            entryIdx = sequence + segments.size - 3
            ReStore.dispatchMain(EntryIdxUpdatedAction(entryIdx ?: 0))
        }

        val duration = unwrapFloatTimeValue(totalStreamDuration)
        ReStore.dispatchMain(DurationDefinedAction(duration))
        // Cues are matched by id only, so a cue already reported is never re-dispatched even if
        // its times change; the stubbed preroll is added once per state because prerollAdded
        // guards it.
        val newValuesToAdd = results.filter {
            it.id !in currentAds.map { ci -> ci.id } // compare ID's to see if we have any new AdCues to dispatch
        }
        if (newValuesToAdd.isNotEmpty()) {
            currentAds.addAll(newValuesToAdd)
            ReStore.dispatchMain(AdCuesUpdatedAction(currentAds.toList()))
        }
        ReStore.dispatchMain(SCTEMessagesUpdatedAction(scteInfo))
        ReStore.dispatchMain(PdtTimeRangeAction(parserState.timeRanges))
        ReStore.dispatchMain(PdtStartTimeAction(parserState.originalPdt))
        ReStore.dispatchMain(AddPsshInfoAction(psshInfo))
        return !isLive
    }

    /**
     * Returns the `caid` and `assetId` associated with the current
     * listed ad impression in an object of type `ScteIds` otherwise
     * null.
     *
     * @param spliceDescriptor A `SpliceDescriptor` object containing the
     * identifier for the ad.
     *
     * @param caid A base64 encoded string containing the CAID.
     *
     * @return An object of type `ScteIds`.
     */
    private suspend fun getScteIds(spliceDescriptor: SpliceDescriptor?, caid: String?): ScteIds? =
        if (spliceDescriptor != null || caid != null) {
            // Don't need to decode base64 caid if we don't have to
            val upidScteIds = spliceDescriptor?.let {
                ScteIdParser.extractUpidData(it, jsonConverter) // Check the spliceDescriptor's upid
            }

            // There is no reason to move forward if we have upidScteIds or caid is null
            if (upidScteIds != null || caid == null) {
                upidScteIds
            } else {
                ScteIds(caid = ScteIdParser.decodeCaid(caid, jsonConverter), assetId = null)
            }
        } else null

    /**
     * Creates a new `ScteAdCue` object which will be used to determine
     * `SCTE35` time cue points.
     *
     * @param segment A segment of a given `MediaPlaylist` which
     * contains `SCTE35` data.
     *
     * @param sn A given sequence number used to keep track of what
     * segment we are working with out of the entire playlist.
     *
     * @param index An index counter used to track the ad cues found.
     *
     * @return A `ScteAdCue` object which can be used for displaying
     * cue points and/or an ad marker in the UI, or null if there is no ad break.
     */
    private suspend fun createAdBreak(segment: ExtInf, sn: Int, index: Int): ScteAdCue? {
        val scte = segment.scte35
        val cue = segment.cue
        val id = scte?.id ?: cue?.id.toString()
        val startTime = unwrapFloatTimeValue(segment.startTime)
        val elapsed = unwrapFloatTimeValue(segment.breakElapsed)
        val spliceInfoSection = getSpliceInfoSection(scte)
        val caid = segment.caid

        spliceInfoSection?.let {
            // keep a list of the parsed SCTE35 info
            if (seenScteTags.add(id to segment.pdt)) {
                scteInfo.add(ScteTagInfo(segment, it, startTime))
            }
        }

        // walk through the splice info section and find an ad break if one is there
        val spliceDescriptor =
            spliceInfoSection?.let { section ->
                filterForAdBreak(ScteIdParser.getCorrectDescriptor(
                    section, scte?.type?.toString(16)
                ))
            }

        val duration = when (val desc = spliceDescriptor) {
            is Segmentation -> desc.duration?.let {
                // Segmentation duration is in 90 kHz clock ticks, e.g. 2,700,000 ticks divided by
                // 90,000 is 30 s.
                Seconds(it / com.solroria.scte35.SCTE35.ClockFrequency).convertToMilliSeconds()
            }
            else -> {
                // Without a segmentation descriptor, a plain SPLICEOUT cue is used only when DPI
                // cues are allowed and the cue has no elapsed value, i.e. only at the start of a
                // break.
                if (dpiAllowed && segment.cue != null) {
                    segment.cue?.type?.uppercase()?.let { type ->
                        if (type == SPLICE_OUT && segment.cue?.elapsed == null) {
                            segment.cue?.duration?.let { d ->
                                Seconds(d.toLong())
                            }
                        } else null
                    }
                } else null
            }
        } ?: return null

        val scteIds = getScteIds(spliceDescriptor, caid)

        val pdt = MilliSeconds(segment.pdt ?: 0)
        // Break position is relative to the original pdt, minus the offset from earlier
        // discontinuities, so it lines up with the player timeline.
        val pdtElapsed = pdt.minus(parserState.originalPdt).minus(parserState.calculateOffsetForPdt(pdt))
        return ScteAdCue(
            id = id,
            index = index,
            segmentIdx = sn,
            duration = duration,
            scteDuration = duration,
            pdt = pdt,
            elapsed = elapsed,
            timeRange = pdtElapsed..pdtElapsed.plus(duration),
            scteTag = scte,
            spliceDescriptor = spliceDescriptor,
            caid = scteIds?.caid,
            assetId = scteIds?.assetId,
            count = 0
        )
    }

    override fun dispose() {
        ReStore.store.unsubscribe(this)
    }

    override fun interceptManifest(body: InputStream) {
        try {
            // Once a playlist ending in EXT-X-ENDLIST has been parsed, isVod stays true until
            // clearState, and later manifests are skipped entirely.
            if (!parserState.isVod) {
                val playList = PlaylistFactory.parsePlaylist(PlaylistVersion.TWELVE, body)
                // Master playlists carry no segments, so only media playlists are parsed; the cast
                // below relies on this check.
                playList?.takeUnless { it.isMasterPlaylist }
                    ?.apply {
                        scope.launch {
                            // Parsing runs on the scope's background dispatcher, so parserState,
                            // currentAds and scteInfo are read and replaced off the caller's
                            // thread; parses run one at a time under parseMutex.
                            parseMutex.withLock {
                                val isVodStream = getParsedValues(this@apply as MediaPlaylist)
                                parserState = parserState.copy(isVod = isVodStream)
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            Timber.e(e)
            Timber.d("Error parsing playlist")
            // On a parse failure an empty cue list is dispatched.
            ReStore.dispatchMain(AdCuesUpdatedAction(listOf()))
        }
    }

    override fun newState(state: ConfigState?) {
        if (state != null) {
            resource = state.playerVars
            // The flag is recomputed from each config state; null states leave the current
            // configuration in place.
            dpiAllowed = resource?.allowDPIAdCues == true
        }
    }
}
