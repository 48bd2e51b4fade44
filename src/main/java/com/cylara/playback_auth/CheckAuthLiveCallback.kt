/*
 * Handles the outcome of the live authentication status check, which runs under a timeout labelled
 * pac_check_auth_live. On success it unregisters itself and goes straight to the location check
 * for forced-service-zip flows or cable channels; otherwise it fetches the service zip first. On
 * failure it unregisters and asks the controller to check the estimated station, passing an
 * AuthorizationCheckCallback that keeps the error code. A timeout is reported to the playback
 * callback as a TimeoutException.
 */
package com.cylara.playback_auth

import app.logging.Log2
import com.cylara.android.player_config.model.PlayerConfig
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.PlaybackAuthPayload
import io.reactivex.Scheduler
import authcallbacks.AuthStatusCallback
import com.cylara.cpc.core.utils.ExecutionTracker
import java.util.concurrent.TimeoutException

class CheckAuthLiveCallback(
    private val channelId: String,
    private val callback: PlaybackAuthController.PlaybackCallback?,
    private val payload: PlaybackAuthPayload,
    private val config: PlayerConfig,
    private val controller: PlaybackAuthController,
    private val streamUrl: String,
    scheduler: Scheduler,
    timeout: Long
) : AuthStatusCallback.TimeoutAuthCallback("pac_check_auth_live", scheduler, timeout) {
    override fun onAuthenticated(mvpd: AuthMVPD) {
        // Calls the base class first, ahead of tracking and controller work.
        super.onAuthenticated(mvpd)

        ExecutionTracker
            .end("[ExecutionTracker] PlaybackAuthController authManager.checkAuthenticationStatus")
        val ignoreFailure = payload.ignoreGeoFailure
        val isForceServiceZip = config.globalConfig.isForceServiceZip
        Log2.verbose(
            PlaybackAuthController.TAG,
            "[performAuthorization] #ContentSecurityLevelFull; #CPLive; #onAuthenticated; ignoreFailure: %s, isForceServiceZip: %s, mvpd: %s",
            ignoreFailure,
            isForceServiceZip,
            mvpd
        )
        // Removed before the next step so this instance is not kept on the auth manager.
        controller.getAuthManager()?.removeCallback(this)
        // Continue Auth for ForceServiceZip Flow
        if (isForceServiceZip) {
            controller.locationCheckAndPlayVideo(streamUrl, mvpd, callback)
            return
        }
        if (controller.isCableChannel(channelId)) {
            controller.locationCheckAndPlayVideo(streamUrl, mvpd, callback)
            return
        }
        // The timer started here pairs with the service zip request that follows.
        ExecutionTracker.start("[ExecutionTracker] PlaybackAuthController authManager.serviceZip")
        // Fetch ServiceZip
        controller.requestServiceZipAndAuthorize(streamUrl, mvpd, callback)
    }

    override fun onTimeout() {
        Log2.info(
            PlaybackAuthController.TAG,
            "[performAuthorization] #ContentSecurityLevelFull; #CPLive; #onTimeout; channelId: '%s'",
            channelId
        )
        callback?.onException(TimeoutException("no reponse from SyvaLor"))
    }

    override fun onNotAuthenticated(errorCode: String) {
        super.onNotAuthenticated(errorCode)

        Log2.info(
            PlaybackAuthController.TAG,
            "[performAuthorization] #onNotAuthenticated; channelID: %s, errorCode: %s",
            channelId,
            errorCode
        )

        controller.getAuthManager()?.removeCallback(this)
        // The original error code travels into AuthorizationCheckCallback, where it decides
        // whether authentication restarts.
        controller.checkEstimatedStation(
            channelId, payload.streamAccessName,
            AuthorizationCheckCallback(
                payload,
                controller,
                config,
                errorCode,
                callback,
                channelId
            )
        )
    }
}
