package app.vod.player

import app.vod.Playable
import com.cylara.app.feature.vodplayer.domain.exception.SLETempPassPreviewNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodBrandOutPackageException
import com.cylara.app.feature.vodplayer.domain.exception.VodCreditScreenNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodForcedLockContentException
import com.cylara.app.feature.vodplayer.domain.exception.VodForkScreenNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodMvpdPickerNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodOutOfCreditException

/**
 * Validates MVPD, credits, and entitlement before Vod starts. Known reasons are thrown;
 * you can also guard a play attempt with [requireAccess], [verifyAccess], or [canPlay].
 */
interface VodPlaybackGate {
    /**
     * Checks if the vod meets all requirements for playback, throwing an exception if not.
     */
    @Throws(
        VodBrandOutPackageException::class,
        VodMvpdPickerNeededException::class,
        VodForkScreenNeededException::class,
        VodOutOfCreditException::class,
        VodCreditScreenNeededException::class,
    )
    /**
     * Blocking check that throws on the first unmet requirement; its declared exceptions exclude
     * forced-lock and temp-pass preview.
     */
    fun requireAccess(vod: Playable)

    /**
     * Evaluates the conditions for the vod and throws an exception
     * if they are not met.
     */
    @Throws(
        VodBrandOutPackageException::class,
        VodMvpdPickerNeededException::class,
        VodForkScreenNeededException::class,
        VodForcedLockContentException::class,
        SLETempPassPreviewNeededException::class,
        VodOutOfCreditException::class,
        VodCreditScreenNeededException::class,
    )
    /**
     * Suspending check that also declares forced-lock content and temp-pass preview failures.
     */
    suspend fun verifyAccess(vod: Playable)

    /**
     * Evaluates the conditions for the vod.
     */
    suspend fun ensureAccess(vod: Playable)


    /**
     * Checks if the vod meets all requirements for playback.
     */
    fun canPlay(vod: Playable): Boolean

    fun release()

    fun tempPassLogout()


}
