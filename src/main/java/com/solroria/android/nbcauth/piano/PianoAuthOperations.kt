/*
 * Implements AuthOperations for Piano by chaining config retrieval, login and asset authorization
 * into one Observable. getToken fetches the device config and stores a PianoAuthenticator and
 * PianoTokens in fields. It then gets a redirect value, either the saved "user-token" preference
 * or one awaited on the shared tokenBucket after PianoLoginActivity is launched, and passes it to
 * the authenticator. Finally it authorizes the asset with the access token that results. The later
 * steps read those fields, so instantiatePianoService must run first, and logout removes the saved
 * token.
 */
package com.solroria.android.nbcauth.piano

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.google.gson.Gson
import com.quatelin.leapsdk.authentication.common.Auth2
import com.quatelin.leapsdk.authentication.piano.PianoAuthenticator
import com.quatelin.leapsdk.authentication.piano.PianoTokens
import com.solroria.android.nbcauth.AuthOperations
import com.solroria.android.nbcauth.ConfigRetriever
import com.solroria.android.nbcauth.model.TokenAndResource
import io.reactivex.Completable
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.c_2
import okhttp3.OkHttpClient
import timber.log.Timber

class PianoAuthOperations(val context: Context,
                          val deviceConfigEndpoint: String,
                          val resourceId: String,
                          val pid: String,
                          val sourceUrl: String) : AuthOperations {

    companion object {
        /**
         * Declared in the companion object, so one bucket is shared by every PianoAuthOperations
         * instance; the login step subscribes to it after starting PianoLoginActivity.
         */
        val tokenBucket: c_2<String> = c_2.y0()
    }

    private var pianoConfig: PianoTokens? = null
    private var pianoService: PianoAuthenticator? = null

    /**
     * Held as a lambda so the preferences are looked up on each use rather than when the object is
     * built.
     */
    private var sharedPreferences: () -> SharedPreferences = { context.getSharedPreferences("com.solroria.androidadinsertion", Context.MODE_PRIVATE) }

    /**
     * Throws unless instantiatePianoService has already set pianoConfig, and wraps each string
     * from AuthorizeApi with the constructor's resourceId.
     */
    private fun authenticateAsset(accessToken: String): Observable<TokenAndResource> {
        val okHttpClient = OkHttpClient()
        val gson = Gson()
        val pianoConfig =
                pianoConfig ?: throw IllegalStateException("Piano Config not properly retrieved")
        val authorizeApi = AuthorizeApi(okHttpClient, gson, pianoConfig, accessToken, resourceId, sourceUrl, pid)
        return authorizeApi.observable().flatMap {
            Observable.just(TokenAndResource(it, resourceId))
        }
    }

    /**
     * Besides returning the config, this sets the pianoService and pianoConfig fields that the
     * later getToken steps depend on.
     */
    private fun instantiatePianoService(pianoConfig: PianoTokens): Observable<PianoTokens> {
        pianoService = PianoAuthenticator(OkHttpClient(), Gson(), pianoConfig)
        this.pianoConfig = pianoConfig
        return Observable.just(pianoConfig)
    }

    private fun resolveAuthTokenRedirectUrl(): Observable<String> {
        val pianoAuthenticator =
                pianoService ?: throw IllegalStateException("Error instantiating Piano Service")
        val sharedPreferences = sharedPreferences()
        // A saved token skips the login UI, and the cached value goes to retrieveAuthFromLeapSdk
        // just as a fresh one from login would.
        if (sharedPreferences.contains("user-token")) {
            return Observable.just(sharedPreferences.getString("user-token", ""))
        }
        return retrieveAuthTokenFromLoginActivity(pianoAuthenticator)
    }

    private fun retrieveAuthFromLeapSdk(redirectUrl: String): Observable<Auth2> {
        // Returns an error Observable instead of throwing when pianoService has not been set.
        return pianoService?.authenticate(redirectUrl) ?: Observable.error(
                RuntimeException("Error retreiving auth from leap sdk")
        )
    }

    private fun retrieveAuthTokenFromLoginActivity(pianoService: PianoAuthenticator): Observable<String> {
        // For each login response the activity is started with its loginUri, and the chain then
        // follows tokenBucket, so a value arrives only when something emits to that bucket.
        return pianoService.login().flatMap {
            val intent = Intent(context, PianoLoginActivity::class.java)
            intent.putExtra(PianoLoginActivity.PIANO_URL_DATA_KEY, it.loginUri)
            // NEW_TASK is needed because context may not be an Activity, and starting an activity
            // from such a context requires it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            tokenBucket.observeOn(Schedulers.io())
        }.doOnEach {
            persistUserToken(it)
        }
    }

    private fun persistUserToken(userToken: Notification<String>?) {
        // Failures while saving are logged and swallowed so that they do not break the token
        // stream.
        try {
            userToken?.value?.run {
                sharedPreferences().edit().putString("user-token", this).apply()
            }
        } catch (exception: Exception) {
            Timber.e(exception)
        }

    }

    override fun getToken() = ConfigRetriever(deviceConfigEndpoint)
            .getConfig()
            .take(1)
            .flatMap { instantiatePianoService(it.pianoConfig) }
            .flatMap { resolveAuthTokenRedirectUrl() }
            .flatMap { retrieveAuthFromLeapSdk(it) }
            .flatMap { authenticateAsset(it.accessToken) }

    override fun logout(): Completable =
            Completable.create { completableEmitter ->
                sharedPreferences().edit().remove("user-token").commit()
                completableEmitter.onComplete()
            }.observeOn(AndroidSchedulers.mainThread())
}
