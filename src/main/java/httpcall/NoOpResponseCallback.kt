/*
 * ResponseCallback that ignores both success and failure; it is the default callback for
 * enqueuePostWithListener.
 */
package httpcall

import java.io.IOException
import okhttp3.Call

internal object NoOpResponseCallback : ResponseCallback {
    override fun onSuccess(call: Call, response: String) {}

    override fun onFailure(call: Call, e: IOException) {}
}
