/*
 * Declares the Retrofit endpoints for the identity service: OAuth device-code, token and
 * revocation calls under a realm path, plus session, profile, logout and deletion calls. Most of
 * these calls authenticate through headers rather than a body. Every call returns an RxJava
 * Single, so no request is sent until something subscribes, and it then emits one result or an
 * error. Each path starts with a slash, so Retrofit resolves it against the host and drops any
 * path in the base URL. The profile calls share brand, transaction-reference, bypass and
 * api-version headers, and api-version defaults to one shared value.
 */
package auth.api

import retrofit2.Response
import com.cylara.authentication.dataaccess.model.idm.IdmProfile
import com.cylara.authentication.dataaccess.model.idm.IdmResponse
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single
import okhttp3.ResponseBody

interface ProfileApi {

  /**
   * Substitutes the realm into the path and sends InputCode as the JSON body.
   */
  @POST("/openam/oauth2/{idmRealm}/device/code")
  fun getDeviceCode(@Path("idmRealm") idmRealm: String, @Body input: InputCode): Single<JsonObject>

  @POST("/openam/oauth2/{idmRealm}/access_token")
  @FormUrlEncoded
  @Headers("Content-Type: application/x-www-form-urlencoded")
  fun getAccessToken(
    @Path("idmRealm") idmRealm: String,
    @Field("grant_type") grantType: String,
    @Field("client_id") clientId: String,
    @Field("client_secret") clientSecret: String,
    @Field("code") code: String
  ): Single<JsonObject>

  /**
   * The login credentials travel in X-IDM headers, and every call also adds the fixed
   * vppa_re_opt_in header.
   */
  @GET("/api/profile/email/session")
  @Headers("vppa_re_opt_in: true")
  fun login(
    @Header("X-IDM-Username") username: String,
    @Header("X-IDM-Password") password: String,
    @Header("idm_tx_ref") idmTxRef: String,
    @Header("X-IDM-Brand-Source") brandSource: String,
    @Header("X-IDM-Bypass-Vppa") vvpaOptIn: Boolean,
    @Header("api-version") apiVersion: String = "2023.2",
  ): Single<IdmResponse>

  /**
   * Here the version header is spelled API-version, which HTTP header matching treats the same as
   * api-version.
   */
  @GET("/api/device/validate")
  fun validateProfile(
    @Header("access_token") token: String,
    @Header("X-IDM-Bypass-Vppa") vvpaOptIn: Boolean,
    @Header("API-version") apiVersion: String = "2023.2",
  ): Single<IdmProfile>

  /**
   * The authorization header is nullable, and Retrofit omits a header whose value is null.
   */
  @GET("/openam/oauth2/park/tokeninfo")
  fun getTokenInfo(@Header("authorization") authorization: String?): Single<JsonObject>

  /**
   * The token and client credentials go as query parameters, so they end up in the request URL.
   */
  @POST("/openam/oauth2/{idmRealm}/token/revoke")
  fun revokeToken(
    @Path("idmRealm") idmRealm: String,
    @Query("token") token: String,
    @Query("client_id") clientId: String,
    @Query("client_secret") clientSecret: String
  ): Single<JsonObject>

  @GET("/endpoint/facebook/validate")
  fun validateFacebook(
    @Header("access_token") accessToken: String,
    @Header("registration") registration: Boolean
  ): Single<IdmResponse>

  /**
   * Unlike getProfile, idm_tx_ref is nullable here, and the header is left out when it is null.
   */
  @GET("/api/session/validate")
  fun validateToken(
    @Header("fr_token") token: String,
    @Header("idm_tx_ref") idmTxRef: String?,
    @Header("X-IDM-Brand-Source") brandSource: String,
    @Header("X-IDM-Bypass-Vppa") vvpaOptIn: Boolean,
    @Header("api-version") apiVersion: String = "2023.2",
  ): Single<IdmResponse>

  @GET("/api/profile")
  fun getProfile(
    @Header("fr_token") token: String,
    @Header("idm_tx_ref") idmTxRef: String,
    @Header("X-IDM-Brand-Source") brandSource: String,
    @Header("X-IDM-Bypass-Vppa") vvpaOptIn: Boolean,
    @Header("api-version") apiVersion: String = "2023.2",
  ): Single<IdmResponse>

  @POST("/openam/json/realms/root/sessions/?_action=logout")
  fun logout(@Header("iplanetdirectorypro") token: String): Single<JsonObject>

  /**
   * This overload authenticates with a user token and takes String-valued entries. Because
   * apiVersion has a default and comes before the body, a caller who skips apiVersion must pass
   * input by name.
   */
  @PATCH("/api/profile")
  fun updateProfile(
    @Header("fr_token") token: String,
    @Header("idm_tx_ref") idmTxRef: String,
    @Header("X-IDM-Brand-Source") brandSource: String,
    @Header("X-IDM-Update-Rev") revision: String,
    @Header("X-IDM-Bypass-Vppa") vvpaOptIn: Boolean,
    @Header("api-version") apiVersion: String = "2023.2",
    @Body input: List<UpdateInput<String>?>
  ):Single<IdmResponse>

  /**
   * This overload authenticates with service credentials plus a target id instead of a token, and
   * takes Any-valued entries.
   */
  @PATCH("/api/profile")
  fun updateProfile(
    @Header("idm_tx_ref") idmTxRef: String,
    @Header("X-IDM-Brand-Source") brandSource: String,
    @Header("X-IDM-Update-Rev") revision: String,
    @Header("X-IDM-Username") idmServiceUser: String,
    @Header("X-IDM-Password") idmKey: String,
    @Header("X-IDM-Target-ID") idmId: String,
    @Header("X-IDM-Bypass-Vppa") vvpaOptIn: Boolean,
    @Header("api-version") apiVersion: String = "2023.2",
    @Body input: List<UpdateInput<Any>>
  ):Single<IdmResponse>

  /**
   * Wrapping the body in Response means HTTP error statuses are emitted as values to inspect, not
   * as errors.
   */
  @POST("/profile-deletion/")
  fun deleteProfile(@Body input: DeleteInput): Single<Response<ResponseBody>?>
}
