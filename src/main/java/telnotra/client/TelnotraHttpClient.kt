/*
 * Publishes event messages over HTTP using settings from a remote configuration, and retries a
 * failed publish with exponential back-off. configure must run before publishing, because it sets
 * the base URL on TelnotraApis and builds the path and query options. sessionId and the callbacks
 * are lateinit and are read from a background coroutine, so they must be assigned first. Each
 * attempt's outcome goes to the listener, and a successful response with a body triggers deletion
 * of the stored message by id.
 */
package telnotra.client

import android.util.Base64
import app.telnotra.TelnotraApis
import com.veldato.ocellussdk.client.ConnectionStatus
import com.veldato.ocellussdk.data.RemoteConfiguration
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.EventMessage
import com.veldato.ocellussdk.util.GsonMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.pow

class TelnotraHttpClient {

    private val gson = GsonMapper()

    lateinit var sessionId: String
    /**
     * Invoked from the IO coroutine on every attempt, so receivers must not assume they are on the
     * main thread.
     */
    lateinit var telnotraClientListener: ((ConnectionStatus) -> Unit)
    lateinit var deleteMessageFromDb: ((Int) -> Unit)
    lateinit var sendAbortedMessagesToBackend: (() -> Unit)
    /**
     * Stays null until configure runs, and publishMessage does nothing while it is null.
     */
    private var configuration: RemoteConfiguration? = null

    /**
     * Passed as the contentType argument, separate from the plain application/json media type
     * given to the body.
     */
    private val contentType = "application/json;v=1.2.1"

    private lateinit var fullPath: String
    private lateinit var options: LinkedHashMap<String, String>

    fun setupHppClient(sessionId: String) {
        this.sessionId = sessionId
    }

    fun configure(configuration: RemoteConfiguration) {
        this.configuration = configuration
        // This must run after the assignment above, because it dereferences configuration with !!.
        setupRetrofitBuilders()
        fullPath = configuration.connectionConfiguration.path
        options = linkedMapOf("qos" to "1")
        // Only a single key=value pair is added. For example, "foo=bar" gives {qos=1, foo=bar},
        // while "a=b&c=d" splits into three parts and an empty string into one, so both are
        // ignored.
        val paramList = configuration.connectionConfiguration.queryString.split("=")
        if (paramList.isNotEmpty() && paramList.size == 2) {
            options[paramList[0]] = paramList[1]
        }
    }

    private fun setupRetrofitBuilders() {
        val endpoint = "https://" + configuration!!.connectionConfiguration.endPoint
        TelnotraApis.secondaryBaseUrl = endpoint
    }

    fun publishMessage(message: EventMessage, messageId: Int) {
        // Returns without publishing and without notifying the listener.
        if (configuration == null) {
            return
        }
        val messageJson = gson.toJson(message = message)
        val requestBody = messageJson.toRequestBody("application/json".toMediaTypeOrNull())
        // Each call starts an independent coroutine, so the caller returns at once and never
        // learns the final result.
        CoroutineScope(Dispatchers.IO).launch {
            // The header is a JSON array holding one object. It is Base64-encoded with NO_WRAP so
            // the value contains no line breaks.
            val headers = JSONArray().put(JSONObject().put("Session_ID", sessionId)).toString()
            // There are at most eight attempts.
            for (i in 0..7) {
                try {
                    val response = TelnotraApis.getPublishMessageApi().publishMessage(
                        path = fullPath,
                        options = options,
                        payload = requestBody,
                        publishId = messageId.toString(),
                        headerList = Base64.encodeToString(
                            headers.toByteArray(),
                            Base64.NO_WRAP
                        ),
                        contentType = contentType
                    )
                    if (response.isSuccessful) {
                        telnotraClientListener.invoke(ConnectionStatus.Success())
                        response.body()?.let {
                            // The request tag, when present, carries the id of the stored message
                            val parsedMessageId =
                                response.raw().request.tag(String::class.java)?.toInt() ?: messageId
                            deleteMessageFromDb.invoke(parsedMessageId)
                            // Ends the coroutine, which stops any further retries.
                            return@launch
                        } ?: telnotraClientListener.invoke(ConnectionStatus.Error())
                    } else {
                        telnotraClientListener.invoke(ConnectionStatus.Error())
                    }
                } catch (e: Exception) {
                    telnotraClientListener.invoke(ConnectionStatus.Error(e))
                }
                prepareRetry()
                // The wait doubles on each failure: i=0 waits 1000 ms, i=3 waits 8000 ms, and i=7
                // waits 128000 ms. The delay also runs after the last failed attempt.
                val backOff = 2.0.pow(i.toDouble()).toLong() * 1000
                delay(backOff)
            }
        }
    }

    // Hook before each retry; currently does nothing.
    private fun prepareRetry() {
    }
}
