/*
 * Keeps a cached copy of quality-of-service values and forwards them to an optional QosPanel.
 * Values arrive from two sides: newState gets AppState from the ReStore store this listener
 * subscribes to on construction, and player code calls the QosListener methods directly. Most
 * methods compare against the cached value and only touch the panel on a change. The panel can be
 * attached later, so initializeQosPanel replays cached identity, status and timing values into it.
 * All panel calls are null-safe, so updates that arrive before a panel is set are either cached or
 * dropped.
 */
package com.solroria.main.qos

import com.solroria.adinsertion.qos.QosPanel
import com.solroria.common.models.EventStatusType
import com.solroria.common.time.MilliSeconds
import com.solroria.common.time.ReTime
import com.solroria.common.time.formatMillisToTimeString
import com.solroria.common.time.orZero
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.state.AppState

import org.rekotlin.StoreSubscriber

class QosPanelListener : QosListener, StoreSubscriber<AppState> {
    private var qosPanel: QosPanel? = null
        set(value) {
            field = value
        }

    private var currentTime: ReTime = ReTime.ZERO_TIME
    private var duration: ReTime? = null
    private var pdtStartTime: ReTime? = null
    private var pid: String? = null
    private var eventStatus: EventStatusType? = null
    private var deviceIp: String? = null
    private var sourceUrl: String? = null
    private var buffer: Long = 0
    private var bitrate: Int = 0
    private var mediaFileUrl: String? = null
    private var adBreakAdsCount: Int = 0
    private var discontinuityCount: Int = 0
    /**
     * Set by onAdStartedEvent and also sent with ad-break start reports, so the panel sees the
     * latest ad sequence in both.
     */
    private var currentAdSeq: Int = 0
    private var currentAdBreakSeq: Int = 0
    private var totalAdBreaks: Int = 0
    private var reBufferCount = 0
    private var reBufferTime: ReTime = ReTime.ZERO_TIME
    private var startTime: ReTime = ReTime.ZERO_TIME
    private var programDateTime : ReTime? = null

    /**
     * Subscribing at construction routes later store updates through newState.
     */
    init {
        ReStore.store.subscribe(this)
    }

    /**
     * Replays cached values into a newly attached panel, because the change checks elsewhere would
     * not resend values that have not changed. Bitrate, current time, ad counters and rebuffer
     * values are not replayed here.
     */
    override fun initializeQosPanel(qos: QosPanel?) {
        qosPanel = qos
        qos?.initDisplay()
        setVersion()
        pid?.also { onPidChanged(it) }
        deviceIp?.also {onDeviceIpChanged(it)}
        sourceUrl?.also{onSourceUrlChanged(it)}
        eventStatus?.also{onLeapChanged(it)}
        programDateTime?.also { onProgramDateTimeChanged(it) }
        // Calls the panel directly rather than onDurationChanged, whose equality check would drop
        // a duration that is already cached.
        duration?.also { qos?.onDurationChanged(it.formatMillisToTimeString()) }
        // Buffer is always sent, even while it is still the initial 0.
        onCurrentBufferChanged(buffer)
    }

    override fun showPanel() {
        qosPanel?.show()
    }

    override fun hidePanel() {
        qosPanel?.hide()
    }


    private fun calulateProgramDateTime() {
    }

    /*///////////////////////////////////////
    // PLAYER UPDATE LISTENERS
     */

    // pdt and buffer
    override fun newState(state: AppState) {
        // Each nested block is skipped when its part of the state is null. A value reaches the
        // panel only when it differs from the cache, and the this@QosPanelListener names are those
        // caches.
        state.apply {
            configState?.apply {
                leap?.apply {
                    pid?.let {
                        if (this@QosPanelListener.pid != it) {
                            this@QosPanelListener.pid = it
                            onPidChanged(it)
                        }
                    }
                    eventStatus?.let {
                        if (this@QosPanelListener.eventStatus != it) {
                            this@QosPanelListener.eventStatus = it
                            onLeapChanged(it)
                        }
                    }
                }
            }
            playerState?.apply {
                if (this@QosPanelListener.pdtStartTime != pdtStartTime) {
                    this@QosPanelListener.pdtStartTime = pdtStartTime
                }
                if (this@QosPanelListener.buffer != buffer) {
                    this@QosPanelListener.buffer = buffer
                    onCurrentBufferChanged(buffer)
                }
            }
            controllerState?.apply{
                deviceIp?.let {
                    if(this@QosPanelListener.deviceIp != it) {
                        this@QosPanelListener.deviceIp = it
                        onDeviceIpChanged(it)
                    }
                }
                // Only the active source's URL is tracked; a source without a URL leaves the
                // cached URL as it is.
                activeVideoSource?.let {
                    val videoSource = it
                    videoSource.sourceUrl?.let {
                        if (this@QosPanelListener.sourceUrl != it){
                            this@QosPanelListener.sourceUrl = it
                            onSourceUrlChanged(it)
                        }
                    }
                }
            }
        }
    }


    // duration
    override fun onDurationChanged(duration: ReTime) {
        // The cached duration also drives distance to live in onCurrentTimeChanged and the replay
        // in initializeQosPanel.
        if (duration != this.duration) {
            this.duration = duration
            qosPanel?.onDurationChanged(duration.formatMillisToTimeString())
        }
    }

    // pid --> initialize
    override fun onPidChanged(pid: String) {
        qosPanel?.onPidChanged(pid)
    }

