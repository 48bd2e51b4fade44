/*
 * Reports a playback error to the video and ad analytics sessions, whichever exist, then logs an
 * exception carrying the session's content and ad payloads.
 */
package com.cylara.cpc.conviva

import com.conviva.sdk.ConvivaSdkConstants
import app.logging.Log2

internal class ConvivaSessionManagerV4ReportErrorClosure(
    private val fatal: Boolean,
    private val errorMessage: String,
    private val sessionManager: ConvivaSessionManagerV4
) : () -> Unit {
    override fun invoke() {
        // A fatal error maps to FATAL severity; any other error maps to WARNING.
        val severity = when (fatal) {
            true -> ConvivaSdkConstants.ErrorSeverity.FATAL
            else -> ConvivaSdkConstants.ErrorSeverity.WARNING
        }
        sessionManager.videoAnalytics?.reportPlaybackError(errorMessage, severity)
        sessionManager.adSession?.reportAdError(errorMessage, severity)
        // This is reported even when neither analytics session exists.
        Log2.report(
            ConvivaSessionManagerV4.ConvivaSessionException(
                fatal,
                errorMessage,
                sessionManager.payload,
                sessionManager.adPayload
            )
        )
    }
}
