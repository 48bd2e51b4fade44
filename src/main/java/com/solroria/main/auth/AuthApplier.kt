/*
 * Picks which video source to play. It always posts an auth-started event first. It then returns
 * clips, and sources without a leap auth, unchanged. Otherwise it works out an authentication type
 * and passes the work to getAuthorizedVideoSource, which comes from the delegate given to the
 * constructor through Kotlin class delegation.
 */
package com.solroria.main.auth

import com.solroria.common.constants.AuthProvider
import com.solroria.common.models.PlayerVars
import com.solroria.common.models.leap.Auth
import com.solroria.common.models.leap.EventConfig
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.OutboundBus
import com.solroria.main.auth.model.EntitlementData
import com.solroria.main.events.AuthErrorEvent
import com.solroria.main.events.AuthRequestStartedEvent
import java.io.UnsupportedEncodingException

class AuthApplier(
    private var authFromLeap: Auth?,
    private var pid: String,
    private var videoSource: VideoSource,
    private var eventConfig: EventConfig,
    private var playerVars: PlayerVars,
    private var entitlementData: EntitlementData?,
    authDelegate: AuthApplierDelegate,
    private var usePrimary: Boolean
):  AuthApplierDelegate by authDelegate {

    @Throws(UnsupportedEncodingException::class)
    suspend fun authorizedVideoSource(): VideoSource {
        // This is posted before any check, so clip sources and sources without auth also emit the
        // started event.
        OutboundBus.post(AuthRequestStartedEvent.create(videoSource.sourceUrl))

        if (videoSource.type == "clip") { return videoSource }

        return authFromLeap?.let { anAuthFromLeap ->
            val authenticationType =
                    // an adobe-pass provider uses the type from the leap auth
                    if (playerVars.authProvider == AuthProvider.fromString("adobe-pass")) { anAuthFromLeap.authenticationType }
                        else { playerVars.authProvider.toString() }
            // A null type, such as an adobe-pass provider whose leap auth has no
            // authenticationType, posts an error event and falls back to the unauthorized source.
            authenticationType?.let { type ->
                getAuthorizedVideoSource(anAuthFromLeap, pid, eventConfig, type, entitlementData, usePrimary)
            } ?: run {
                OutboundBus.post(AuthErrorEvent.createAuthErrorEvent("Unknown auth type"))
                videoSource
            }
        } ?: run {
            // With no leap auth, the source is returned as it is and no error event is posted.
            videoSource
        }
    }
}
