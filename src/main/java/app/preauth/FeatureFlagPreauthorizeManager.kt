/*
 * Routes every PreauthorizeManager call either to the wrapped delegate or to
 * MockPreauthorizeManager, choosing by the isEnabled flag. The flag is read again on each call
 * rather than once at construction, so a change takes effect on the next call. A sequence such as
 * authorize then reset may therefore reach different targets if the flag flips in between. While
 * the flag is off, state built up in the delegate is left untouched.
 */
package app.preauth

import app.preauth2.JwtToken
import app.preauth2.Preauthorized
import app.preauth2.PreauthorizedPending
import app.preauth2.ProgramId
import authorization.AuthorizationResult
import io.reactivex.Single

class FeatureFlagPreauthorizeManager(
    private val delegate: PreauthorizeManager,
    private val isEnabled: () -> Boolean
) : PreauthorizeManager {

    /**
     * Shared singleton, so every wrapper falls back to the same object.
     */
    private val mockManager = MockPreauthorizeManager

    override fun authorize(
        channelId: String?,
        programId: String?,
        streamAccessName: String?,
        tmsId: String?,
        externalAdId: String?,
        authorizationResult: AuthorizationResult?
    ) {
        if (isEnabled()) {
            delegate.authorize(channelId, programId, streamAccessName, tmsId, externalAdId, authorizationResult)
        } else {
            mockManager.authorize(channelId, programId, streamAccessName, tmsId, externalAdId, authorizationResult)
        }
    }

    override fun reset() {
        if (isEnabled()) {
            delegate.reset()
        } else {
            mockManager.reset()
        }
    }

    /**
     * The Single returned comes from whichever target was chosen at this call; later flag changes
     * do not redirect it.
     */
    override fun observeAuthorization(programId: ProgramId): Single<Preauthorized> {
        return if (isEnabled()) {
            delegate.observeAuthorization(programId)
        } else {
            mockManager.observeAuthorization(programId)
        }
    }

    override fun clear() {
        if (isEnabled()) {
            delegate.clear()
        } else {
            mockManager.clear()
        }
    }

    override fun remove(externalAdId: String) {
        if (isEnabled()) {
            delegate.remove(externalAdId)
        } else {
            mockManager.remove(externalAdId)
        }
    }

    override fun updateLiveChannels(liveChannels: List<PreauthorizedPending>) {
        if (isEnabled()) {
            delegate.updateLiveChannels(liveChannels)
        } else {
            mockManager.updateLiveChannels(liveChannels)
        }    }

    override fun addValidatedToken(channelId: String?, resourceId: String?, streamAccessName: String?, tmsId: String?, externalAdId: String?, jwtToken: JwtToken) {
        if (isEnabled()) {
            delegate.addValidatedToken(channelId, resourceId, streamAccessName, tmsId, externalAdId, jwtToken)
        } else {
            mockManager.addValidatedToken(channelId, resourceId, streamAccessName, tmsId, externalAdId, jwtToken)
        }
    }

}
