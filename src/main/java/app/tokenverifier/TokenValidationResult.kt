/*
 * Enumerates the seven outcomes a token validation can report.
 */
package app.tokenverifier

enum class TokenValidationResult {
    VALID_TOKEN,
    VERIFIER_EXCEPTION,
    INVALID_TOKEN_FORMAT,
    INVALID_SIGNATURE,
    TOKEN_EXPIRED,
    INVALID_RESOURCE_ID,
    ERROR_UNKNOWN,
}
