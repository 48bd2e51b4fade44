package app.auth2

import syvalor.api.SyvaLorApiConfig
import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import app.logging.Log2
import com.cylara.playback_auth_base.AuthenticationService.ResourceAuthCallback
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * Authorizes the resource, then passes the decoded media token to [callback].
 */
fun authorizeResource(
    context: Context,
    config: SyvaLorApiConfig,
    resourceId: String,
    callback: ResourceAuthCallback
) {
    // @formatter:off
    val task =
        AuthorizeTask(context, config, resourceId) { result: String ->
            result.onClientlessResult(callback, resourceId, config, context)
        }
    // @formatter:on

    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *emptyArray<String>()) }


// Tag for logging
private const val TAG = "OldApi"

private fun String.onClientlessResult(
    callback: ResourceAuthCallback,
    resourceId: String,
    config: SyvaLorApiConfig,
    context: Context) {

    // Log
    Log2.verbose(TAG, "[authorizeResource] #onFinished; result: %s", this)

    // Unwrap the result
    val jsonRoot = JSONObject(this)

    // Error status
    val status = if (jsonRoot.has("status")) jsonRoot.getInt("status") else 0

    // A missing "details" key yields an empty string, so onDenied never receives null details.
    val details =
        if (jsonRoot.has("details"))
            jsonRoot.getString("details")
        else
            ""

    // Any nonzero status, not only 401 or 403, is treated as a denial; other statuses reach
    // onDenied with a null error code.
    if (status != 0) {
        val errorCode = toErrorCode(status)
        Log2.info(TAG, "[authorizeResource] #onFailed; status: %d, errorCode: '%s', details: '%s'", status, errorCode, details)
        callback.onDenied(errorCode, details)
    } else {
        // The media token is requested only after authorization reports status 0, so the two tasks
        // always run in this order.
        Log2.verbose(TAG, "[authorizeResource] #AuthZMediaToken; resourceId: %s, clientlessApiObject: %s", resourceId, config)
        // @formatter:off
        val mediaTokenTask = MediaTokenTask(context, config, resourceId) {
            result: String -> result.onMediaTokenResult(resourceId, callback)
        }
        // @formatter:on
        mediaTokenTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *emptyArray<String>())
    }
}

// @formatter:off
private fun String.onMediaTokenResult(resourceId: String, callback: ResourceAuthCallback) {
    // Log without the serialized token
    Log2.verbose(TAG, "[authorizeResource] #AuthZMediaToken; #onFinished; result: %s", "<redacted>")

    // Decode the serialized Adobe token
    val jsonRoot = JSONObject(this)
    // A missing "serializedToken" becomes an empty string, which decodes to an empty token and
    // is reported through onDenied below.
    val serializedToken = if (jsonRoot.has("serializedToken")) jsonRoot.getString("serializedToken") else ""
    val adobeToken = decodeBase64(serializedToken)

    // Log without the token itself
    Log2.verbose(TAG, "[authorizeResource] #AuthZMediaToken; #onFinished; adobeToken: %s, resourceId: %s", "<redacted>", resourceId)

    // Callback
    if (!TextUtils.isEmpty(adobeToken))
        // When the token is empty, onDenied is invoked instead, with a null error code.
        callback.onAuthorized(adobeToken, resourceId)
    else
        callback.onDenied(null, "")
}
// @formatter:on

/**
 * Decodes `base64` string, and returns the result
 */
private fun decodeBase64(base64Str: String): String {

    // Base64-decode result
    val decodedByteArray = Base64.decode(base64Str, Base64.DEFAULT)

    // String from array
    return try {
        // The platform default charset is used, so the decoded text depends on the device setting.
        String(decodedByteArray, Charset.defaultCharset())
    } catch (e: Exception) {
        Log2.info(TAG, "[decode64] #%s; failed: %s", "AuthModule", e)
        ""
    }
}

@Suppress("MagicNumber")
private fun toErrorCode(status: Int): String? =
    when (status) {
        // Only 401 and 403 map to a code, e.g. status 403 gives "403"; every other status gives
        // null.
        401, 403 -> status.toString()
        else -> null
    }

/**
 * Fetches the service zip asynchronously on [handler], and passes the result to [callback].
 */
fun fetchServiceZip(
    context: Context,
    syvaLorApiConfig: SyvaLorApiConfig,
    handler: Handler,
    callback: (String) -> Unit
) {
    // The task is started from the handler's thread, not the caller's thread.
    handler.post { startServiceZipTask(context, syvaLorApiConfig, callback) }
}

private fun startServiceZipTask(
    context: Context,
    syvaLorApiConfig: SyvaLorApiConfig,
    callback: (String) -> Unit
) {
    val zipCallback = ServiceZipCallback { result: String ->
        callback(result)
    }
    val task = UserMetadataTask( context, syvaLorApiConfig, zipCallback)

    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *emptyArray<String>())
}
