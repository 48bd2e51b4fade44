/*
 * Passes player events into a shared update subject. Resume and pause become the Playing2 and
 * Paused2 statuses, and analytics errors become a Failed status that wraps PlaybackErrorImpl.
 * Caption on and off events are only logged and emit nothing.
 */
package app.vod3

import com.cylara.cloudpathwrapper.VideoPlayer
import com.cylara.logic.analytics.ErrorForAnalytics
import timber.log.Timber
import app.logging.Log2
import app.video.analytics.PlaybackErrorImpl
import io.reactivex.subjects.PublishSubject
import app.vod.VodUpdate

class PlayerEventListener(
    private val updateSubject: PublishSubject<VodUpdate>
) : VideoPlayer.AnalyticsListener2 {

    override fun onPlaybackResumed() {
        Log2.verbose("Vod-PlayerImpl", "[playbackStatusPlaying] no args")
        updateSubject.onNext(VodUpdate.ContentPlayback.Status2.Playing2)
    }

    /**
     * The language argument is ignored, and the caption state never reaches subscribers.
     */
    override fun onCaptionsOn(lang: String?) {
        Timber.tag("Vod-PlayerImpl").v("[captionsOn] no args")
    }

    override fun onPlaybackPaused() {
        Log2.verbose("Vod-PlayerImpl", "[playbackStatusPaused] no args")
        updateSubject.onNext(VodUpdate.ContentPlayback.Status2.Paused2)
    }

    override fun trackAnalyticsEvent(errorType: String?, errorForAnalytics: ErrorForAnalytics?) {
        Log2.info(
            "Vod-PlayerImpl",
            "[onVideoError] errorType: %s, errorForAnalytics: %s",
            errorType,
            errorForAnalytics.toString()
        )
        // An error event with no analytics data is logged but emits no Failed update, so
        // subscribers never see it.
        if (errorForAnalytics != null) {
            // A null errorType is passed on as an empty string.
            updateSubject.onNext(
                VodUpdate.ContentPlayback.Status2.Failed(
                    PlaybackErrorImpl(
                        errorType = errorType ?: "",
                        adaptee = errorForAnalytics
                    )
                )
            )
        }
    }

    override fun onCaptionsOff() {
        Timber.tag("Vod-PlayerImpl").v("[captionsOff] no args")
    }
}
