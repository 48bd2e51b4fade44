/*
 * Turns each clientless call into one SyvaLorApi request. headers() signs the verb and path afresh
 * for every call, and the remaining arguments come from the single SyvaLorApiConfig. Most methods
 * hand back the Retrofit response as it is; getExpiryStatus and fetchDeviceToken keep only its
 * HTTP status code.
 */
package syvalor.api

import org.json.JSONObject
import retrofit2.Response

/**
 * The clientless service calls behind Clientless: each request carries the signed Authorization
 * header and names the device, the requestor and the app.
 */
class SyvaLorRepositoryImpl(
    private val service: SyvaLorApi,
    private val config: SyvaLorApiConfig
) : SyvaLorMetadataApi {

    /**
     * Built on each call, so every request carries its own nonce and request time; the map holds
     * only the Authorization entry.
     */
    private fun headers(method: String, path: String): Map<String, String> =
        mapOf("Authorization" to AuthHeaders.buildHeader(config, method, path))

    /**
     * All resources go in one field, joined by commas: ["a", "b"] is sent as "a,b", and an empty
     * list is sent as an empty string.
     */
    override suspend fun fetchResourceList(resources: List<String>): Response<JSONObject> =
        service.preauthorize(
            headers("POST", "/preauthorize"),
            mapOf(
                "deviceId" to config.androidIdHashCode,
                "requestor" to config.requestorId,
                "appId" to config.appId,
                "resource" to resources.joinToString(",")
            )
        )

    /**
     * A null or empty resource asks for the plain authentication token; any other value asks for
     * the token of that resource.
     */
    override suspend fun fetchMrssResource(mrssResource: String?): Response<CheckAuthenticationResponse> =
        if (mrssResource.isNullOrEmpty()) {
            service.authenticateToken(headers("GET", "/tokens/authn"), config.androidIdHashCode, config.requestorId, config.appId)
        } else {
            service.authenticateResource(headers("GET", "/tokens/authn"), config.androidIdHashCode, config.requestorId, config.appId, mrssResource)
        }

    /**
     * A null pass id is sent as an empty string.
     */
    override suspend fun fetchTempPassInfo(tempPassId: String?): Response<JSONObject> =
        service.authenticateFreePreview(
            config.requestorId, config.androidIdHashCode, config.deviceType, config.appId,
            config.serverUrl, tempPassId.orEmpty(), headers("POST", "/authenticate/freepreview")
        )

    /**
     * Calls a full URL on the configured server rather than a service path. A null key is sent as
     * an empty mso_id, and only the status code (such as 200) is returned.
     */
    override suspend fun getExpiryStatus(tempPassKey: String?, deviceId: String): Int =
        service.fetchUrl(
            "https://" + config.serverUrl + "/api/v1/reset-tempass",
            headers("DELETE", "/reset-tempass"),
            mapOf("device_id" to deviceId, "mso_id" to tempPassKey.orEmpty(), "requestor_id" to config.requestorId)
        ).code()

    override suspend fun fetchDeviceConfig(): Response<UserMetadataResponse> =
        service.fetchUserMetadata(headers("GET", "/tokens/usermetadata"), config.androidIdHashCode, config.requestorId, config.appId)

    /** Signs the device out (the logout call); returns the response code as text. */
    override suspend fun fetchDeviceToken(): String =
        service.logout(headers("DELETE", "/logout"), config.androidIdHashCode, config.requestorId, config.appId).code().toString()
}
