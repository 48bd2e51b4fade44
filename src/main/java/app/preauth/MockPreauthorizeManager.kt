/*
 * No-op PreauthorizeManager used by FeatureFlagPreauthorizeManager while its flag is off: each
 * method only logs a debug message, and observeAuthorization returns a Single that fails.
 */
package app.preauth

import app.logging.Log2
import app.preauth2.JwtToken
import app.preauth2.Preauthorized
import app.preauth2.PreauthorizedPending
import app.preauth2.ProgramId
import authorization.AuthorizationResult
import io.reactivex.Single

object MockPreauthorizeManager : PreauthorizeManager {

    override fun authorize(
        channelId: String?,
        programId: String?,
        streamAccessName: String?,
        tmsId: String?,
        externalAdId: String?,
        authorizationResult: AuthorizationResult?
    ) {
        logNotEnabled()
    }

    override fun reset() {
        logNotEnabled()
    }

    override fun observeAuthorization(programId: ProgramId): Single<Preauthorized> {
        // fromCallable defers the body, so nothing is logged until subscription; then error()
        // throws IllegalStateException, which the Single delivers to onError instead of emitting a
        // value.
        return Single.fromCallable<Preauthorized> {
            logNotEnabled()
            error("Feature not enabled")
        }
    }

    override fun clear() {
        logNotEnabled()
    }

    override fun remove(externalAdId: String) {
        logNotEnabled()
    }

    override fun updateLiveChannels(liveChannels: List<PreauthorizedPending>) {
        logNotEnabled()
   }

    override fun addValidatedToken(channelId: String?, resourceId: String?, streamAccessName: String?, tmsId: String?, externalAdId: String?, jwtToken: JwtToken) {
        logNotEnabled()
    }

    private fun logNotEnabled() {
        Log2.debug("PreauthorizeManager", "Feature not enabled, mock class instance is used")
    }

}
