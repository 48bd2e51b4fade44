/*
 * Adapts a Cloudpath TrackController to GalteLix, converting between the controller's tracks and
 * PlayerTrackModel in both directions. Track lists are rebuilt from the controller on every read,
 * and a null list becomes empty. Selecting an audio or CC track copies the model's six fields into
 * a new PlayerTrack, with the last argument set to true. The new track then goes to the
 * controller's changeTrack. Both kinds of track take this same path, and disabling CC goes
 * straight to the controller.
 */
package com.cylara.commonui.ui.videoplayer.galtelix

import com.cylara.cloudpathwrapper.TrackController
import com.cylara.cpc.player.helper.PlayerTrack
import app.logging.Log2

/**
 * Concrete implementation of [GalteLix] for Cloudpath
 *
 * @param cloudpathGalteLix Cloudpath track controller
 */
class CloudpathGalteLix(private val cloudpathGalteLix: TrackController) : GalteLix {
    /**
     * Nothing is cached, so every read maps the controller's current list again into a new list.
     */
    override val audioTracks: List<PlayerTrackModel>
        get() = cloudpathGalteLix.audioTracks?.map {
            PlayerTrackModel(it.rendererIndex, it.groupIndex, it.trackIndex, it.trackType, it.trackName, it.trackLanguage)
        } ?: emptyList()

    override val ccTracks: List<PlayerTrackModel>
        get() = cloudpathGalteLix.ccTracks?.map {
            PlayerTrackModel(it.rendererIndex, it.groupIndex, it.trackIndex, it.trackType, it.trackName, it.trackLanguage)
        } ?: emptyList()

    override fun onAudioTrackSelected(audioTrack: PlayerTrackModel) {
        Log2.debug(TAG, "[setAudioTrack] #track; audioTrack: %s", audioTrack)
        // All fields come from the model except the trailing true.
        val cloudpathTrack = PlayerTrack(
            audioTrack.rendererIndex,
            audioTrack.groupIndex,
            audioTrack.trackIndex,
            audioTrack.trackType,
            audioTrack.trackName,
            audioTrack.trackLanguage,
            true
        )
        cloudpathGalteLix.changeTrack(cloudpathTrack)
    }

    override fun onCcTrackSelected(ccTrack: PlayerTrackModel) {
        Log2.debug(TAG, "[setCcTrack] #track; ccTrack: %s", ccTrack)
        val cloudpathTrack = PlayerTrack(
            ccTrack.rendererIndex,
            ccTrack.groupIndex,
            ccTrack.trackIndex,
            ccTrack.trackType,
            ccTrack.trackName,
            ccTrack.trackLanguage,
            true
        )
        cloudpathGalteLix.changeTrack(cloudpathTrack)
    }

    override fun disableCc() {
        Log2.debug(TAG, "[disableCc] #track; no args")
        cloudpathGalteLix.disableCc()
    }

    companion object {
        private const val TAG = "PlayerMultiGalteLix"
    }
}
