/*
 * Handles the geo lookup result that arrives after live authentication fails, and picks either a
 * kill-switch bypass or recovery based on the error code. When metadata is exposed and the asset
 * needs no auth while the kill switch is on, it broadcasts AuthKillSwitchOn, validates location,
 * stores the controller's zip as the service zip and validates the live token off the main thread.
 * Otherwise it broadcasts AuthKillSwitchOff and either restarts authentication through
 * LiveAuthCallback or reports the error code to the callback. Missing metadata only produces an
 * ErrorMetaDataNotAvailable broadcast.
 */
package com.cylara.playback_auth

import app.auth3.AuthError2
import app.auth3.AuthModule
import app.logging.Log2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.cylara.android.player_config.model.PlayerConfig
import com.cylara.app.features.geo.common.GeoResponseBody
import com.cylara.playback_auth_base.model.PlaybackAuthPayload
import kotlinx.coroutines.launch

class AuthorizationCheckCallback(
    private val payload: PlaybackAuthPayload,
    private val controller: PlaybackAuthController,
    private val config: PlayerConfig,
    private val errorCode: String,
    private val callback: PlaybackAuthController.PlaybackCallback?,
    private val channelId: String
) : PlaybackAuthController.GeoResponseCallback {

    override fun onGeoResponse(geoResponse: GeoResponseBody?, exposeMetadata: Boolean?) {

        // A null exposeMetadata counts as false and falls through to the metadata error branch.
        if (exposeMetadata != null && exposeMetadata) {
            // Valid Geo Response
            val isValidGeoResponse = geoResponse?.assetInfo?.authRequired == false
            if (isValidGeoResponse && config.globalConfig.isEnableAuthKillSwitch) {
                // onGeoResponse - isValidGeoResponse: TRUE; killSwitch: ON
                AuthModule.sendBroadcastWithEvent(
                    controller.context,
                    AuthModule.AuthEventType.AuthStateObserver,
                    AuthModule.AuthStatus.AuthKillSwitchOn,
                    null
                )
                val serviceZip = PlaybackAuthController.LocationHolder()
                // A failed location check ends handling here, and no callback is notified.
                if (!controller.validateLocation(serviceZip)) {
                    return
                }
                controller.setServiceZip(controller.zipCode)
                // Runs on a fresh IO-dispatcher scope, so onGeoResponse returns before token
                // validation finishes.
                CoroutineScope(Dispatchers.IO).launch {
                    controller.validatedTokenLive(
                        channelId,
                        payload,
                        callback
                    )
                }
            } else {
                Log2.info(PlaybackAuthController.TAG, "[performAuthorization] #checkEstimatedStation -> onCheckStationSuccess -> authKillSwitch OFF")
                AuthModule.sendBroadcastWithEvent(
                    controller.context,
                    AuthModule.AuthEventType.AuthStateObserver,
                    AuthModule.AuthStatus.AuthKillSwitchOff,
                    null
                )
                // The comparison ignores case, so "not found" or "USER NOT AUTHENTICATED ERROR"
                // also restart authentication.
                if (errorCode.equals(
                        "User Not Authenticated Error",
                        true
                    ) || errorCode.equals(
                        "Not Found",
                        true
                    )
                ) {
                    // The controller is marked before authentication restarts; if there is no auth
                    // manager the call is skipped but the flag stays set.
                    controller.userNotAuthenticated = true
                    controller.getAuthManager()?.getAuthentication(LiveAuthCallback(controller, callback))
                } else {
                    callback?.onNotAuthenticated(errorCode)
                }
            }
        } else {
            // Records the class name and line number of stack frame index 2, joined by '|'.
            val errorMessage =
                "${Thread.currentThread().stackTrace[2].className}|${Thread.currentThread().stackTrace[2].lineNumber}"
            val errorEvent = AuthModule.AuthErrorCode.ErrorMetaDataNotAvailable
            val authError =
                AuthError2(
                    errorEvent,
                    "",
                    errorMessage,
                    "",
                    "",
                    "",
                    AuthModule.getContentType(payload.guid, payload.isFullEpisode)
                )
            AuthModule.sendBroadcastWithEvent(
                controller.context,
                AuthModule.AuthEventType.ErrorObserver,
                errorEvent,
                authError
            )
        }
    }
}
