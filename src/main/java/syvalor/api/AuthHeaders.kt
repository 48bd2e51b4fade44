package syvalor.api

import android.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The Authorization header of the clientless requests: the request verb, the requestor, a nonce,
 * the request time, the signed path and the public key, signed with HMAC-SHA1 under the private
 * key (Base64 signature appended).
 */
object AuthHeaders {
    @JvmStatic
    fun buildHeader(config: SyvaLorApiConfig, method: String, path: String): String {
        val unsigned = method + " requestor_id=" + config.requestorId +
            ", nonce=" + UUID.randomUUID() +
            ", signature_method=HMAC-SHA1" +
            ", request_time=" + System.currentTimeMillis() +
            ", request_uri=" + path
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(config.privateKey.toByteArray(), "HmacSHA1"))
        val signature = Base64.encodeToString(mac.doFinal(unsigned.toByteArray()), Base64.NO_WRAP)
        return "$unsigned, public_key=${config.publicKey}, signature=$signature"
    }
}
