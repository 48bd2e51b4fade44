/*
 * Stores, reads and deletes pending messages through the DAO, and fetches the remote configuration
 * over HTTP, turning every outcome into a Result instead of letting failures escape.
 */
package telnotra.client

import app.telnotra.TelnotraApis
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Device
import com.veldato.ocellussdk.util.FetchConfigurationCallStatus
import com.veldato.ocellussdk.util.Result
import database.OcellusDao
import database.PendingMessage

class TelnotraClientRepository(private val telnotraDao: OcellusDao) {
    suspend fun saveMessage(message: PendingMessage) = telnotraDao.insertMessage(message)

    suspend fun getMessageById(pendingId: Int) = telnotraDao.getMessageById(pendingId)

    suspend fun getPendingMessages() = telnotraDao.getAllMessages()

    suspend fun deleteMessage(pendingId: Int) = telnotraDao.deleteMessage(pendingId)

    suspend fun getConfiguration(
        brand: String,
        sdkVersion: String,
        deviceId: String,
        platform: Device.Platform
    ): Result {
        // Any exception thrown while making the request or reading the response is caught and
        // reported as NETWORK_FAILURE, so callers only need to inspect the Result.
        return try {
            val response = TelnotraApis.getRemoteConfigurationApi().fetchRemoteConfig(
                brand = brand,
                platform = platform.toString(),
                sdkVersion = sdkVersion,
                deviceId = deviceId
            )
            if (response.isSuccessful) {
                val configuration = response.body()
                // A 2xx status with a null body is reported as SUCCESS_NO_RESPONSE rather than
                // Success, so a Success always carries a non-null configuration.
                configuration?.let {
                    Result.Success(it)
                } ?: Result.Error(FetchConfigurationCallStatus.SUCCESS_NO_RESPONSE)
            } else {
                // Any non-2xx status is reported as API_FAILURE.
                Result.Error(FetchConfigurationCallStatus.API_FAILURE)
            }
        } catch (exception: Exception) {
            Result.Error(FetchConfigurationCallStatus.NETWORK_FAILURE)
        }
    }
}
