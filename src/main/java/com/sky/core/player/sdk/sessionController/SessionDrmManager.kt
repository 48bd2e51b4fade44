/*
 * Activates DRM for a playback through an injected DrmProvider and reports the outcome to a
 * callback as a DrmResult. Downloads and unprotected content succeed at once without touching the
 * provider. VGC, Widevine and PlayReady go to the provider; with retry left true, a failure
 * reported through its Completable gets one repeat attempt before a Failure is returned. close
 * releases the provider's DRM.
 */
package com.sky.core.player.sdk.sessionController

import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.data.DrmType
import com.sky.core.player.sdk.exception.FrameworkError
import com.sky.core.player.sdk.exception.PlayerError
import com.sky.core.player.sdk.playerEngine.drm.DrmProvider
import logging.Logger

class SessionDrmManager internal constructor(
    private val drmProvider: DrmProvider,
) {

    /**
     * Includes the identity hash code so that log lines from separate instances can be told apart.
     */
    private val tag = "SessionDrmManager#${this.hashCode()}"

    companion object {
        /**
         * These are the fallback code and message for when a failure supplies neither; a thrown
         * FrameworkError keeps its own code.
         */
        internal const val DEFAULT_ERROR_CODE = "DAC"
        internal const val DEFAULT_ERROR_MESSAGE = "DRM Activation failed"
    }

    internal fun close() {
        drmProvider.closeDrm()
    }

    /**
     * The repeat attempt passes false for retry, so one request leads to at most two provider
     * activations.
     */
    internal fun activate(
        playbackType: PlaybackType,
        drm: OVP.Protection,
        retry: Boolean = true,
        response: (DrmResult) -> Unit,
    ) {
        when (playbackType) {
            PlaybackType.Download -> response(DrmResult.Success)
            else -> when (drm.type) {
                DrmType.None -> {
                    // no drm
                    response(DrmResult.Success)
                }
                DrmType.VGC,
                DrmType.Widevine,
                DrmType.PlayReady -> {
                    // The try covers only a synchronous throw from drmProvider.activate, because
                    // failures reported later arrive through onError. A throw during the repeat
                    // attempt is caught by that attempt's own try.
                    try {
                        drmProvider.activate(
                            drm,
                            completable = Completable(
                                onComplete = { response(DrmResult.Success) },
                                onError = { error ->
                                    if (retry) {
                                        Logger.w(tag, error) {
                                            "Drm activation detected. Retrying..."
                                        }
                                        // Passing false sends a second failure to the else branch,
                                        // so the retries cannot loop.
                                        activate(playbackType, drm, false, response)
                                    } else {
                                        // Example: the first failure is logged and retried. If the
                                        // retry also fails with errorCode null, the result is a
                                        // Failure with code DAC and message DRM Activation failed,
                                        // and the provider error is its cause.
                                        response(
                                            DrmResult.Failure(
                                                error = createPlayerError(
                                                    DEFAULT_ERROR_CODE,
                                                    errorMessage = error.errorCode ?: DEFAULT_ERROR_MESSAGE,
                                                    cause = error,
                                                ),
                                            ),
                                        )
                                    }
                                },
                            ),
                        )
                    } catch (cause: Throwable) {
                        // A synchronous throw is not retried and becomes a Failure at once.
                        response(DrmResult.Failure(error = cause.toPlayerError()))
                    }
                }
            }
        }
    }

    private fun createPlayerError(errorCode: String, errorMessage: String, cause: Throwable): PlayerError = PlayerError(errorCode, errorMessage, cause = cause)

    /**
     * A FrameworkError keeps its code, and its message if it has one; any other Throwable gets the
     * default code and message.
     */
    private fun Throwable.toPlayerError(): PlayerError =
        if (this is FrameworkError) {
            createPlayerError(this.code, this.errorMessage ?: DEFAULT_ERROR_MESSAGE, this)
        } else {
            createPlayerError(DEFAULT_ERROR_CODE, DEFAULT_ERROR_MESSAGE, this)
        }
}
