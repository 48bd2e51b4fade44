/*
 * Logs an audience response and hands it to LaunchDarklyManager, then syncs audience ids and sends
 * an identify event, in that order. A JSONException from any of these calls is printed and
 * swallowed, and the steps after it are skipped.
 */
package app.core.manager

import app.logging.Log2
import org.json.JSONException
import org.json.JSONObject

object AudienceResponseHandler : (JSONObject) -> Unit {
    fun handleResponse(response: JSONObject) {
        try {
            Log2.debug("LaunchDarklyManager", "[LaunchDarklyManager] Audience onResponse: $response")
            LaunchDarklyManager.onAudienceResponse(response)
            LaunchDarklyManager.syncAudienceIds()
            LaunchDarklyManager.sendIdentifyEvent()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun invoke(response: JSONObject) {
        handleResponse(response)
    }
}
