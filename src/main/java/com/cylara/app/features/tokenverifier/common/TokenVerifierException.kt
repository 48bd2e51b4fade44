/*
 * Failure outcomes of token verification: a bad signature, an unexpected validation status, or an
 * error with an optional message.
 */
package com.cylara.app.features.tokenverifier.common

import app.tokenverifier.TokenValidationResult

sealed class TokenVerifierException(message: String?) : Exception(message) {
    class InvalidSignature : TokenVerifierException(null)
    data class WrongStatus(val status: TokenValidationResult) : TokenVerifierException(null)
    data class Error(override val message: String?) : TokenVerifierException(message)
}
