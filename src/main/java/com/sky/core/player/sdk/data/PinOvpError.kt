package com.sky.core.player.sdk.data

/**
 * **PinOvpError**
 *
 * Internal-use only.
 *
 * Represents the specific [PinReason] type for each of the corresponding OVP error codes.
 */
internal enum class PinOvpError(val reason : PinReason) {
    OVP_00019(PinReason.PIN_REQUIRED),
    OVP_00020(PinReason.PIN_INVALID),
    OVP_00101(PinReason.PIN_SERVICE_DOWN);

    companion object {
        /**
         * Matches the exact constant name, case-sensitive, so a status code such as "OVP_00019"
         * maps to PIN_REQUIRED; null or any unlisted code returns null.
         */
        fun fromStatusCode(statusCode: String?): PinOvpError? {
            for (error in values()) {
                if (error.name == statusCode) {
                    return error
                }
            }
            return null
        }
    }
}
