package app.vod3

import com.cylara.cloudpathwrapper.VideoPlayer
import com.cylara.logic.analytics.ErrorForAnalytics
import f10.a_2
import app.logging.Log2
import app.video.analytics.PlaybackErrorImpl
import tv.b_2
import app.vod.VodUpdate

/**
 * Forwards player state changes into updateSubject; caption toggles are only logged and emit
 * nothing.
 */
class PlayerEventListener(
    private val updateSubject: b_2<VodUpdate>
) : VideoPlayer.PlaybackListener {

    override fun onPlaybackResumed() {
        Log2.verbose("Vod-PlayerImpl", "[playbackStatusPlaying] no args")
        updateSubject.onNext(VodUpdate.Playback.Status.Playing)
    }

    override fun onCaptionsOn(lang: String?) {
        a_2.a.r("Vod-PlayerImpl").o("[captionsOn] no args")
    }

    override fun onPlaybackPaused() {
        Log2.verbose("Vod-PlayerImpl", "[playbackStatusPaused] no args")
        updateSubject.onNext(VodUpdate.Playback.Status.Paused)
    }

    override fun trackAnalyticsEvent(errorType: String?, errorForAnalytics: ErrorForAnalytics?) {
        Log2.info(
            "Vod-PlayerImpl",
            "[onVideoError] errorType: %s, errorForAnalytics: %s",
            errorType,
            errorForAnalytics.toString()
        )
        // Errors with no analytics payload are logged only and do not move playback to Failed.
        if (errorForAnalytics != null) {
            updateSubject.onNext(
                VodUpdate.Playback.Status.Failed(
                    PlaybackErrorImpl(
                        errorType = errorType ?: "",
                        errorForAnalytics = errorForAnalytics
                    )
                )
            )
        }
    }

    override fun onCaptionsOff() {
        a_2.a.r("Vod-PlayerImpl").o("[captionsOff] no args")
    }
}
