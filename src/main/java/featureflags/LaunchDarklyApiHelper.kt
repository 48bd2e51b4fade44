/*
 * Sends feature flag values to an Amplitude identify endpoint and fetches a per-user mapping from
 * a conveyor service. sendFlags turns each flag into a key::value string and splits the strings
 * into pages of about 1024 characters. Each page becomes a JSON body holding the user id and a
 * platform-titled array, and is posted as a form together with the API key. fetchConveyorMapping
 * makes a GET request for the user and parses the reply as JSON. Both hand their results to the
 * caller's listener or errorListener, and both take the HTTP client from the supplied factory on
 * every call.
 */
package featureflags

import app.config2.EnvConfig
import app.config5.DeviceType
import app.logging.Log2
import com.cylara.authentication.managers.AuthConfigManager
import httpcall.ResponseCallback
import httpcall.enqueueGetWithListener
import httpcall.enqueuePostWithListener
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.OkHttpClient

object LaunchDarklyApiHelper
{
    // These are getters, so the config values and the user id are looked up again on every use
    // instead of being cached.
    private val amplitudeApiKey: String get() = EnvConfig.getInstance().amplitudeApiKey
    private val conveyorEnv: String get() = EnvConfig.getInstance().conveyorEnv

    private val userId: Long? get() = AuthConfigManager.getInstance().userId

    private fun safeGetString(obj: JSONObject, key: String): String
    {
        // Any failure, such as a missing key, is logged and turned into an empty string, so
        // callers check for blank instead of catching.
        return try
        {
            obj.getString(key)
        }
        catch (e: Exception)
        {
            Log2.info("JSONObject.safeGetString", "failed: $e")

            ""
        }
    }

    private fun parseBucketIdentifier(value: Any): String
    {
        // Strings are tried as JSON objects. {"bucket":"b2"} gives b2, and a JSON object without a
        // usable bucket gives Unknown Identifier. Text that is not JSON, such as on, is returned
        // unchanged. Other values use toString, so true gives true.
        return if (value is String)
        {
            try
            {
                val json = JSONObject(value)
                val bucket = safeGetString(json, "bucket")
                if (bucket.isBlank()) "Unknown Identifier" else bucket
            }
            catch (e: Exception)
            {
                value
            }
        }
        else
        {
            value.toString()
        }
    }

    fun sendFlags(
        amplitudeUrl: String,
        listener: (String) -> Unit,
        errorListener: (Throwable) -> Unit,
        getOkHttpClient: () -> OkHttpClient,
        flags: Map<String, Any?>
    )
    {
        var stack = mutableListOf<String>()
        var page = 1

        flags.forEach { (key, value) ->
            val chunk = "$key::${value?.let(::parseBucketIdentifier)}"
            // Measures the held entries joined with commas plus the new chunk. With 1000
            // characters held and a 30-character chunk, the total of 1030 exceeds 1024. The held
            // page is sent and the chunk starts the next page.
            if (stack.joinToString().length + chunk.length > 1024)
            {
                val body = buildUserBody(stack, page).toString()
                sendAmplitudeRequest(amplitudeUrl, listener, errorListener, getOkHttpClient, body)

                stack = mutableListOf(chunk)
                // The page number feeds into the title, so every page after the first gets its own
                // user property name.
                page += 1
            }
            else
            {
                stack.add(chunk)
            }
        }

        // Sends the last page; an empty flag map sends nothing at all.
        if (stack.isNotEmpty())
        {
            val body = buildUserBody(stack, page).toString()
            sendAmplitudeRequest(amplitudeUrl, listener, errorListener, getOkHttpClient, body)
        }
    }

    private fun buildUserBody(ldFlagsMapped: List<String>, pagination: Int): JSONObject
    {
        return try
        {
            // Produces {"user_id":42,"user_properties":{title:[entries]}}. If a JSONException
            // occurs, an empty object is returned and is still sent.
            val champion = JSONObject()
            champion.put("user_id", userId)
            champion.put("user_properties", buildFlagsJson(ldFlagsMapped, pagination))
        }
        catch (e: JSONException)
        {
            e.printStackTrace()

            JSONObject()
        }
    }

