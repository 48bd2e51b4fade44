/*
 * Receives adaptive track selection updates from media3, keeps the last info seen for video and
 * for audio, and passes only changed selections to the eventSubscriptionManager as
 * AdaptiveTrackSelectionInfoEvent. Incoming infos are compared with the stored one for their track
 * type, and the new info is stored before the event is built and handled. Two infos count as the
 * same only when the selected index and the track array match, so a change in bandwidth, buffer or
 * reason alone sends no event.
 */
package com.comcast.helio.subscription

import androidx.media3.common.C
import androidx.media3.exoplayer.trackselection.AdaptiveBaseTrackSelection

internal class AdaptiveTrackSelectionEventListener(
    private val eventSubscriptionManager: EventSubscriptionManager,
) : AdaptiveBaseTrackSelection.EventListener {
    /**
     * Last received track selection info per track type. An incoming info that matches the last
     * one is not forwarded through the [eventSubscriptionManager] again.
     */
    private var _audioTrackSelectionInfo: AdaptiveBaseTrackSelection.AdaptiveTrackSelectionInfo? = null

    /**
     * Stays null until the first video info arrives, so the first video info is always forwarded.
     */
    private var _videoTrackSelectionInfo: AdaptiveBaseTrackSelection.AdaptiveTrackSelectionInfo? = null

    /**
     * Determines whether the provided two [AdaptiveBaseTrackSelection.AdaptiveTrackSelectionInfo]
     * are considered the same: they have the same selected track index and the same tracks.
     */
    private fun isSame(
        info: AdaptiveBaseTrackSelection.AdaptiveTrackSelectionInfo,
        other: AdaptiveBaseTrackSelection.AdaptiveTrackSelectionInfo,
    ): Boolean {
        // contentEquals compares the index arrays element by element rather than by reference, so
        // a fresh array with the same indexes still counts as the same.
        return info.selectedTrackIndex == other.selectedTrackIndex &&
                info.tracks.contentEquals(other.tracks)
    }

    /**
     * Converts an [AdaptiveBaseTrackSelection.AdaptiveTrackSelectionInfo] to a new [AdaptiveTrackSelectionInfoEvent] instance.
     */
    private fun AdaptiveBaseTrackSelection.AdaptiveTrackSelectionInfo.toHelioEvent(): AdaptiveTrackSelectionInfoEvent {
        // Bitrates are read from the group's formats in the order of the tracks array, and
        // excluded flags become the set of indexes flagged true, e.g. [false, true, true] gives
        // {1, 2}; the -1 values for capped index and drop percentage become null.
        return AdaptiveTrackSelectionInfoEvent(
            trackType,
            selectedTrackIndex,
            idealTrackIndex,
            if (cappedTrackIndex == -1) {
                null
            } else {
                cappedTrackIndex
            },
            tracks.map { group.getFormat(it).bitrate },
            excludedTracks.mapIndexedNotNull { index, value -> if (value) index else null }.toSet(),
            totalAllocatableBandwidth,
            allocatedBandwidth,
            when (selectionReason) {
                C.SELECTION_REASON_INITIAL -> AdaptiveTrackSelectionInfoEvent.SelectionReason.Initial
                C.SELECTION_REASON_ADAPTIVE -> AdaptiveTrackSelectionInfoEvent.SelectionReason.Adaptive
                else -> AdaptiveTrackSelectionInfoEvent.SelectionReason.Other
            },
            bufferedDurationMs,
            measuredBandwidth,
            bandwidthFraction,
            if (bufferHealthTrendBitrateDropPercentage == -1f) {
                null
            } else {
                bufferHealthTrendBitrateDropPercentage
            },
        )
    }

    override fun onAdaptiveTrackSelectionChanged(
        info: AdaptiveBaseTrackSelection.AdaptiveTrackSelectionInfo,
    ) {
        // Track types other than video and audio match no branch and produce no event.
        when (info.trackType) {
            C.TRACK_TYPE_VIDEO -> {
                // The stored info is replaced only when it differs, so a run of identical infos
                // yields one event.
                if (_videoTrackSelectionInfo == null || !isSame(_videoTrackSelectionInfo!!, info)) {
                    _videoTrackSelectionInfo = info
                    eventSubscriptionManager.handleEvent(
                        info.toHelioEvent(),
                    )
                }
            }
            C.TRACK_TYPE_AUDIO -> {
                // Same rule as video, using the separate audio slot so the two types never
                // suppress each other.
                if (_audioTrackSelectionInfo == null || !isSame(_audioTrackSelectionInfo!!, info)) {
                    _audioTrackSelectionInfo = info
                    eventSubscriptionManager.handleEvent(
                        info.toHelioEvent(),
                    )
                }
            }
        }
    }
}