    // device ip, Source URL --> initialize
    override fun onDeviceIpChanged(deviceIp: String) {
        qosPanel?.onDeviceIpChanged(deviceIp)
    }

    override fun onSourceUrlChanged(sourceUrl: String) {
        qosPanel?.onSourceUrlChanged(sourceUrl)
    }

    // buffer
    override fun onCurrentBufferChanged(currentBuffer: Long) {
        qosPanel?.onCurrentBufferChanged(currentBuffer)
    }

    // time
    override fun onCurrentTimeChanged(currentTime: ReTime) {
        // Program time is sent only when it changes, but absolute time and distance to live are
        // sent on every call, because they also depend on programDateTime and duration.
        if (this.currentTime != currentTime) {
            this.currentTime = currentTime
            qosPanel?.onProgramTimeChanged(currentTime.formatMillisToTimeString())
        }

        // Absolute time is programDateTime plus currentTime, or zero with no program date time.
        // For example, 3,600,000 ms plus 90,000 ms gives 3,690,000 ms before formatting. Distance
        // works the same way: a 600,000 ms duration at 450,000 ms leaves 150,000 ms.
        qosPanel?.onAbsoluteTimeChanged((programDateTime?.plus(currentTime)).orZero().formatMillisToTimeString())
        // The current time is subtracted from the duration. With
        // no duration, the distance shows as zero.
        qosPanel?.onDistanceToLiveChanged((duration?.minus(currentTime)).orZero().formatMillisToTimeString())
    }

    override fun onStartTimeUpdated(startTime: ReTime) {
        if (this.startTime != startTime) {
            this.startTime = startTime
        }
    }

    /**
     * Forwarded on every call, with no comparison against a cached count.
     */
    override fun onReBufferCount(bufferCount: Int) {
        qosPanel?.onReBufferCount(bufferCount)
    }

    override fun onReBufferTime(reBufferTime: ReTime) {
        if (reBufferTime != this.reBufferTime) {
            this.reBufferTime = reBufferTime
            // Sent as the ReTime's toString text, not the formatted time string used for the other
            // time fields.
            qosPanel?.onReBufferTime(reBufferTime.toString())
        }
    }

    // version --> initialize
    override fun setVersion() {
        // The same fixed arguments go out on every call, including the one from
        // initializeQosPanel.
        qosPanel?.updateVersion(4, 0, 42,  -1)
    }

    override fun onErrorCode(errorCode: Int) {
        qosPanel?.onErrorCode(errorCode)
    }

    // bitrate
    override fun onBitrateChanged(bitrate: Int) {
        if (bitrate != this.bitrate) {
            this.bitrate = bitrate
            qosPanel?.onBitrateChanged(bitrate)
        }
    }

    //Autonomous events
    override fun onAdBreakStartedEvent(numberOfAdsInBreak: Int, numberOfAdBreaks: Int, seq: Int) {
        // A change to any of the three values sends one panel update carrying all four. For
        // example, moving from break 1 to break 2 of 3, each with 4 ads, changes only seq but
        // still sends the update.
        var shouldUpdate = false
        if (adBreakAdsCount != numberOfAdsInBreak) {
            adBreakAdsCount = numberOfAdsInBreak
            shouldUpdate = true
        }
        if (totalAdBreaks != numberOfAdBreaks) {
            totalAdBreaks = numberOfAdBreaks
            shouldUpdate = true
        }
        if (currentAdBreakSeq != seq) {
            currentAdBreakSeq = seq
            shouldUpdate = true
        }

        if (shouldUpdate) {
            qosPanel?.onAdBreakStartedEvent(currentAdSeq, adBreakAdsCount, currentAdBreakSeq, totalAdBreaks)

        }
    }

    override fun onAdBreakCompleteEvent() {
        qosPanel?.onAdBreakCompleteEvent()
    }

    override fun onDiscontinuityCountedEvent() {
        // The count starts at 0 and is never reset, so the first event reports 1 and later ones
        // keep rising for this listener's lifetime.
        discontinuityCount++
        qosPanel?.onDiscontinuityCountedEvent(discontinuityCount)
    }

    override fun onEmptyVastEvent() {
        qosPanel?.onEmptyVastEvent(0, "")
    }

    /**
     * Sequence and media URL are checked separately. The ad-started report uses the break counts
     * cached by the latest onAdBreakStartedEvent.
     */
    override fun onAdStartedEvent(currentSequence: Int, url: String) {
        if (currentAdSeq != currentSequence) {
            currentAdSeq = currentSequence
            qosPanel?.onAdStartedEvent(currentSequence, adBreakAdsCount, currentAdBreakSeq, totalAdBreaks)
        }

        if (mediaFileUrl != url) {
            mediaFileUrl = url
            qosPanel?.onAdManifestUrlChanged(url)
        }
    }

    //Program date time Changed Event from player
    override fun onProgramDateTimeChanged(programDateTime: ReTime) {
        // Not de-duplicated. The stored value feeds absolute time in onCurrentTimeChanged and is
        // replayed by initializeQosPanel.
        this.programDateTime = programDateTime
        qosPanel?.onProgramDateTimeChanged(programDateTime.formatMillisToTimeString())
    }

    //Leap event status changed
    override fun onLeapChanged(eventStatus: EventStatusType) {
        qosPanel?.onLeapChanged(eventStatus.toString())
    }

}