    private fun getPlatformFlagsTitle(pagination: Int): String
    {
        // Device type codes map to the titles as listed; any other code gives EMPTY.
        val baseTitle = when (DeviceType.getInstance().type)
        {
            0, 1 -> "Android Feature Flags"
            2, 5 -> "Fire Tablet Feature Flags"
            3, 6 -> "Android TV Feature Flags"
            4 -> "Fire TV Feature Flags"

            else -> "EMPTY"
        }

        // Page 1 keeps the plain title; page 3 on device type 4 becomes Fire TV Feature Flags 3.
        return if (pagination > 1) "$baseTitle $pagination" else baseTitle
    }

    private fun buildFlagsJson(ldFlagsMapped: List<String>, pagination: Int): JSONObject
    {
        return try
        {
            val ldFlagsJson = JSONArray(ldFlagsMapped)

            JSONObject()
                .put(getPlatformFlagsTitle(pagination), ldFlagsJson)
        }
        catch (e: JSONException)
        {
            e.printStackTrace()

            JSONObject()
        }
    }

    fun sendAmplitudeRequest(
        amplitudeUrl: String,
        listener: (String) -> Unit,
        errorListener: (Throwable) -> Unit,
        getOkHttpClient: () -> OkHttpClient,
        identificationJsonValue: String
    )
    {
        Log2.debug("LaunchDarklyApiHelper", "[sendAmplitudeRequest] amplitudeUrl: %s, json: %s", amplitudeUrl, identificationJsonValue)

        // The JSON travels as a string in the identification form field next to api_key, not as a
        // JSON request body.
        val requestBody = FormBody.Builder()
            .add("api_key", amplitudeApiKey)
            .add("identification", identificationJsonValue)
            .build()

        // Only enqueues the request, so this method returns before any response arrives. Each page
        // from sendFlags makes its own request with the same listeners.
        getOkHttpClient().enqueuePostWithListener(
            amplitudeUrl,
            body = requestBody,
            callback =
            object : ResponseCallback
            {
                override fun onSuccess(call: Call, response: String)
                {
                    Log2.verbose("LaunchDarklyApiHelper", "[sendAmplitudeRequest] succeed: %s", response)

                    listener.invoke(response)
                }

                override fun onFailure(call: Call, e: IOException)
                {
                    Log2.info("LaunchDarklyApiHelper", "[sendAmplitudeRequest] failed: %s", e)

                    errorListener.invoke(e)
                }
            }
        )
    }

    fun fetchConveyorMapping(
        PATH: String,
        listener: (JSONObject) -> Unit,
        errorListener: (Throwable) -> Unit,
        getOkHttpClient: () -> OkHttpClient
    )
    {
        // The parts are joined with no separator, so PATH must carry any slashes. A null userId is
        // appended as the text null.
        val url = conveyorEnv + PATH + userId

        Log2.debug("LaunchDarklyApiHelper", "[getConveyorRequestMapping] url: %s", url)

        getOkHttpClient().enqueueGetWithListener(
            url,
            object : ResponseCallback
            {
                override fun onSuccess(call: Call, response: String)
                {
                    Log2.verbose("LaunchDarklyApiHelper", "[getConveyorRequestMapping] succeed: %s", response)

                    // A body that is not JSON throws here; enqueueGetWithListener reports that
                    // through onFailure, so it reaches errorListener.
                    listener.invoke(JSONObject(response))
                }

                override fun onFailure(call: Call, e: IOException)
                {
                    Log2.info("LaunchDarklyApiHelper", "[getConveyorRequestMapping] failed: %s", e)

                    errorListener.invoke(e)
                }
            }
        )
    }
}
