/*
 * Translates player event callbacks into VodUpdate values: each callback logs under the
 * Vod-PlayerImpl tag and, for all but onPreFlight and onVideoMetadataLoaded, pushes exactly one
 * VodUpdate.ContentLoad value onto the PublishSubject supplied by the caller. Whoever subscribes
 * to that subject sees the updates in the order the player raises the callbacks. Because it is a
 * PublishSubject, a subscriber that attaches late receives none of the updates emitted before it
 * subscribed. Log levels differ by callback (trace, verbose or info), but the emitted update
 * depends only on which callback fired.
 */
package app.vod3

import app.logging.Log2
import app.vod.Playable
import app.vod.VodUpdate
import com.cylara.cloudpathwrapper.VideoPlayer
import com.cylara.logic.model.Video
import io.reactivex.subjects.PublishSubject

class VodPlayerEventHandler(

    private val updateSubject: PublishSubject<VodUpdate>,
    private val vod: Playable

) : VideoPlayer.PlayerEventCallback {

    /**
     * An auth kill/restore from the player is reported to subscribers as the NotAuthenticated user
     * error.
     */
    override fun onAuthKillRestore() {
        Log2.trace("Vod-PlayerImpl", "[videoUserNotAuthenticated] no args")
        updateSubject.onNext(VodUpdate.ContentLoad.Error.UserError.NotAuthenticated)
    }

    /**
     * Nothing is logged or emitted for the pre-flight step, so subscribers never see an update for
     * it.
     */
    override fun onPreFlight() = Unit

    override fun onCastSessionStarting() {
        Log2.verbose("Vod-PlayerImpl", "[chromeCastConnecting] no args")
        updateSubject.onNext(VodUpdate.ContentLoad.Chromecast.Connecting)
    }

    override fun onExpiredPid() {
        Log2.info("Vod-PlayerImpl", "[videoContentPidExpired] no args")
        updateSubject.onNext(VodUpdate.ContentLoad.Error.PidExpired)
    }

    override fun onGenericError() {
        Log2.info("Vod-PlayerImpl", "[videoContentLoadingFailed] no args")
        updateSubject.onNext(VodUpdate.ContentLoad.LoadingFailed)
    }

    override fun onGeoZipUnrecognized(errorDescription: String) {
        Log2.info("Vod-PlayerImpl", "[failedToDetermineLocation] errorDescription=${errorDescription}")
        // No title or tracking code arrives with this callback, so empty strings fill those slots,
        // giving subscribers the same NotAuthorized shape that showAuthError emits.
        updateSubject.onNext(VodUpdate.ContentLoad.Error.UserError.NotAuthorized("", errorDescription, ""))
    }

    override fun onInvalidToken() {
        Log2.info("Vod-PlayerImpl", "[videoAuthzInvalidToken] no args")
        updateSubject.onNext(VodUpdate.ContentLoad.Error.InvalidToken)
    }

    override fun onLocationUnavailable() {
        Log2.info("Vod-PlayerImpl", "[failedToDetermineLocation] no args")
        updateSubject.onNext(VodUpdate.ContentLoad.Error.FailedToDetermineLocation)
    }

    override fun onMetadataUnavailable() {
        Log2.verbose("Vod-PlayerImpl", "[videoMetaDataNotAvailable] no args")
        updateSubject.onNext(VodUpdate.ContentLoad.Error.MetaDataNotAvailable)
    }

    override fun onNotAuthenticated2() {
        Log2.info("Vod-PlayerImpl", "[videoContentAuthorizationFailed] no args")
        updateSubject.onNext(VodUpdate.ContentLoad.Error.AuthorizationFailed)
    }

    override fun onPlaybackError() {
        Log2.info("Vod-PlayerImpl", "[networkError] no args")
        updateSubject.onNext(VodUpdate.ContentLoad.Error.NetworkError)
    }

    /**
     * The Long is forwarded unchanged as the AuthorizationSuccess value, so a tempPassTtl of 3600
     * arrives as AuthorizationSuccess(3600).
     */
    override fun onPlaybackPosition(tempPassTtl: Long) {
        Log2.verbose("Vod-PlayerImpl", "[videoContentAuthorizationSuccess] no args")
        updateSubject.onNext(VodUpdate.ContentLoad.AuthorizationSuccess(tempPassTtl))
    }

    /**
     * Player initialization is reported as PlayerReady, while onPlayerReady below is reported as
     * Loaded; keep this mapping in mind when matching callbacks to updates.
     */
    override fun onPlayerInitialized() {
        Log2.verbose("Vod-PlayerImpl", "[videoContentPlayerReady] no args")
        updateSubject.onNext(VodUpdate.ContentLoad.PlayerReady)
    }

    override fun onPlayerReady() {
        Log2.verbose("Vod-PlayerImpl", "[videoContentLoaded] no args")
        updateSubject.onNext(VodUpdate.ContentLoad.Loaded)
    }

    override fun onCastReady() {
        Log2.verbose("Vod-PlayerImpl", "[chromeCastReady] no args")
        updateSubject.onNext(VodUpdate.ContentLoad.Chromecast.Ready)
    }

    /**
     * Metadata updates are only logged and produce no VodUpdate; a null video is logged as is.
     */
    override fun onVideoMetadataLoaded(video: Video?) {
        Log2.verbose("Vod-PlayerImpl", "[chromeCastMetadataUpdated] updatedData: %s", video)
    }

    override fun onZipBlocked() {
        Log2.trace("Vod-PlayerImpl", "[videoUserNotAvailable] no args")
        updateSubject.onNext(VodUpdate.ContentLoad.Error.UserError.NotAvailable)
    }

    override fun showAuthError(errorTitle: String?, errorDescription: String?, omnitureCode: String?) {
        Log2.trace("Vod-PlayerImpl", "[videoUserNotAuthorized] errorTitle: %s, errorDescription: %s", errorTitle, errorDescription)
        // Each null argument becomes an empty string, so NotAuthorized always gets three non-null
        // values; for example, (null, "Blocked", null) emits NotAuthorized("", "Blocked", "").
        updateSubject.onNext(VodUpdate.ContentLoad.Error.UserError.NotAuthorized(errorTitle ?: "", errorDescription ?: "", omnitureCode ?: ""))
    }

    override fun showErrorDialog(errorDescription: String?, omnitureCode: String?) {
        Log2.verbose("Vod-PlayerImpl", "[videoUserNotEntitled] errorDescription: %s", errorDescription)
        // The same null-to-empty rule applies: showErrorDialog(null, "X1") emits NotEntitled("",
        // "X1").
        updateSubject.onNext(VodUpdate.ContentLoad.Error.UserError.NotEntitled(errorDescription ?: "", omnitureCode ?: ""))
    }
}
