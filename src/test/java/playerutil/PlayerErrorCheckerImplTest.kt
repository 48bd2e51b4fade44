/*
 * Builds each PlayerError in code, some wrapping a media3 video decoder exception whose codec info
 * names an HEVC decoder, and runs under Robolectric. Each test checks several cases in turn: a
 * decoder code with a secure decoder, the same code with a non-secure one, a DRM code, and a code
 * with no cause.
 */
package playerutil

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.video.MediaCodecVideoDecoderException
import com.sky.core.player.sdk.exception.PlayerError
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The session retries a 4K asset as SDR only when a secure HEVC decoder failed under one of the
 * decoder error codes; a media decoder error is retried on its exact code.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerErrorCheckerImplTest {

    private val checker = PlayerErrorCheckerImpl()

    /**
     * Only the decoder name and the code vary between cases; the MIME types and the codec flags
     * are the same in every call, so a changed result comes from one of those two.
     */
    private fun decoderError(code: String, decoder: String) = PlayerError(
        code = code,
        cause = MediaCodecVideoDecoderException(
            IllegalStateException(),
            MediaCodecInfo.newInstance(decoder, "video/hevc", "video/hevc", null, true, false, false, false, true),
            null
        )
    )

    @Test
    fun onlyASecureHevcDecoderFailureUnderADecoderCodeIsRetriedAsSdr() {
        assertTrue(checker.shouldRetryOn4kSdrAssetError(decoderError("EMCVD|JIS|4002", "c2.qti.hevc.decoder.secure")))
        assertFalse(checker.shouldRetryOn4kSdrAssetError(decoderError("EMCVD|JIS|4002", "c2.qti.hevc.decoder")))
        // The decoder is the same secure one as in the passing case; only the code moves outside
        // the decoder family, and that alone blocks the retry.
        assertFalse(checker.shouldRetryOn4kSdrAssetError(decoderError("EDRM|4002", "c2.qti.hevc.decoder.secure")))
        assertFalse(checker.shouldRetryOn4kSdrAssetError(PlayerError(code = "UPE|JIS")))
    }

    @Test
    fun aMediaDecoderErrorIsRetriedOnlyOnItsExactCode() {
        assertTrue(checker.shouldRetryOnMediaDecoderError(PlayerError(code = "EMCD")))
        // A suffix on the code stops the retry, so the whole code is compared, not its start.
        assertFalse(checker.shouldRetryOnMediaDecoderError(PlayerError(code = "EMCD|4002")))
    }
}
