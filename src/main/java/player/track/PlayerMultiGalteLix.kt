/*
 * Adapts the CloudpathGalteLix player wrapper to PlayerGalteLix2 by copying the six track fields
 * between PlayerTrackModel and the library's PlayerTrack in each direction. Captions and audio
 * changes both go through the same changeTrack call, so the renderer, group and track indices in
 * the model decide what gets switched. Reads turn a null list from the wrapper into an empty list,
 * and the class keeps no state of its own.
 */
package player.track

import com.cylara.cloudpathwrapper.CloudpathGalteLix
import com.cylara.cpc.player.helper.PlayerTrack
import app.logging.Log2

class PlayerMultiGalteLix(private val cloudpathGalteLix: CloudpathGalteLix) : PlayerGalteLix2 {

    override fun setCcTrack(ccTrack: PlayerTrackModel) {
        Log2.debug("PlayerMultiGalteLix", "[setCcTrack] #track; ccTrack: %s", ccTrack)
        // Outgoing tracks are always marked isSupported = true, since the model carries no such
        // flag.
        cloudpathGalteLix.changeTrack(
            PlayerTrack(
                rendererIndex = ccTrack.rendererIndex,
                groupIndex = ccTrack.groupIndex,
                trackIndex = ccTrack.trackIndex,
                trackType = ccTrack.trackType,
                trackName = ccTrack.trackName,
                trackLanguage = ccTrack.trackLanguage,
                isSupported = true
            )
        )
    }

    override fun setAudioTrack(audioTrack: PlayerTrackModel) {
        Log2.debug("PlayerMultiGalteLix", "[setAudioTrack] #track; audioTrack: %s", audioTrack)
        // Same mapping as setCcTrack; only the log text differs.
        cloudpathGalteLix.changeTrack(
            PlayerTrack(
                rendererIndex = audioTrack.rendererIndex,
                groupIndex = audioTrack.groupIndex,
                trackIndex = audioTrack.trackIndex,
                trackType = audioTrack.trackType,
                trackName = audioTrack.trackName,
                trackLanguage = audioTrack.trackLanguage,
                isSupported = true
            )
        )
    }

    override fun disableCc() {
        Log2.debug("PlayerMultiGalteLix", "[disableCc] #track; no args")
        cloudpathGalteLix.disableCc()
    }

    override fun getAudioTracks(): List<PlayerTrackModel> {
        // normalizedName is not copied but recomputed from trackName by the model's constructor.
        return cloudpathGalteLix.getAudioTracks()?.map { track ->
            PlayerTrackModel(
                rendererIndex = track.rendererIndex,
                groupIndex = track.groupIndex,
                trackIndex = track.trackIndex,
                trackType = track.trackType,
                trackName = track.trackName,
                trackLanguage = track.trackLanguage
            )
        } ?: emptyList()
    }

    override fun getCcTracks(): List<PlayerTrackModel> {
        // No filtering or de-duplication is done here, so callers get the wrapper's order
        // unchanged.
        return cloudpathGalteLix.getCcTracks()?.map { track ->
            PlayerTrackModel(
                rendererIndex = track.rendererIndex,
                groupIndex = track.groupIndex,
                trackIndex = track.trackIndex,
                trackType = track.trackType,
                trackName = track.trackName,
                trackLanguage = track.trackLanguage
            )
        } ?: emptyList()
    }
}
