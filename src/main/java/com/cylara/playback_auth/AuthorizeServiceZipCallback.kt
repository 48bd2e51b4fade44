/*
 * Receives the service zip from the auth manager, reports it through error-observer broadcasts and
 * then continues geo authorization. An empty zip without the bypass flag ends the flow with an
 * ErrorAuthentication broadcast. Any other value sends an ErrorHomeZipWarning, updates the
 * controller's service zip and calls authorizeGeoService with a ServiceZipGeoReloader built from
 * the same controller, mrss and callback.
 */
package com.cylara.playback_auth

import app.auth3.AuthError2
import app.auth3.AuthModule
import app.logging.Log2
import com.cylara.android.player_config.model.PlayerConfig
import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.Mrss
import com.cylara.playback_auth_base.model.PlaybackAuthPayload

class AuthorizeServiceZipCallback(
    private val config: PlayerConfig,
    private val controller: PlaybackAuthController,
    private val payload: PlaybackAuthPayload,
    private val mvpd: AuthMVPD,
    private val streamUrl: String,
    private val callback: PlaybackAuthController.PlaybackCallback?,
    private val mrss: Mrss
) : AuthenticationService.ServiceZipCallback {

    override fun onServiceZip(authorizedServiceZip: String) {
        Log2.verbose(
            PlaybackAuthController.TAG,
            "[performAuthorization.onFinished.onAuthenticated] #default; authorizedServiceZip: %s",
            authorizedServiceZip
        )
        // With isBypassServiceZip on, an empty zip is let through and continues like a real one.
        if (authorizedServiceZip.isNullOrEmpty() && !config.globalConfig.isBypassServiceZip) {
            val errorMessage =
                "${Thread.currentThread().stackTrace[2].className}|${Thread.currentThread().stackTrace[2].lineNumber}"
            val errorEvent = AuthModule.AuthErrorCode.ErrorAuthentication
            val authError = AuthError2(
                errorEvent,
                "Service Zip Not Available",
                errorMessage,
                "",
                controller.getGeoLocation() ?: "",
                "",
                AuthModule.StreamType.Unknown
            )
            AuthModule.sendBroadcastWithEvent(
                controller.context,
                AuthModule.AuthEventType.ErrorObserver,
                errorEvent,
                authError
            )
            return
        }

        // This warning is broadcast on every path that passes the check above, whether or not a
        // zip arrived.
        val errorMessage =
            "${Thread.currentThread().stackTrace[2].className}|${Thread.currentThread().stackTrace[2].lineNumber}"
        val errorEvent = AuthModule.AuthErrorCode.ErrorHomeZipWarning
        val authError = AuthError2(
            errorEvent,
            "",
            errorMessage,
            "",
            controller.getGeoLocation() ?: "",
            "",
            AuthModule.getContentType(payload.guid, payload.isFullEpisode)
        )
        AuthModule.sendBroadcastWithEvent(
            controller.context, AuthModule.AuthEventType.ErrorObserver, errorEvent,
            authError
        )

        // Because the zip is cleared first, it ends up empty when isForceServiceZip is on; when it
        // is off, a zip such as "12345" replaces the cleared value.
        controller.setServiceZip("")
        // Force Service Zip
        if (!config.globalConfig.isForceServiceZip) {
            controller.setServiceZip(authorizedServiceZip)
        }
        // The reloader later calls authorizeResourceOnAuthenticated with the stored mrss and
        // callback.
        controller.authorizeGeoService(
            mvpd, payload, streamUrl, callback,
            ServiceZipGeoReloader(controller, mrss, callback)
        )
    }
}
