package syvalor.api

import a10.c0_2
import org.json.JSONObject
import uz.f0_2

interface SyvaLorApi {
    /**
     * Path and query-parameter names here are sent as-is and must match the server endpoints.
     */
    @e10.f_2("/api/v1/tokens/usermetadata.json")
    suspend fun fetchUserMetadata(
        @e10.j_2 headers: Map<String, String>,
        @e10.t_2("deviceId") deviceId: String,
        @e10.t_2("requestor") requestorId: String,
        @e10.t_2("appId") appId: String
    ): c0_2<UserMetadataResponse>

    @e10.o_2("/api/v1/authenticate/freepreview")
    suspend fun authenticateFreePreview(
        @e10.t_2("requestor_id") requestorId: String,
        @e10.t_2("deviceId") deviceId: String,
        @e10.t_2("deviceType") deviceType: String,
        @e10.t_2("appId") appId: String,
        @e10.t_2("domain_name") domainName: String,
        @e10.t_2("mso_id") initialTempPassId: String,
        @e10.j_2 headers: Map<String, String>,
    ): c0_2<JSONObject>

    /**
     * This call sends its body as a form-encoded field map, unlike the query-parameter calls
     * above.
     */
    @e10.o_2("/api/v1/preauthorize.json")
    @e10.e_2
    suspend fun preauthorize(
        @e10.j_2 headers: Map<String, String>,
        @e10.d_2 requestBody: Map<String, String>
    ): c0_2<JSONObject>

    @e10.f_2("/api/v1/tokens/authn.json")
    suspend fun authenticateToken(
        @e10.j_2 headers: Map<String, String>,
        @e10.t_2("deviceId") deviceId: String,
        @e10.t_2("requestor") requestorId: String,
        @e10.t_2("appId") appId: String
    ): c0_2<CheckAuthenticationResponse>

    @e10.b_2("/api/v1/logout.json")
    suspend fun logout(
        @e10.j_2 headers: Map<String, String>,
        @e10.t_2("deviceId") deviceId: String,
        @e10.t_2("requestor") requestorId: String,
        @e10.t_2("appId") appId: String
    ): c0_2<JSONObject>

    /**
     * Same path as authenticateToken, with an added resource query parameter.
     */
    @e10.f_2("/api/v1/tokens/authn.json")
    suspend fun authenticateResource(
        @e10.j_2 headers: Map<String, String>,
        @e10.t_2("deviceId") deviceId: String,
        @e10.t_2("requestor") requestorId: String,
        @e10.t_2("appId") appId: String,
        @e10.t_2("resource") resourceId: String
    ): c0_2<CheckAuthenticationResponse>

    /**
     * No fixed path: the full target is given by the url argument, with headers and query supplied
     * as maps.
     */
    @e10.b_2
    suspend fun fetchUrl(
            @e10.y_2 url: String,
            @e10.j_2 headers: Map<String, String>,
            @e10.u_2 query: Map<String, String>
    ): c0_2<f0_2>
}
