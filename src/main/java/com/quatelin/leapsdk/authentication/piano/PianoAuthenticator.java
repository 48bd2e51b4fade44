/*
 * Entry point for the piano sign-in, sharing one HTTP client, Gson instance and token config with
 * the API objects it builds. authenticate wraps an authorization code in a new AuthorizeV2Api and
 * returns that object's Observable of Auth2. fetchPianoTokens does the same through
 * RefreshPianoTokensApi, which receives only the token config. A static helper pulls the token or
 * code query parameter out of a redirect URL.
 */
package com.quatelin.leapsdk.authentication.piano;

import android.net.Uri;

import com.google.gson.Gson;

import com.quatelin.leapsdk.authentication.common.Auth2;
import com.quatelin.leapsdk.authentication.piano.api.AuthorizeV2Api;
import com.quatelin.leapsdk.authentication.piano.api.RefreshPianoTokensApi;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

public class PianoAuthenticator {
    private final OkHttpClient httpClient;
    private final Gson gson;
    private final PianoTokens tokens;
    private String redirectUri;

    public PianoAuthenticator(OkHttpClient httpClient, Gson gson, PianoTokens tokens) {
        this.httpClient = httpClient;
        this.gson = gson;
        this.tokens = tokens;
    }

    public Observable<Auth2> authenticate(String code) {
        AuthorizeV2Api authorizeV2Api = new AuthorizeV2Api(httpClient, gson, tokens,
                this,
                code);
        return authorizeV2Api.observable();

    }

    public Observable<Auth2> fetchPianoTokens() {
        RefreshPianoTokensApi refreshPianoTokensApi = new RefreshPianoTokensApi(tokens);
        return refreshPianoTokensApi.observable();

    }
    public static String extractQueryParam(String url, QueryParam queryParam) {
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return "";
        }
        String queryParamValue = "";
        // Only TOKEN and CODE are looked up, so REDIRECT_URL skips the switch and returns "". A
        // parameter missing from the URL gives null from getQueryParameter rather than "". For
        // example, a URL whose query is code=abc yields abc for CODE and null for TOKEN.
        switch (queryParam) {
            case TOKEN:
                queryParamValue = uri.getQueryParameter(QueryParam.TOKEN.getKey());
                break;
            case CODE:
                queryParamValue = uri.getQueryParameter(QueryParam.CODE.getKey());
                break;
        }
        return queryParamValue;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
    public enum QueryParam {
        TOKEN("token"),
        CODE("code"),
        REDIRECT_URL("redirecturi");

        private final String key;

        QueryParam(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
