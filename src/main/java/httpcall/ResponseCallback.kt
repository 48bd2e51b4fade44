/*
 * Receives the outcome of a request, either as the full body string or as an IOException.
 */
package httpcall

import java.io.IOException
import okhttp3.Call
import org.json.JSONException

interface ResponseCallback {
    @Throws(JSONException::class)
    fun onSuccess(call: Call, response: String)
    fun onFailure(call: Call, e: IOException)
}
