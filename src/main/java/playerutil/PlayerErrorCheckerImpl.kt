/*
 * Decides which player errors merit a retry. A 4K SDR retry needs one of the listed code fragments
 * plus a secure HEVC decoder failure message. A media decoder retry needs the exact code EMCD.
 */
package playerutil

import androidx.media3.exoplayer.video.MediaCodecVideoDecoderException
import com.sky.core.player.sdk.exception.PlayerError
import com.sky.core.player.sdk.exception.PlayerErrorChecker

internal class PlayerErrorCheckerImpl : PlayerErrorChecker {
    override fun shouldRetryOn4kSdrAssetError(error: PlayerError): Boolean {
        // Only secure HEVC decoder failures reported under one of the listed codes are retried
        if (retryableDecoderErrorCodes.none { error.code.contains(it) }) return false

        // Any other cause type, or a null cause, yields false.
        return (error.cause as? MediaCodecVideoDecoderException)?.let { ex ->
            secureHevcDecoderMessages.any { it == ex.message }
        } == true
    }

    override fun shouldRetryOnMediaDecoderError(error: PlayerError): Boolean {
        return error.code == "EMCD"
    }

    private companion object {
        /**
         * Matched as substrings, so any code containing one of these fragments qualifies.
         */
        val retryableDecoderErrorCodes = listOf(
            "EMCVD|JIS",
            "UPE|JIS",
            "EMCVD|AMCO"
        )

        val secureHevcDecoderMessages = listOf(
            "Decoder failed: c2.qti.hevc.decoder.secure",
            "Decoder failed: OMX.qcom.video.decoder.hevc.secure"
        )
    }
}
