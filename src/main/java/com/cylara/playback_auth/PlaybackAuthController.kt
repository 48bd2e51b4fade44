package com.cylara.playback_auth

import auth.AuthError
import app.auth3.AuthModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import callbacks.AuthCallbackBase
import callbacks.AuthStatusCallbackBase
import com.cylara.android.player_config.model.PlayerConfig
import com.cylara.app.features.geo.common.GeoResponseBody
import com.cylara.app.features.tokenverifier.common.TokenVerifierException
import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.Mrss
import com.cylara.playback_auth_base.model.PlaybackAuthPayload
import java.net.UnknownHostException
import logging.Log
import tracking.ExecutionTracker

@Suppress("unused")
class PlaybackAuthController {

    private var callback: PlaybackCallback? = null

    private var payload: PlaybackAuthPayload? = null
    private var serviceZip: String? = null

    private inner class ResourceAuthorizationCallback(
        private val eventId: String?,
        private val channelId: String?,
        private val callback: PlaybackCallback?,
        private val mrss: Mrss?
    ) :
        AuthCallbackBase(
            "pac_auth_res"
        ) {

        override fun onResourceAuthorizationSuccess(rsrc: String?, token: String?) {
            Log.verbose(
                TAG,
                "[authorizeResourceOnAuthenticated] #onResourceAuthorizationSuccess; eventID: %s, channelID: %s, callback: %s",
                eventId,
                channelId,
                callback
            )

            try {
                if (rsrc?.trim { it <= ' ' }?.isNotEmpty() == true) {
                    val coroutineScope = CoroutineScope(Dispatchers.c())
                    coroutineScope.launch {
                        verifyMediaToken(rsrc, eventId, channelId, callback)
                    }
                } else {
                    val errorMessage = "Empty AuthZ Media Token"

                    val logTag = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber

                    val errorCode = AuthModule.AuthErrorCode.AuthorizeResourceOnAuthenticatedAdobeTokenNull
                    val errorString = errorMessage
                    val tag = logTag
                    val errorDetails = ""
                    val networkResponse = getGeoLocation() ?: ""
                    val geoLocation = networkResponse
                    val sub = payload?.guid
                    val errorSub = sub
                    val streamType = AuthModule.StreamType.Unknown
                    val errorType = streamType

                    val authError = AuthError(
                        errorCode,
                        errorString,
                        tag,
                        errorDetails,
                        geoLocation,
                        errorSub,
                        errorType
                    )
                    AuthModule.sendBroadcastWithEvent(context, AuthModule.AuthEventType.ErrorObserver, errorCode, authError)
                }
            } catch (ex: Exception) {
                Log.info(TAG, "[authorizeResourceOnAuthenticated] failed: %s", ex)
                callback?.onException(ex)
            }
        }

        override fun onResourceAuthorizationFailure(errorCode: String?, errorDescription: String?) {
            Log.info(
                TAG,
                "[authorizeResourceOnAuthenticated] #zipDebug; #onResourceAuthorizationFailure; mrss: %s, callback: %s, errorCode: %s, errorDescription: %s",
                mrss,
                callback,
                errorCode,
                errorDescription
            )

            val logTag = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber

            val errorCode2 = mapError(errorCode, errorDescription)

            val errorString = errorDescription
            val tag = logTag
            val errorDetails = errorCode
            val networkResponse = getGeoLocation() ?: ""
            val geoLocation = networkResponse
            val sub = payload?.guid
            val errorSub = sub
            val streamType = AuthModule.StreamType.Unknown
            val errorType = streamType

            val authError = AuthError(
                errorCode2,
                errorString,
                tag,
                errorDetails,
                geoLocation,
                errorSub,
                errorType
            )

            if (authError.severity == AuthModule.ErrorSeverity.Fatal) {
                callback?.onError2(authError)
            } else {
                callback?.onAuthorized()
            }
        }
    }

    fun CoroutineScope.finishNewProgramToken(serviceZip: String)
    = launch { finishNewProgramTokenCoroutine(serviceZip) }

    internal suspend fun CoroutineScope.finishNewProgramTokenCoroutine(serviceZip: String) {
        val result = runCatching {
            tokenVerifier.verifyToken(serviceZip)
        }.mapCatching { response ->
            // A response that did not pass verification carries its own failure
            if (!response.isValid()) {
                throw response.toException()
            }
            response
        }
        when (val error = result.exceptionOrNull()) {
            null -> callback?.onComplete()
            is TokenVerifierException.InvalidSignature -> {
                callback?.onDismissed()
                reportAuthError(
                    AuthModule.AuthErrorCode.NewProgramAccessServiceInvalidSignature,
                    error.message,
                    payload
                )
            }
            is UnknownHostException -> callback?.onCancelled()
            else -> {
                callback?.onMessage(error.message)
                reportAuthError(
                    AuthModule.AuthErrorCode.NewProgramAccessServiceNotAuthorized,
                    error.message,
                    payload
                )
            }
        }
    }

