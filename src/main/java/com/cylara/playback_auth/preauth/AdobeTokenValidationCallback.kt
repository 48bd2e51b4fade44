/*
 * Takes the result of an Adobe access-token check for one pending channel and turns a usable
 * result into a preauthorization record stored on PreauthorizeManager2. Every path ends with
 * setIdleAndContinueFromCallback: success with data, success without data, and failure. So the
 * manager always gets control back, whether or not anything was stored.
 */
package com.cylara.playback_auth.preauth

import app.logging.Log2
import com.cylara.playback_auth.mediatokenverifier.AccessTokenValidator
import com.cylara.playback_auth.mediatokenverifier.AdobeTokenVerified
import com.cylara.playback_auth.preauth.model.Coast
import com.cylara.playback_auth.preauth.model.GeoData
import com.cylara.playback_auth.preauth.model.JwtToken
import com.cylara.playback_auth.preauth.model.PreauthorizedPending
import com.cylara.playback_auth.preauth.model.PreauthorizedProgramPaid

/**
 * Callback that routes the Adobe token validation result back into
 * [PreauthorizeManager2].
 */
class AdobeTokenValidationCallback(
    private val pending: PreauthorizedPending,
    private val manager: PreauthorizeManager2,
    private val geoData: GeoData,
) : AccessTokenValidator.AccessTokenCallback {

    override fun onVerified(verified: AdobeTokenVerified) {
        // A null token or issue time becomes an empty string, so the single check below covers
        // both null and empty.
        val jwt = verified.token ?: ""
        val timeIssued = verified.timeIssued ?: ""
        Log2.verbose(
            "PreauthorizeManager",
            "[validateAdobeToken] #onSuccess; streamId: '%s', timeIssued: %s, jwtToken: %s, ",
            pending.key,
            timeIssued,
            jwt
        )
        // Unless both values are present, no record is stored, but the manager is still handed
        // control back.
        if (jwt.isEmpty() || timeIssued.isEmpty()) {
            manager.setIdleAndContinueFromCallback()
            return
        }
        // Read once, so the record's timestamp and the fallback issue date are the same instant.
        val timestamp = this@AdobeTokenValidationCallback.manager.getNow().invoke()
        val coast = Coast.Companion.fromStreamAccessName(geoData.streamAccessName)
        // parseDate falls back to Date(timestamp) when the issue time fails to parse or parses to
        // null, so a badly formatted time still yields a stored record instead of an exception.
        val paid = PreauthorizedProgramPaid(
            timestamp = timestamp,
            channelId = pending.channelId,
            resourceId = pending.resourceId,
            streamAccessName = geoData.streamAccessName,
            coast = coast,
            tmsId = geoData.tmsId,
            externalAddId = geoData.externalAdId,
            jwtToken = JwtToken(
                jwtToken = jwt,
                timeIssued = parseDate(
                    this@AdobeTokenValidationCallback.manager.getDateFormat(),
                    timeIssued,
                    timestamp
                )
            )
        )
        this@AdobeTokenValidationCallback.manager.storeAuthorized(paid)

        manager.setIdleAndContinueFromCallback()
    }

    override fun onFailure(error: String?) {
        Log2.error("PreauthorizeManager", "[validateAdobeToken] #onFailure; streamId: '%s', error: %s", pending.key, error)
        manager.setIdleAndContinueFromCallback()
    }
}
