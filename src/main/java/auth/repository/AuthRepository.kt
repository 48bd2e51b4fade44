/*
 * Calls the identity service through idmService for three auth actions: revoking a token, loading
 * a user profile and checking a session token. Each request runs on ioScheduler and delivers its
 * result on uiScheduler. Each result goes to an optional callback, so with a null callback the
 * outcome is only logged. Each subscription is stored in the inherited disposables under a fixed
 * key from the companion object.
 */
package auth.repository

import app.auth.config.NBCAuthConfig
import logging.Log
import com.google.gson.JsonObject
import com.cylara.authentication.dataaccess.model.AuthError
import com.cylara.authentication.dataaccess.model.NBCValidateSession
import com.cylara.authentication.dataaccess.model.UserInfo
import com.cylara.authentication.dataaccess.model.idm.IdmProfile
import auth.repository.AuthService.Callback
import io.reactivex.Scheduler
import okhttp3.OkHttpClient

class AuthRepository(
    config: NBCAuthConfig,
    brandId: String,
    okHttpClient: OkHttpClient,
    ioScheduler: Scheduler,
    uiScheduler: Scheduler
) : BaseAuthRepository(
    config = config, brandId = brandId, okHttpClient = okHttpClient,
    ioScheduler = ioScheduler, uiScheduler = uiScheduler) {

    override fun refreshAuthState(
        token: String?, callback: Callback<Boolean>?, forceRefresh: Boolean
    ) {
        // A null token ends the call before any request is made, and the callback is not invoked,
        // so a caller waiting on it gets no answer.
        if (token == null) {
            Log.trace("Acme-AuthRepository", "[logout] #userInfo; rejected (token is null)")
            return
        }

        val realm = config.idmRealm
        val clientId = config.clientId
        val clientSecret = config.idmSecret
        Log.debug(
            "Acme-AuthRepository", "[logout] #userInfo; idmRealm: %s, clientId: %s",
            realm, clientId
        )

        // This revokes the given token using the realm, client id and secret from config, which is
        // a logout despite the method name; success reports true whatever the JSON body holds.
        disposables[LOGOUT] = idmService.revokeToken(realm, token, clientId!!, clientSecret!!)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ json: JsonObject ->
                Log.verbose("Acme-AuthRepository", "[logout] #userInfo; succeed: %s", json)
                callback?.onSuccess(true)
            }) { error: Throwable ->
                Log.info("Acme-AuthRepository", "[logout] #userInfo; failed: %s", error)
                callback?.onError(AuthError(error))
            }
    }

    override fun fetchUserInfo(token: String, callback: Callback<UserInfo>?) {
        Log.debug("Acme-AuthRepository", "[requestUserInfo] #userInfo")
        disposables[USER_INFO] = idmService.validateProfile(token, true)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ profile: IdmProfile? ->
                Log.verbose("Acme-AuthRepository", "[requestUserInfo] #userInfo; succeed: %s", profile)
                // A successful emission can still carry no profile, and that case is reported as
                // an error instead of building a UserInfo.
                if (profile != null) {
                    callback?.onSuccess(UserInfo.fromIdm(profile))
                } else {
                    callback?.onError(AuthError("Broken response", profile.toString()))
                }
            }) { error: Throwable ->
                Log.info("Acme-AuthRepository", "[requestUserInfo] #userInfo; failed: %s", error)
                callback?.onError(AuthError(error))
            }
    }

    override fun validateSession(
        token: String, callback: Callback<NBCValidateSession>?, forceRefresh: Boolean
    ) {
        // The token is sent as a bearer authorization value, so token abc becomes "Bearer abc".
        val authorization = "Bearer $token"
        Log.debug("Acme-AuthRepository", "[validateSessionToken] #userInfo")

        disposables[VALIDATE_SESSION] = idmService.getTokenInfo(authorization)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ json: JsonObject ->
                Log.verbose("Acme-AuthRepository", "[validateSessionToken] #userInfo; succeed: %s", json)
                // The token-info JSON from the service is passed to NBCValidateSession to build
                // the result.
                callback?.onSuccess(NBCValidateSession(json))
            }) { error: Throwable ->
                Log.info("Acme-AuthRepository", "[validateSessionToken] #userInfo; failed: %s", error)
                callback?.onError(AuthError(error))
            }
    }

    /**
     * Keys into disposables, one per request kind, so each kind keeps its own entry.
     */
    companion object {
        private const val USER_INFO = 1
        private const val LOGOUT = 2
        private const val VALIDATE_SESSION = 3
    }
}
