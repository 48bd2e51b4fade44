/*
 * Holds a token verification result read from JSON, and can turn a failed result into the matching
 * TokenVerifierException.
 */
package com.cylara.app.features.tokenverifier.common

import com.squareup.moshi.JsonClass
import app.tokenverifier.TokenValidationResult

@JsonClass(generateAdapter = true)
data class MediaTokenResponse(
    val valid: Boolean,
    val status: TokenValidationResult?,
    val mvpdId: String?,
    val timeIssued: String?,
    val userSessionGUID: String?,
    val resourceId: String?,
    val message: String?
) {
    /**
     * Looks only at status, not at valid: INVALID_SIGNATURE gives InvalidSignature, any other
     * status gives WrongStatus, and a null status gives Error with message, which may be null.
     */
    fun toException(): TokenVerifierException {
        return when {
            status == TokenValidationResult.INVALID_SIGNATURE -> TokenVerifierException.InvalidSignature()
            status != null -> TokenVerifierException.WrongStatus(status)
            else -> TokenVerifierException.Error(message)
        }
    }
}
