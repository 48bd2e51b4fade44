/*
 * Turns playback throwables into short string codes and report messages. Both public calls rely on
 * one ordered type match over the exception's runtime class, and the code mapping also looks one
 * level into its cause. Any type that maps to a code other than UPE counts as known.
 */
package com.sky.core.player.sdk.common

import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaDrmException
import android.media.NotProvisionedException
import android.media.ResourceBusyException

import androidx.media3.common.ParserException
import androidx.media3.common.util.GlUtil
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.dash.DashManifestStaleException
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.exoplayer.video.MediaCodecVideoDecoderException
import androidx.media3.extractor.text.SubtitleDecoderException

import com.comcast.helio.api.player.NotEnoughMemoryException
import com.comcast.helio.player.error.LivePrerollStalledException
import com.comcast.helio.player.error.MainContentStalledException
import com.sky.core.player.sdk.exception.BufferingTimeoutException
import com.sky.core.player.sdk.exception.TestPlaybackException
import com.sky.core.player.sdk.exception.getInternalMessage

import java.io.EOFException

import org.xmlpull.v1.XmlPullParserException

object HelioErrorCodeMapping {
    /**
     * The first matching branch wins, so subclasses must stay above their parents.
     * ResourceBusyException extends MediaDrmException, and MediaDrmStateException and
     * CodecException extend IllegalStateException. InvalidResponseCodeException extends
     * HttpDataSourceException, and MediaCodecVideoDecoderException extends
     * MediaCodecDecoderException, so moving a parent higher would swallow the subclass code.
     */
    private fun getErrorCodeFromException(exception: Throwable) = when (exception) {
        is ResourceBusyException -> "ARB"
        is MediaDrm.MediaDrmStateException -> "AMD"
        is NullPointerException -> "JNP"
        is IllegalAccessError -> "JIAC"
        is MediaCodec.CodecException -> "AMCO"
        is MediaCodec.CryptoException -> "AMCR"
        is NotProvisionedException, is MediaDrmException -> "ANP"
        is MediaCodecRenderer.DecoderInitializationException -> "EDI"
        is IllegalStateException -> "JIS"
        is DrmSession.DrmSessionException -> "EDS"
        is HttpDataSource.InvalidResponseCodeException -> "EIRC"
        is HttpDataSource.HttpDataSourceException -> "EHDS"
        is AudioSink.InitializationException -> "ASI"
        is Loader.UnexpectedLoaderException -> "EULE"
        is ParserException -> "EPEC"
        is AudioSink.WriteException -> "EASW"
        is DashManifestStaleException -> "EDMS"
        is BehindLiveWindowException -> "EBLW"
        is XmlPullParserException -> "XPP"
        is SubtitleDecoderException -> "ESDE"
        is GlUtil.GlException -> "EESTG"
        is EOFException -> "JEOF"
        is ArrayIndexOutOfBoundsException -> "JAOB"
        is IllegalArgumentException -> "JIAR"
        is MainContentStalledException -> "MCS"
        is LivePrerollStalledException -> "LPS"
        is MediaCodecVideoDecoderException -> "EMCVD"
        is ExoTimeoutException -> "ETE"
        is MediaCodecDecoderException -> "EMCD"
        is BufferingTimeoutException -> "BLC"
        is NotEnoughMemoryException -> "NEM"
        is TestPlaybackException -> "TEST"
        else -> "UPE" // unknown playback error
    }

    /**
     * Relies on UPE being only the fallback code; any branch returning UPE would make that type
     * count as unknown.
     */
    private fun isKnownException(exception: Throwable): Boolean {
        return getErrorCodeFromException(exception) != "UPE"
    }

    fun getErrorMessage(exception: Throwable): String {
        return if (isKnownException(exception)) {
            // Take a ParserException wrapping an EOFException: it reports the EOFException's
            // internal message. When there is no cause, or the cause yields null, the exception's
            // own message is used.
            exception.cause?.getInternalMessage() ?: exception.getInternalMessage()
        } else {
            // Throwable's default toString gives the class name along with the message.
            exception.toString()
        }
    }

    fun getMappedErrorCodeFromException(exception: Throwable): String {
        val currentCode = getErrorCodeFromException(exception)
        // Only the direct cause is inspected; deeper causes are ignored.
        val causeCode = exception.cause?.let { getErrorCodeFromException(it) }
        // A present cause always adds a segment, even an unknown one. An HttpDataSourceException
        // wrapping an EOFException gives EHDS|JEOF, while one wrapping a plain RuntimeException
        // gives EHDS|UPE.
        return if (causeCode != null) {
            "$currentCode|$causeCode"
        } else {
            // With no cause the code stands alone, e.g. JNP for a NullPointerException.
            currentCode
        }
    }
}
