/*
 * Signals an ad-insertion failure, classified by Type, and passes the message and optional cause
 * to Exception.
 */
package com.sky.core.player.addon.common.error

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData

public class AdInsertionException(
    public val type: Type,
    override val message: String?,
    advert: AdData? = null,
    adBreak: AdBreakData? = null,
    override val cause: Throwable? = null,
) : Exception(message, cause) {
    /**
     * Shows the class name, type and message but not the cause, for example "AdInsertionException:
     * NetworkError: timeout".
     */
    override fun toString(): String = "${AdInsertionException::class.simpleName}: $type: $message"

    /**
     * Failure categories that callers can branch on without parsing the message.
     */
    public enum class Type {
        IntialisationError,
        NetworkError,
        FailedToParseAdvert,
        NoAdvertsReturned,
        IncorrectMediaFormat,
    }
}