    private fun validatedTokenLive(channelId: String, payload: PlaybackAuthPayload, cb: PlaybackCallback?) {
        Log.debug(TAG, "[validatedTokenLive] channelId: '%s', resourceId: '%s', streamAccessName: '%s', tmsId: '%s', externalAdId: '%s', jwtToken: %s",
            channelId,
            payload.resourceId,
            payload.streamAccessName,
            payload.tmsId,
            null,
            null)

        AuthModule.sendBroadcastWithEvent(
            context,
            AuthModule.AuthEventType.AuthStateObserver,
            AuthModule.AuthStatus.LiveNewProgramAuthorized,
            null
        )

        preauthorizeManager?.authorize(
            channelId,
            payload.resourceId,
            payload.streamAccessName,
            payload.tmsId,
            null,
            null
        )

        cb?.onAuthorized2(payload.resourceId, null, null)
    }

    private fun requestServiceZipAndAuthorize(eventId: String, mvpd: AuthMVPD, callback: PlaybackCallback?) {
        authManager?.serviceZip { zip: String? ->
            ExecutionTracker.trace("[ExecutionTracker] PlaybackAuthController authManager.serviceZip")
            Log.verbose(
                TAG,
                "[performAuthorization] #ContentSecurityLevelFull; #CPLive; #onAuthenticated; #serviceZip_onServiceZipSuccess; serviceZip: %s",
                zip
            )
            if (zip?.isNotEmpty() == true) {
                updateServiceZip(zip)
                callContinueAuthorization(eventId, mvpd, callback)
            } else {
                authManager?.authorizeForServiceZip(object : AuthenticationService.ServiceZipCallback {
                    override fun onServiceZipSuccess(zip: String?) {
                        Log.verbose(
                            TAG,
                            "[performAuthorization] #ContentSecurityLevelFull; #CPLive; #onAuthenticated; #authorizeForserviceZip_onServiceZipSuccess; serviceZip: %s",
                            zip
                        )
                        updateServiceZip(zip)
                        callContinueAuthorization(eventId, mvpd, callback)
                    }
                })
            }
        }
    }

    private fun contentRating(body: GeoResponseBody): () -> String = {
        val rating = body.assetInfo?.rating
        if (rating.isNullOrEmpty()) {
            "TV-G"
        } else {
            mapRating(rating)
        }
    }

    private fun geoCheckSuccessHandler(payload: PlaybackAuthPayload, rating: String, callback: PlaybackCallback?): (GeoResponseBody) -> Unit = { response ->
        val mrss = Mrss.Builder()
            .resourceId(payload.resourceId)
            .guid(payload.guid)
            .title(payload.title)
            .rating(rating)
            .build()
        authorizeResourceOnAuthenticated(mrss, callback, response.assetInfo?.channelId)
    }

    fun checkHomeStationErrorCode(channelId: String?, playerConfig: PlayerConfig, callSign: String?, isTranslatedCallSign: Boolean, message: String?, callback: GeoResponseCallback?) {
        authManager?.addCallback(object: AuthStatusCallbackBase(
            "pac_station_check_home"
        ) {
            override fun onAuthenticated(mvpd: AuthMVPD) {
                Log.verbose(TAG, "[checkHomeStation.onAuthenticated] #mvpd; #callSign; channelId: '%s', mvpd: %s", channelId, mvpd)
                authManager?.removeCallback(this)
                if (!playerConfig.getGlobalConfig().isRunInDebugMode()) {
                    authManager?.serviceZip { zip: String? ->
                        Log.verbose(TAG, "[checkHomeStation.onServiceZipSuccess] #mvpd; #callSign; channelId: '%s', serviceZip: '%s'", channelId, zip)
                        updateServiceZip(zip)
                        val value = ValueHolder()

                        if (callCheckGeoLocation(value)) {
                            callHomeStationGeoCheck(
                                zip,
                                value.value,
                                callSign,
                                mvpd.mvpdId,
                                isTranslatedCallSign,
                                message,
                                callback
                            )
                        }
                    }
                } else {
                    val value = ValueHolder()
                    if (callCheckGeoLocation(value)) {
                        callHomeStationGeoCheck(
                            serviceZip,
                            value.value,
                            callSign,
                            mvpd.mvpdId,
                            isTranslatedCallSign,
                            message,
                            callback)
                    }
                }
            }

            override fun onNotAuthenticated(errorCode: String) {
                Log.info(TAG, "[checkHomeStation.onNotAuthenticated] #mvpd; #callSign; channelId: '%s', errorCode: '%s'", channelId, errorCode)
                authManager?.removeCallback(this)
                // The formatted message is built but not used
                String.format("[%s.checkHomeStation.onNotAuthenticated] errorCode: '%s'", TAG, errorCode)
                callback?.onGeoResponse(null, null)
            }
        })
    }

    fun authorize(authCallback: AuthenticationService.AuthStatusCallback) {
        authManager?.addCallback(object: AuthStatusCallbackBase(
            "pac_auth_complete"
        ) {
            override fun onAuthenticated(mvpd: AuthMVPD) {
                authCallback.onAuthenticated(mvpd)
            }

            override fun onNotAuthenticated(errorCode: String) {
                authCallback.onNotAuthenticated(errorCode)
                this@PlaybackAuthController.callback = null
            }
        })
    }
}
