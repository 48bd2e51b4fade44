/*
 * Routes each PreauthorizeManager call to one of two implementations by reading the flag at call
 * time. The flag is read separately for every call, so a flip between calls can send
 * authorizeChannel to the real manager and a later getPreauthorized to the disabled one. That
 * disabled result then throws instead of yielding a program.
 */
package com.cylara.playback_auth.preauth

import com.cylara.playback_auth.mediatokenverifier.AdobeTokenVerified
import com.cylara.playback_auth.preauth.model.PreauthorizedPending
import com.cylara.playback_auth.preauth.model.PreauthorizedProgram
import com.cylara.playback_auth.preauth.model.ProgramId
import io.reactivex.v

/**
 * Wraps an inner [PreauthorizeManager] with an enable check made on every call. When [isEnabled]
 * returns true, calls are delegated to [delegate]; otherwise they fall back to
 * `DisabledPreauthorizeManager` (no-op + debug log).
 */
class FlagGatedPreauthorizeManager(
    private val delegate: PreauthorizeManager,
    private val isEnabled: () -> Boolean,
) : PreauthorizeManager {

    override fun authorizeChannel(
        channelId: String?,
        tmsId: String?,
        externalAdId: String?,
        streamAccessName: String?,
        uniqueId: String?,
        condition: AdobeTokenVerified?
    ) {
        // isEnabled is a lambda, so the current flag value is read here on each call and never
        // cached at construction.
        if (isEnabled()) {
            delegate.authorizeChannel(channelId, tmsId, externalAdId, streamAccessName, uniqueId, condition)
        } else {
            disabledManager.authorizeChannel(channelId, tmsId, externalAdId, streamAccessName, uniqueId, condition)
        }
    }

    override fun reset() {
        if (isEnabled()) {
            delegate.reset()
        } else {
            disabledManager.reset()
        }
    }

    /**
     * The returned value comes from whichever side the flag chose at this moment; it is not
     * rerouted if the flag changes afterwards.
     */
    override fun getPreauthorized(programId: ProgramId): v<PreauthorizedProgram> {
        return if (isEnabled()) {
            delegate.getPreauthorized(programId)
        } else {
            disabledManager.getPreauthorized(programId)
        }
    }

    override fun clear() {
        if (isEnabled()) {
            delegate.clear()
        } else {
            disabledManager.clear()
        }
    }

    override fun updateLiveChannels(liveChannels: List<PreauthorizedPending>) {
        if (isEnabled()) {
            delegate.updateLiveChannels(liveChannels)
        } else {
            disabledManager.updateLiveChannels(liveChannels)
        }
    }

    override fun remove(externalAdId: String) {
        if (isEnabled()) {
            delegate.remove(externalAdId)
        } else {
            disabledManager.remove(externalAdId)
        }
    }

    /**
     * Only a reference to the singleton object. It is declared last but still initialized during
     * construction, so it is set before any method can run.
     */
    private val disabledManager: DisabledPreauthorizeManager = DisabledPreauthorizeManager

}
