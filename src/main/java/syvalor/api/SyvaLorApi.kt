/*
 * Declares the HTTP endpoints of the SyvaLor service as Retrofit suspend functions. Each call
 * takes its headers as a map at call time. Each call returns a Retrofit Response, so callers read
 * the status and body themselves instead of getting an exception for non-success codes. Paths
 * begin with a slash, so Retrofit resolves them from the host root of the base URL.
 */
package syvalor.api

import retrofit2.Response
import org.json.JSONObject
import okhttp3.ResponseBody

interface SyvaLorApi {
    @retrofit2.http.GET("/api/v1/tokens/usermetadata.json")
    suspend fun fetchUserMetadata(
        @retrofit2.http.HeaderMap headers: Map<String, String>,
        @retrofit2.http.Query("deviceId") deviceId: String,
        @retrofit2.http.Query("requestor") requestorId: String,
        @retrofit2.http.Query("appId") appId: String
    ): Response<UserMetadataResponse>

    /**
     * The mso_id query parameter carries the initial temp-pass id, and the headers come last in
     * the parameter list.
     */
    @retrofit2.http.POST("/api/v1/authenticate/freepreview")
    suspend fun authenticateFreePreview(
        @retrofit2.http.Query("requestor_id") requestorId: String,
        @retrofit2.http.Query("deviceId") deviceId: String,
        @retrofit2.http.Query("deviceType") deviceType: String,
        @retrofit2.http.Query("appId") appId: String,
        @retrofit2.http.Query("domain_name") domainName: String,
        @retrofit2.http.Query("mso_id") initialTempPassId: String,
        @retrofit2.http.HeaderMap headers: Map<String, String>,
    ): Response<JSONObject>

    /**
     * Form-encoded, so each requestBody entry is sent as a form field rather than in the query
     * string.
     */
    @retrofit2.http.POST("/api/v1/preauthorize.json")
    @retrofit2.http.FormUrlEncoded
    suspend fun preauthorize(
        @retrofit2.http.HeaderMap headers: Map<String, String>,
        @retrofit2.http.FieldMap requestBody: Map<String, String>
    ): Response<JSONObject>

    /**
     * Uses the same path as authenticateResource, which differs only by the added resource query
     * parameter.
     */
    @retrofit2.http.GET("/api/v1/tokens/authn.json")
    suspend fun authenticateToken(
        @retrofit2.http.HeaderMap headers: Map<String, String>,
        @retrofit2.http.Query("deviceId") deviceId: String,
        @retrofit2.http.Query("requestor") requestorId: String,
        @retrofit2.http.Query("appId") appId: String
    ): Response<CheckAuthenticationResponse>

    @retrofit2.http.DELETE("/api/v1/logout.json")
    suspend fun logout(
        @retrofit2.http.HeaderMap headers: Map<String, String>,
        @retrofit2.http.Query("deviceId") deviceId: String,
        @retrofit2.http.Query("requestor") requestorId: String,
        @retrofit2.http.Query("appId") appId: String
    ): Response<JSONObject>

    @retrofit2.http.GET("/api/v1/tokens/authn.json")
    suspend fun authenticateResource(
        @retrofit2.http.HeaderMap headers: Map<String, String>,
        @retrofit2.http.Query("deviceId") deviceId: String,
        @retrofit2.http.Query("requestor") requestorId: String,
        @retrofit2.http.Query("appId") appId: String,
        @retrofit2.http.Query("resource") resourceId: String
    ): Response<CheckAuthenticationResponse>

    /**
     * Sends a DELETE to a URL given at call time, which replaces the base path, with the query map
     * appended. The raw ResponseBody is returned for the caller to read and close.
     */
    @retrofit2.http.DELETE
    suspend fun fetchUrl(
            @retrofit2.http.Url url: String,
            @retrofit2.http.HeaderMap headers: Map<String, String>,
            @retrofit2.http.QueryMap query: Map<String, String>
    ): Response<ResponseBody>
}
