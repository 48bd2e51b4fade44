package app.tokenverifier

import com.cylara.app.features.tokenverifier.common.MediaTokenBody
import com.cylara.app.features.tokenverifier.common.MediaTokenResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * An internal API interface to be backed by Retrofit.
 */
interface MediaTokenApi {

    /**
     * Verify an entitlement info blob with the entitlement API.
     *
     * @param body The entitlement info request to verify.
     * @return A [MediaTokenResponse] instance.
     */
    @Headers(
        "Accept: application/media.entitlement-v1+json",
        "Content-Type: application/json",
    )
    /**
     * Relative path resolved against the Retrofit base URL, so that base URL needs a trailing
     * slash for this to append rather than replace its last segment.
     */
    @POST("tokenverifier/entitlement/verifier")
    suspend fun verifyEntitlement(@Body body: MediaTokenBody): MediaTokenResponse
}
