/*
 * Tests SessionDrmManager.activate against a scripted DrmProvider, checking the single result it
 * delivers and how many activations it made. The helper wraps each call, builds the protection
 * from a DRM type with a fixed token and user, and asserts that the callback fired exactly once
 * even when the manager retried. Depending on the case, the provider is activated twice or not at
 * all.
 */
package com.sky.core.player.sdk.sessionController

import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.data.DrmType
import com.sky.core.player.sdk.exception.DrmError
import com.sky.core.player.sdk.playerEngine.drm.DrmProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The session's DRM activation: one retry after a failed activation, then the failure as a player error
 * (Robolectric for the SDK's logger).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionDrmManagerTest {

    /**
     * Each activate consumes the next scripted outcome: null completes and a DrmError fails, both
     * synchronously. A call past the end of the outcomes throws on the array index, so a Provider
     * with no outcomes fails any activation.
     */
    private class Provider(private vararg val outcomes: DrmError?) : DrmProvider {
        /**
         * Counts activate calls and doubles as the index of the next outcome.
         */
        var activations = 0
        override fun activate(protection: OVP.Protection, completable: Completable<Unit, DrmError>) {
            val outcome = outcomes[activations++]
            if (outcome == null) completable.onComplete(Unit) else completable.onError(outcome)
        }
        override fun closeDrm() {}
        override fun resetDrm() {}
    }

    /**
     * playbackType defaults to VOD; the protection always carries the token "token" and the user
     * "user".
     */
    private fun activate(provider: Provider, type: DrmType, playbackType: PlaybackType = PlaybackType.VOD): DrmResult {
        val results = mutableListOf<DrmResult>()
        SessionDrmManager(provider).activate(playbackType, OVP.Protection(type, licenceToken = "token", userId = "user")) { results += it }
        // One result only, even when the manager retried.
        assertEquals(1, results.size)
        return results[0]
    }

    @Test
    fun aFailedActivationIsRetriedOnce() {
        // The first activation fails and the retry succeeds, so the caller sees Success after two
        // activations.
        val provider = Provider(DrmError("first"), null)
        assertSame(DrmResult.Success, activate(provider, DrmType.Widevine))
        assertEquals(2, provider.activations)
    }

    @Test
    fun aSecondFailureIsReportedWithTheDrmErrorCode() {
        // Both activations fail: the result carries the code "DAC" and the message of the second
        // error, not the first.
        val provider = Provider(DrmError("first"), DrmError("LICENCE-403"))
        val result = activate(provider, DrmType.PlayReady) as DrmResult.Failure
        assertEquals(2, provider.activations)
        assertEquals("DAC", result.error.code)
        assertEquals("LICENCE-403", result.error.message)
    }

    @Test
    fun downloadsAndUnprotectedStreamsNeedNoActivation() {
        // With no scripted outcomes, any activation would throw, so Success together with zero
        // activations shows that DrmType.None and downloads skip the provider.
        val provider = Provider()
        assertSame(DrmResult.Success, activate(provider, DrmType.None))
        assertSame(DrmResult.Success, activate(provider, DrmType.Widevine, PlaybackType.Download))
        assertEquals(0, provider.activations)
    }
}
