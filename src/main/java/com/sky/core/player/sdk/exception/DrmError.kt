/*
 * Reports a DRM failure by a string code, which also becomes the exception message, plus a numeric
 * third-party code.
 */
package com.sky.core.player.sdk.exception

/* SDK > DRM Exception Types */
data class DrmError(
    val errorCode: String?,
    val thirdPartyErrorCode: Int = defaultThirdPartyError
) : Exception(errorCode) {

    companion object {
        /**
         * Used when no third-party code is given.
         */
        const val defaultThirdPartyError = -1
        const val DRM_NOT_SUPPORTED_ERROR_CODE = "DrmNotSupported"
        const val DRM_NOT_INITIALIZED_ERROR_CODE = "DrmNotInitialized"
    }
}
