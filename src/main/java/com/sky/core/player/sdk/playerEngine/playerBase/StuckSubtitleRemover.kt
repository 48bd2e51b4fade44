/*
 * Schedules subtitle clears around ad cue positions during live playback. onLoadParams turns
 * scheduling on for live asset types, and onTracksChanged records whether the current text track
 * is CEA-608 or CEA-708. processExtractedSignals turns new cues into playhead triggers. A fired
 * trigger reads the text track flag at that moment and, if it is set, clears subtitles on the main
 * scope after a delay.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.sky.core.player.sdk.common.TextTrackFormat
import com.sky.core.player.sdk.common.TextTrackMetaData
import com.sky.core.player.sdk.common.ovp.PlaybackType.Companion.isLive
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.util.AdCueParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import playhead.trigger.PlayheadTrigger
import playhead.trigger.PlayheadTriggerController
import playhead.trigger.StuckSubtitlesRemovalTrigger

class StuckSubtitleRemover(
    val playheadTriggerController: PlayheadTriggerController<PlayheadTrigger>,
    private val adCueParser: AdCueParser,
    private val mainThreadCoroutineScope: CoroutineScope,
    private val clearSubtitles: () -> Unit
) {

    internal val seenSignals = mutableListOf<Pair<Long, String>>()
    private var currentTextTrackNeedsClearing = false
    /**
     * Only a change from on to off removes every StuckSubtitlesRemovalTrigger and forgets seen
     * signals, so a later enable starts afresh.
     */
    private var areClearingTriggersEnabled: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if((oldValue != newValue) && newValue == false) {
            playheadTriggerController.playheadTriggers.removeAll { it is StuckSubtitlesRemovalTrigger }
            seenSignals.clear()
        }
    }

    private fun clearStuckSubtitlesIfNeeded() {
        if(currentTextTrackNeedsClearing) {
            mainThreadCoroutineScope.launch {
                // Waits 2100 ms, the head start plus the allowed overlap, before clearing.
                delay((TRIGGER_HEAD_START + MAX_AD_BREAK_AND_SUB_OVERLAP_MS))
                clearSubtitles()
            }
        }
    }

    fun onLoadParams(playoutResponse: PlayoutResponse) {
        areClearingTriggersEnabled = playoutResponse.assetType.isLive()
    }

    fun onTracksChanged(data: TextTrackMetaData?) {
        currentTextTrackNeedsClearing = when(data?.format) {
            TextTrackFormat.CEA_608, TextTrackFormat.CEA_708 -> true
            else -> false
        }
    }

    fun processExtractedSignals(signals: List<Pair<Long, String>>) {
        if(!areClearingTriggersEnabled) return
        // Signals at position 0 or below and those already recorded are skipped, so repeated
        // extraction of the same cues adds no second trigger.
        val newSignals = signals.filter { it.first > 0 }.filterNot { seenSignals.contains(it) }
        seenSignals.addAll(newSignals)
        // Signals the parser throws on are dropped. A cue at 5000 gets a trigger at 4900, and a
        // cue at 100 or less gets none.
        newSignals.mapNotNull { runCatching { adCueParser.parseSignal(it) }.getOrNull() }
            .filter { (it.placementPosition - TRIGGER_HEAD_START) > 0 }
            .map {StuckSubtitlesRemovalTrigger((it.placementPosition - TRIGGER_HEAD_START)) { clearStuckSubtitlesIfNeeded() } }
            .forEach(playheadTriggerController::add)
    }

    companion object {
        const val TRIGGER_HEAD_START = 100L
        const val MAX_AD_BREAK_AND_SUB_OVERLAP_MS = 2000L
    }
}
