/*
 * Turns an access token into the inputs PianoApi-based authorization uses. observable() wraps the
 * token in an Auth2 as a Piano access token response and builds a header value such as "Bearer
 * abc" for token "abc". It then hands both to authorize, whose Observable<String> is returned.
 * When subscribed, authorize reads the authorize endpoint from the inherited pianoConfig, and the
 * other constructor values are kept as fields.
 */
package com.solroria.android.nbcauth.piano

import com.google.gson.Gson
import com.quatelin.leapsdk.authentication.common.Auth2
import com.quatelin.leapsdk.authentication.piano.PianoTokens
import com.quatelin.leapsdk.authentication.piano.api.PianoApi
import com.quatelin.leapsdk.authentication.piano.response.AccessTokenResponse
import io.reactivex.Observable
import okhttp3.OkHttpClient

class AuthorizeApi(
        private val client: OkHttpClient,
        private val gson: Gson,
        pianoConfig: PianoTokens,
        private val accessToken: String,
        private val resourceIdFromLeap: String,
        private val streamUrl: String,
        private val pid: String
) : PianoApi(pianoConfig) {

    private fun <T : Auth2> authorize(auth: T, bearerToken: String): Observable<String> {
        return Observable.create { _ ->
            val authorizeUrl: String = pianoConfig.authorize
            throw NullPointerException()
        }
    }

    fun observable(): Observable<String> {
        val auth2Token = Auth2()
        auth2Token.setPianoToken(AccessTokenResponse(accessToken))
        val bearerToken = java.lang.String.format("Bearer %s", accessToken)
        return authorize(auth2Token, bearerToken)
    }
}
