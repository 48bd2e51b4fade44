/*
 * Represents a failed OVP response that carries a status code, an optional description and an
 * optional HTTP status. The constructor builds the exception message from these three values with
 * the companion helpers. toCommon reuses the same helpers to split that text into a code part and
 * a detail part. It also implements SessionError through errorCode.
 */
package com.sky.core.player.sdk.exception

import com.sky.core.player.addon.common.error.CommonPlayerError

data class OvpException(
    val statusCode: String?,
    val description: String? = null,
    val httpErrorCode: Int? = null
) : Exception(getDetailedMessage(statusCode, description, httpErrorCode)), SessionError {
    companion object {
        // local codes
        const val OVP_INVALID_RESPONSE = "OVP_INVALID_RESPONSE"

        /**
         * Stands in for a missing status code, both in messages and in errorCode.
         */
        private const val OVP_UNKNOWN_ERROR = "Unknown OVP Error"

        /**
         * Concatenates the three parts. For example, status "123", description "bad" and HTTP 403
         * give "123:OEC - bad (403)". A null status with nothing else gives "Unknown OVP Error".
         */
        private fun getDetailedMessage(
            statusCode: String?,
            description: String? = null,
            httpErrorCode: Int? = null
        ): String {
            val statusCodeMessage = statusCode.getStringFromStatusCode()
            val descriptionMessage = description.getStringFromDescription()
            val httpErrorCodeMessage = httpErrorCode.getStringFromHttpErrorCode()

            return "$statusCodeMessage$descriptionMessage$httpErrorCodeMessage"
        }

        /**
         * Codes starting with "OVP_" are local ones such as OVP_INVALID_RESPONSE and stay
         * unchanged. Any other non-null code gets the ":OEC" suffix.
         */
        private fun String?.getStringFromStatusCode(): String =
            if (this == null) {
                OVP_UNKNOWN_ERROR
            } else if (!this.startsWith("OVP_")) {
                "$this:OEC"
            } else {
                this
            }

        private fun String?.getStringFromDescription(): String = if (this == null) {
            ""
        } else {
            " - $this"
        }

        private fun Int?.getStringFromHttpErrorCode(): String = if (this == null) {
            ""
        } else {
            " ($this)"
        }
    }

    /**
     * Returns the raw status code without the ":OEC" suffix that messages add.
     */
    override val errorCode: String
        get() = statusCode ?: OVP_UNKNOWN_ERROR

    /**
     * The first argument is the formatted status code. The second is the description and HTTP
     * parts, such as " - bad (403)", or empty when both are null.
     */
    internal fun toCommon(): CommonPlayerError =
        CommonPlayerError(
            statusCode.getStringFromStatusCode(),
            "${description.getStringFromDescription()}${httpErrorCode.getStringFromHttpErrorCode()}",
            true,
        )
}
