package app.tokenverifier

import android.util.Base64
import com.cylara.app.features.tokenverifier.common.MediaTokenBody
import com.cylara.app.features.tokenverifier.common.MediaTokenResponse
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A [MediaTokenVerifier] implementation backed by Retrofit.
 *
 * @param loadUrl The base URL for the API.
 */
class RetrofitMediaTokenVerifier(loadUrl: String) : MediaTokenVerifier {

    /**
     * Built once per verifier with its own OkHttp client. Logging is set to NONE, so request
     * bodies, including the encoded token, are not written to the log.
     */
    private val api =
        Retrofit.Builder()
            .baseUrl(loadUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
                    .build(),
            )
            .build()
            .create(MediaTokenApi::class.java)

    /**
     * Sends the media token, Base64-encoded without line wrapping, to the back-end API endpoint
     * for verification.
     */
    override suspend fun verifyToken(mediaToken: String): MediaTokenResponse = api.verifyEntitlement(
        MediaTokenBody(
            mediatoken =
                Base64.encodeToString(mediaToken.toByteArray(), Base64.NO_WRAP),
        ),
    )
}
