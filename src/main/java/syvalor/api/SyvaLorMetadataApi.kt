package syvalor.api

import a10.c0_2
import org.json.JSONObject
import java.io.UnsupportedEncodingException

interface SyvaLorMetadataApi {
    /**
     * The fetch calls here return a nullable response, so callers must handle null as well as an
     * unsuccessful response.
     */
    suspend fun fetchResourceList(resources: List<String>): c0_2<JSONObject>?
    @Throws(UnsupportedEncodingException::class)
    suspend fun fetchMrssResource(mrssResource: String): c0_2<CheckAuthenticationResponse>?
    suspend fun fetchTempPassInfo(tempPassId: String): c0_2<JSONObject>?
    suspend fun getExpiryStatus(tempPassKey: String, deviceId: String): Int
    suspend fun fetchDeviceConfig(): c0_2<UserMetadataResponse>?
    suspend fun fetchDeviceToken(): String
}
