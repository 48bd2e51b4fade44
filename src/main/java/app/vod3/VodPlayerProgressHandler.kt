/*
 * Relays playback-progress callbacks from the player onto the caller's PublishSubject as VodUpdate
 * values, logging each at verbose level under the Vod-PlayerImpl tag. Buffering start and end,
 * progress ticks, cast and content playback starts, the end-card cue and reaching the end each
 * push one update. The two live-program callbacks, pause and reset only log. Subscribers therefore
 * see buffering as Buffering2 values and everything else as ContentPlayback values, in the order
 * the player calls back.
 */
package app.vod3

import app.logging.Log2
import app.vod.VodUpdate
import com.cylara.cloudpathwrapper.VideoPlayer
import com.cylara.cloudpathwrapper.VideoPlayerData
import io.reactivex.subjects.PublishSubject

class VodPlayerProgressHandler(
    private val updateSubject: PublishSubject<VodUpdate>
) : VideoPlayer.ContentPlaybackCallback {

    override fun onBuffering() {
        Log2.verbose("Vod-PlayerImpl", "[bufferingStarted] no args")
        updateSubject.onNext(VodUpdate.Buffering2.Started)
    }

    /**
     * Progress and duration pass through untouched in whatever unit the player reports, so (30000,
     * 600000) becomes VideoProgressChanged(30000, 600000) with no clamping or ordering check.
     */
    override fun onProgressUpdate(progress: Int, duration: Int) {
        Log2.verbose("Vod-PlayerImpl", "[contentProgressChanged] progress: %s, duration: %s", progress, duration)
        updateSubject.onNext(VodUpdate.ContentPlayback.VideoPlayback.VideoProgressChanged(progress, duration))
    }

    override fun onBufferingEnded() {
        Log2.verbose("Vod-PlayerImpl", "[bufferingEnded] no args")
        updateSubject.onNext(VodUpdate.Buffering2.Ended2)
    }

    override fun onCastPlaybackStarted() {
        Log2.verbose("Vod-PlayerImpl", "[chromeCastContentPlaybackStarted] no args")
        updateSubject.onNext(VodUpdate.ContentPlayback.ChromecastPlaybackStarted)
    }

    /**
     * The end-card callback is surfaced as CuePointReached, so subscribers react to a cue point
     * rather than to a separate end-card update.
     */
    override fun onEndCardShown() {
        Log2.verbose("Vod-PlayerImpl", "[contentCuePointReached] no args")
        updateSubject.onNext(VodUpdate.ContentPlayback.VideoPlayback.CuePointReached)
    }

    override fun onLiveChannelChanged(channelId: String, tmsId: String?, externalAdId: String?) {
        Log2.verbose("Vod-PlayerImpl", "[newLiveProgramAuthorized] channelId: %s, tmsId: %s, externalAdId: %s", channelId, tmsId, externalAdId)
    }

    /**
     * Logged only, with channelId and tmsId; no VodUpdate is emitted for a requested live program.
     */
    override fun onNewProgram2(channelId: String, tmsId: String, externalAdId: String?, onNewVideoPlayerData: (VideoPlayerData) -> Unit) {
        Log2.verbose("Vod-PlayerImpl", "[newLiveProgramRequested] channelId: %s, tmsId: %s", channelId, tmsId)
    }

    override fun onPlaybackStarted() {
        Log2.verbose("Vod-PlayerImpl", "[contentPlaybackStarted] no args")
        updateSubject.onNext(VodUpdate.ContentPlayback.ContentPlaybackStarted)
    }

    /**
     * The VOD state machine takes the host pause from its lifecycle listener; only logged here.
     */
    override fun pause() {
        Log2.verbose("Vod-PlayerImpl", "[pause] no args")
    }

    /**
     * Reset, like pause, emits nothing to subscribers.
     */
    override fun reset() {
        Log2.verbose("Vod-PlayerImpl", "[reset] no args")
    }

    /**
     * Reaching the end emits PlaybackEnded, which is distinct from the CuePointReached update for
     * the end card.
     */
    override fun onReachedEnd() {
        Log2.verbose("Vod-PlayerImpl", "[contentPlaybackEnded] no args")
        updateSubject.onNext(VodUpdate.ContentPlayback.PlaybackEnded)
    }
}
