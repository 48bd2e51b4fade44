package com.solroria.main.scte35

import com.solroria.common.json.JsonConverter
import com.solroria.common.time.MilliSeconds
import com.solroria.common.time.ReTime
import com.solroria.hlsparserj.tags.media.Segment
import com.solroria.main.OutboundBus
import com.solroria.main.events.PlayerWarningEvent
import com.solroria.main.events.SCTEMessageStartedEvent
import com.solroria.main.events.ScteBreakStartEvent
import com.solroria.main.events.ScteEvent
import com.solroria.main.events.ScteProgramStartEvent
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.SCTEMessageStartedAction
import com.solroria.main.redux.state.AppState
import com.solroria.scte35.Decoder
import com.solroria.scte35.SCTE35
import com.solroria.scte35.SegmentationType
import com.solroria.scte35.SpliceDescriptor
import com.solroria.scte35.SpliceInfoSection
import com.solroria.scte35.firstDescriptor

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.rekotlin.StoreSubscriber

import timber.log.Timber

internal class SCTETracker(private val jsonConverter: JsonConverter): StoreSubscriber<AppState>  {
    // Create a scope for this class's coroutines; they run one at a time, in launch order
    private val coroutineScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob())

    // Keep track of all upcoming segment events
    internal var incomingSpliceList = listOf<ScteTagInfo>()
    private var allMessages = mutableSetOf<ScteTagInfo>()
    private var pendingMessages: Queue<ScteTagInfo> = ConcurrentLinkedQueue()

    // Keep track of the current playhead time
    internal var currentTime: ReTime = ReTime.ZERO_TIME

    // Keep track of the current segment and program start
    private lateinit var programStartMessage: ScteTagInfo
    private var currentSegment: Segment? = null
    private var programStartEvent: ScteProgramStartEvent? = null
    private var programStartSent = false
    private var startChecked = false

    private val compareByStartTime: Comparator<ScteTagInfo> = SCTETrackerCompareByStartTimeClosure

    init {
        // Subscribing here runs newState at once with the current state, so what it reads is set
        // above; dispose must be called to unsubscribe.
        ReStore.store.subscribe(this)
    }

    private fun dispatchSpliceEvents(splice: SpliceInfoSection) {
        ReStore.dispatchMain(SCTEMessageStartedAction(splice))
        OutboundBus.outboundBus.post(SCTEMessageStartedEvent(splice))
    }

    private fun removeSkippedMessages(time: ReTime) {
        // This polls the head once for each queued message older than time. That matches the
        // messages being removed only because the queue is filled in start-time order, oldest
        // first.
        pendingMessages.iterator().forEach {
            if (it.startTime < time) {
                pendingMessages.poll()
            }
        }
    }

    private fun updatePendingMessages(messages: Set<ScteTagInfo>, time: ReTime) {
        // When setting, only grab splice messages in current and future ad breaks
        pendingMessages.clear()
        messages.filter {
            it.startTime >= time
        }.forEach {
            pendingMessages.add(it)
        }
    }

    internal suspend fun checkForScteEvent(prevTime: ReTime, currentTime: ReTime) {
        // A zero playhead means playback has not started, so nothing is checked.
        if (currentTime > ReTime.ZERO_TIME && allMessages.size > 0) {
            // Check if we've seeked backwards. If so, reload the pending messages
            if (currentTime < prevTime) {
                // After a backward seek, the queue is rebuilt from every known message at or after
                // the new playhead, so breaks can fire again.
                updatePendingMessages(allMessages, currentTime)
            }

            // Take a peek into the queue, but don't remove the item yet
            val item = pendingMessages.peek() ?: return

            // Check against a range (to ensure we don't skip some SCTE messages)
            val ref = currentTime - MilliSeconds(500L)..currentTime + MilliSeconds(500L)
            // The window runs from 500 ms before to 500 ms after the playhead. At a playhead of 10
            // s it is 9.5 s to 10.5 s, so a message at 9.4 s is treated as skipped and one at 9.6
            // s still fires.
            if (item.startTime < ref.start) {
                removeSkippedMessages(ref.start)
            }

            if (item.startTime in ref) {
                val message = pendingMessages.poll()
                process(message)
            }
        }
    }

    internal suspend fun checkProgramStart(scteTags: List<ScteTagInfo>) {
        // This is set first so that updateSplices runs the program start check only once, even if
        // no ProgramStart tag is found.
        startChecked = true

        // Reference the currentTime before it changes
        val playhead = currentTime

        var programStartFound = false
        val potentialProgramEnds = mutableListOf<ScteTagInfo>()
        val potentialProgramStarts = mutableListOf<ScteTagInfo>()

        // Grab valid scte35 events for processing
        scteTags.filter { it.tag.scte35 != null }.forEach { message ->
            val decodedTag = message.splice
            val scteType =
                message.tag.scte35!!.type?.toString(16)
            val segmentTag = ScteIdParser.getCorrectDescriptor(decodedTag, scteType) as? SpliceDescriptor.Segmentation
                ?: return@forEach

            when (segmentTag.segmentationType ?: return@forEach) {
                SegmentationType.ProviderAdvertisementStart -> potentialProgramEnds.add(message)
                SegmentationType.ProviderAdvertisementEnd -> potentialProgramStarts.add(message)
                SegmentationType.ProgramStart -> {
                    programStartMessage = message
                    programStartFound = true
                }
                else -> {}
            }
        }

        // If program start is found, do a one-time playhead check
        if (programStartFound) {

            // zip pairs the nth ad start with the nth ad end, and any extra items on the longer
            // list are dropped. For example, 3 starts and 2 ends give 2 pairs, so the third start
            // is never checked against the playhead.
            val breakStartEndPairs = potentialProgramEnds.zip(potentialProgramStarts)
            findPlayheadInAdBreak(breakStartEndPairs, playhead)
        }
    }

    internal suspend fun findPlayheadInAdBreak(breakStartEndPairs: List<Pair<ScteTagInfo, ScteTagInfo>>,
                                               playhead: ReTime) {
        var isInAdBreak = false
        for (adPair in breakStartEndPairs) {
            // Both ends of the range are inclusive, so a playhead exactly on a start or an end
            // time counts as inside the break.
            if (playhead in adPair.first.startTime..adPair.second.startTime) {
                isInAdBreak = true
                break
            }
        }

        // currentSegment is set only in process, so before the first message has been processed
        // the program start message's own segment is used.
        val segment = currentSegment ?: programStartMessage.tag
        val manifestSpliceSection = programStartMessage.splice

        val programStartData = createEventData(manifestSpliceSection, segment, isInAdBreak)

        programStartData?.let {
            programStartEvent =
                ScteProgramStartEvent.create(it)
        }
    }

    internal suspend fun process(scteTagInfo: ScteTagInfo?) {
        currentSegment = scteTagInfo?.tag

        // Send programStartEvent here instead of in checkProgramStart
        if (!programStartSent && programStartEvent != null) {
            OutboundBus.outboundBus.post(programStartEvent!!)
            dispatchSpliceEvents(programStartMessage.splice)
            programStartSent = true
        }

        // Check that the valid SCTE35 parameters are non-null
        val segment = currentSegment ?: return
        val scteCue = segment.scte35?.cue ?: return
        val spliceCommand = Decoder.base64Decoder(scteCue).spliceInfoSection

        val scteType = segment.scte35?.type?.toString(16)
        val spliceDescriptor = ScteIdParser.getCorrectDescriptor(spliceCommand, scteType)
        if (spliceDescriptor is SpliceDescriptor.Segmentation) {
            when(spliceDescriptor.segmentationType ?: run {
                val warning = "Received out-of-spec segmentation: " +
                        "${spliceDescriptor.segmentationType?.name}."
                Timber.w(warning)
                OutboundBus.outboundBus.post(PlayerWarningEvent(warning))
                return
            }) {
                SegmentationType.ProviderAdvertisementStart,
                SegmentationType.ProviderPlacementOpportunityStart,
                SegmentationType.DistributorAdvertisementStart,
                SegmentationType.DistributorPlacementOpportunityStart,
                SegmentationType.ProviderAdvertisementEnd -> { // We've received an END that is ahead of a START
                    val adBreakStartData = createEventData(spliceCommand, segment)
                    adBreakStartData?.let {
                        OutboundBus.outboundBus.post(ScteBreakStartEvent.create(it))
                        dispatchSpliceEvents(spliceCommand)
                    }
                }
                SegmentationType.ProgramStart -> {
                    // Paired with ProgramEvent check as fallback
                    if (!programStartSent) {
                        val adBreakStartData = createEventData(spliceCommand, segment)
                        adBreakStartData?.let {
                            OutboundBus.outboundBus.post(ScteBreakStartEvent.create(it))
                            dispatchSpliceEvents(spliceCommand)
                        }
                    }
                }
                in (SegmentationType.ProgramEnd..SegmentationType.NetworkEnd) -> {
                    dispatchSpliceEvents(spliceCommand)
                }
                else -> {
                    val warning = "Received out-of-spec segmentation: "+
                            "${spliceDescriptor.segmentationType!!.name}."
                    Timber.w(warning)
                    OutboundBus.outboundBus.post(PlayerWarningEvent(warning))
                }
            }
        } else {
            val warning = "Received out-of-spec splice descriptor: " +
                    "${spliceDescriptor?.javaClass?.name}."
            Timber.w(warning)
            OutboundBus.outboundBus.post(PlayerWarningEvent(warning))
        }
    }

    internal suspend fun createEventData(
        splice: SpliceInfoSection,
        segment: Segment,
        isInAdBreak: Boolean = false
    ): ScteEvent? {
        // The cast throws if the first descriptor is not a segmentation descriptor.
        val spliceDescriptor = splice.firstDescriptor() as SpliceDescriptor.Segmentation

        val ids = ScteIdParser.extractUpidData(spliceDescriptor, jsonConverter)
        val assetId = ids?.assetId
        val segmentationTypeId = spliceDescriptor.segmentationType?.id
        val duration = if (spliceDescriptor.duration != null) {
            // This converts clock ticks to seconds. At a 90 kHz clock, 2,700,000 ticks is 30 s.
            spliceDescriptor.duration!!.toFloat() / SCTE35.ClockFrequency
        } else {
            null
        }
        val caid = ids?.caid
        val scteId = segment.scte35?.id
        // Without both a caid and a segment SCTE id, no event is built and callers post nothing.
        return if (caid != null && scteId != null) {
            ScteEvent(
                0.0f,
                isInAdBreak,
                assetId,
                caid,
                duration,
                scteId,
                splice,
                segmentationTypeId
            )
        } else {
            null
        }
    }

    internal suspend fun updateSplices(splices: List<ScteTagInfo>) {
        // Keep whatever is in the future
        val newSplices = splices.filter { it.startTime >= currentTime }
                .toSortedSet(compareByStartTime)
        // The queue is rebuilt only when the new future set differs from what is already tracked.
        // Passed-over messages stay in allMessages, so a backward seek can requeue them.
        if (newSplices != allMessages.filter { it.startTime >= currentTime }.toSet()) {
            allMessages.addAll(newSplices)

            updatePendingMessages(allMessages, currentTime)
        }

        // Check if the playhead is in an ad break, but only once
        if (!startChecked) {
            checkProgramStart(splices)
        }
    }

    fun dispose() {
        ReStore.store.unsubscribe(this)

        // Cancel all coroutines
        coroutineScope.coroutineContext.cancel()
    }

    override fun newState(state: AppState) {
        // The splice update and the time check run as separate launches, in the order of the states.
        state.manifestState?.splices?.let { splices ->
            coroutineScope.launch(block = SCTETrackerUpdateSplices(splices, this@SCTETracker))
        }
        state.playerState?.currentTime?.let { time ->
            currentTime = time // Set the currentTime prop on the SCTETracker instance
            coroutineScope.launch(block = SCTETrackerAdvanceTime(time, this@SCTETracker))
        }
    }
}
