/*
 * Implemented here by FeatureFlagPreauthorizeManager and MockPreauthorizeManager; every method
 * returns Unit except observeAuthorization, whose Single is the only way results reach a caller.
 */
package app.preauth

import app.preauth2.JwtToken
import app.preauth2.Preauthorized
import app.preauth2.PreauthorizedPending
import app.preauth2.ProgramId
import authorization.AuthorizationResult
import io.reactivex.Single

interface PreauthorizeManager {

    fun authorize(
        channelId: String?,
        programId: String?,
        streamAccessName: String?,
        tmsId: String?,
        externalAdId: String?,
        authorizationResult: AuthorizationResult?
    )

    fun reset()

    /**
     * Keyed by ProgramId, unlike the string parameters of authorize.
     */
    fun observeAuthorization(programId: ProgramId): Single<Preauthorized>

    fun clear()

    /**
     * Unlike authorize and addValidatedToken, this takes a non-null externalAdId.
     */
    fun remove(externalAdId: String)

    fun updateLiveChannels(liveChannels: List<PreauthorizedPending>)

    /**
     * Keeps a media token the verifier accepted for the channel's current program.
     */
    fun addValidatedToken(channelId: String?, resourceId: String?, streamAccessName: String?, tmsId: String?, externalAdId: String?, jwtToken: JwtToken)

}
