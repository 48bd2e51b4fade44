/*
 * Declares suspend operations for resource lists, MRSS resources, temp-pass info, expiry status,
 * device config and device token. Most return Retrofit Response wrappers, while the expiry status
 * comes back as an Int and the device token as a String.
 */
package syvalor.api

import retrofit2.Response
import org.json.JSONObject
import java.io.UnsupportedEncodingException

interface SyvaLorMetadataApi {
    suspend fun fetchResourceList(resources: List<String>): Response<JSONObject>
    @Throws(UnsupportedEncodingException::class)
    suspend fun fetchMrssResource(mrssResource: String?): Response<CheckAuthenticationResponse>
    suspend fun fetchTempPassInfo(tempPassId: String?): Response<JSONObject>
    suspend fun getExpiryStatus(tempPassKey: String?, deviceId: String): Int
    suspend fun fetchDeviceConfig(): Response<UserMetadataResponse>
    suspend fun fetchDeviceToken(): String
}
