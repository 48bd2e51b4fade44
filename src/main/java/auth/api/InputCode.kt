/*
 * Gson body for a device-code request. Only the client id must be given; the response type, scope
 * and nonce default to fixed strings.
 */
package auth.api

import com.google.gson.annotations.SerializedName

data class InputCode (
    @SerializedName("client_id") private val clientId: String,
    @SerializedName("response_type") private val responseType: String = "token",
    @SerializedName("scope") private val scope: String = "email profile",
    @SerializedName("nonce") private val nonce: String = "1234"
)
