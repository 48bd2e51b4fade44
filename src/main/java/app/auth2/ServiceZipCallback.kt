package app.auth2

import app.logging.Log2
import org.json.JSONObject

/**
 * Passes the service zip from the metadata response to [callback], or an empty string on error.
 */
class ServiceZipCallback(
    private val callback: (String) -> Unit
) : UserMetadataTask.MetadataListener {

    override fun onError(result: String) {
        Log2.info("OldApi", "[getServiceZip.onError] #callSign; result: %s", result)
        // Errors are reported as an empty string, so callers cannot tell an error from a response
        // with no zip.
        callback("")
    }

    override fun onSuccess(result: String) {
        Log2.debug("OldApi", "[getServiceZip.onSuccess] #callSign; result: %s", result)
        // @formatter:off
        val data = JSONObject(result).getJSONObject("data")
        // "zip" takes priority over "encryptedZip"; with neither key present the result is an
        // empty string.
        val serviceZip =
            if (data.has("zip")) {
                data.getString("zip")
            } else {
                if (data.has("encryptedZip")) data.getString("encryptedZip") else ""
            }
        // @formatter:on

        // Log
        Log2.warn("OldApi", "[getServiceZip.onSuccess] #callSign; serviceZip: %s", serviceZip)

        callback(serviceZip)
    }
}
