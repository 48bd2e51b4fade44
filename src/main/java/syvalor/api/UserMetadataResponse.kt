package syvalor.api

import com.google.gson.JsonElement

/**
 * The signed-in user's metadata: its data holds the user ids, the maximum rating and the
 * home-based-authentication status, and the service zip (plain or encrypted).
 */
data class UserMetadataResponse(
    val data: Data?
) {
    data class Data(
        val userId: String?,
        val upstreamUserId: String?,
        val maxRating: JsonElement?,
        val hbaStatus: String?,
        val zip: String? = null,
        val encryptedZip: String? = null
    )
}
