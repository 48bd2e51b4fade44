package app.player.states

import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.sdk.exception.OvpException
import com.sky.core.player.sdk.exception.PlaybackDrmError
import com.sky.core.player.sdk.exception.PlayerError
import com.sky.core.player.sdk.exception.SessionError

/**
 * The common form of a session error that the add-ons are told of.
 */
internal fun SessionError.toCommonPlayerError(): CommonPlayerError = when (this) {
    is PlayerError -> toCommon()
    is OvpException -> toCommon()
    is PlaybackDrmError -> toCommon()
    else -> CommonPlayerError(code = errorCode)
}
