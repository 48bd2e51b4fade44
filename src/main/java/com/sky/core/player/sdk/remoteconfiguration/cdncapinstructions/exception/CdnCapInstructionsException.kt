package com.sky.core.player.sdk.remoteconfiguration.cdncapinstructions.exception

/**
 * The ways a request for the CDN cap instructions at [endpoint] fails.
 */
sealed class CdnCapInstructionsException(val endpoint: String, message: String) : Exception(message) {
    class Timeout(endpoint: String) : CdnCapInstructionsException(endpoint, "Request to $endpoint timed out")

    class Malformed(endpoint: String) : CdnCapInstructionsException(endpoint, "Malformed response from $endpoint")

    class UnexpectedResponse(endpoint: String) : CdnCapInstructionsException(endpoint, "Unexpected response from $endpoint")
}
