package app.tokenverifier

import app.preauth2.JwtToken

/**
 * Verifies the Adobe media token with the token verifier service and returns it as the JWT the
 * player is given; a token the service does not accept throws its TokenVerifierException.
 */
suspend fun MediaTokenVerifier.verify(adobeToken: String): JwtToken {
    val response = verifyToken(adobeToken)
    if (!response.valid) {
        throw response.toException()
    }
    return JwtToken(adobeToken)
}
