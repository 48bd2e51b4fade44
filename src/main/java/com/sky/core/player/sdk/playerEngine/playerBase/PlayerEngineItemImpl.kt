package com.sky.core.player.sdk.playerEngine.playerBase

import android.media.MediaCodec
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.video.MediaCodecVideoDecoderException
import com.comcast.helio.api.player.NotEnoughMemoryException
import com.comcast.helio.player.error.MainContentStalledException
import com.comcast.helio.track.TextTrackFormatType
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.ads.AdStatus
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.exception.BufferingTimeoutException
import com.sky.core.player.sdk.exception.TestPlaybackException
import com.sky.core.player.sdk.exception.isOrContainsException
import com.sky.core.player.sdk.exception.messageFor

/**
 * Determines whether or not this [Exception] is considered to be "fatal".
 */
private fun Exception.isFatal(): Boolean {
    // A decoder exception counts only when its message starts with "Decoder failed:"; other
    // decoder failures fall through to the remaining checks. Any nested IllegalArgumentException
    // or IllegalStateException also makes the error fatal.
    return (isOrContainsException(MediaCodecVideoDecoderException::class.java) && messageFor(MediaCodecVideoDecoderException::class.java).startsWith("Decoder failed:")) ||
           isOrContainsException(DrmSession.DrmSessionException::class.java) ||
           isOrContainsException(MediaCodec.CryptoException::class.java) ||
           isOrContainsException(IllegalArgumentException::class.java) ||
           isOrContainsException(IllegalStateException::class.java) ||
           isOrContainsException(MainContentStalledException::class.java) ||
           isOrContainsException(BufferingTimeoutException::class.java) ||
           isOrContainsException(TestPlaybackException::class.java) ||
           isOrContainsException(NotEnoughMemoryException::class.java)
}

/**
 * Determines whether or not this [Exception] is considered to be "recoverable", i.e. whether it is or
 * contains a [BehindLiveWindowException].
 */
private fun Exception.isRecoverable(): Boolean {
    // Only a BehindLiveWindowException, alone or nested, is treated as recoverable.
    return isOrContainsException(BehindLiveWindowException::class.java)
}

/**
 * Whether this ad break is positioned as a pre-roll.
 */
fun AdBreakData?.isPreRoll() : Boolean {
    // A null ad break, or one without a position, is never a pre-roll.
    return this?.positionWithinStream?.type == AdPositionType.PreRoll
}

/**
 * Whether any ad of this ad break has been watched.
 */
fun AdBreakData?.isWatched() : Boolean {
    // False for a null break or a null ad list; one watched ad is enough, even if the others are
    // not.
    return this?.ads?.firstOrNull { it.status == AdStatus.Watched } != null
}
/**
 * Returns this [com.sky.core.player.sdk.common.TextTrackFormatType] as a [TextTrackFormatType].
 * Presently, only a subset of [com.sky.core.player.sdk.common.TextTrackFormatType]'s are available.
 */
private fun com.sky.core.player.sdk.common.TextTrackFormatType?.toHelioTextTrackFormatType(): TextTrackFormatType? = when (this) {
    // Only WEBVTT and CEA map across; every other format, and null, gives null.
    com.sky.core.player.sdk.common.TextTrackFormatType.WEBVTT -> TextTrackFormatType.WebVTT
    com.sky.core.player.sdk.common.TextTrackFormatType.CEA -> TextTrackFormatType.CEA
    else -> null
}

/**
 * Returns this [String] as an [OVP.Transport]. Throws an [IllegalArgumentException] if this [String]
 * does not match a valid transport.
 */
fun String.toOvpTransport(): OVP.Transport = OVP.Transport.valueOf(this)
