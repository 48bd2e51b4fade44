/*
 * Wraps a CommonPlayerError as a SessionError for DRM playback failures. It can be built directly
 * or from a code and a numeric third-party code.
 */
package com.sky.core.player.sdk.exception

import com.sky.core.player.addon.common.error.CommonPlayerError

data class PlaybackDrmError(
    private val commonPlayerError: CommonPlayerError
) : SessionError {
    companion object {
        const val DEFAULT_THIRD_PARTY_ERROR = -1
    }

    /**
     * Both values are copied from the wrapped error once, at construction.
     */
    val code = commonPlayerError.code
    val extendedStatus = commonPlayerError.extendedStatus

    /**
     * Stores the third-party code as text in extendedStatus, so the default gives "-1".
     */
    constructor(errorCode: String, thirdPartyErrorCode: Int = DEFAULT_THIRD_PARTY_ERROR) : this(
        CommonPlayerError(errorCode, extendedStatus = thirdPartyErrorCode.toString())
    )

    override val errorCode: String
        get() = commonPlayerError.code

    fun toCommon(): CommonPlayerError = commonPlayerError
}
