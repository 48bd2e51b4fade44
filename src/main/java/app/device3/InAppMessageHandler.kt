/*
 * Decides whether an incoming Iterable in-app message is shown. The message's custom payload is
 * parsed with Gson into AboutOverlay and its triggered flag is read. The message is shown only
 * when that flag, the LaunchDarkly in-app switch and the brand's Iterable setting are all true,
 * and showing also sets IterableManager.inAppShown.
 */
package app.device3

import app.config2.EnvConfig
import app.core.manager.LaunchDarklyManager2
import app.logging.Log2
import com.google.gson.Gson
import com.iterable.iterableapi.IterableInAppHandler
import com.iterable.iterableapi.IterableInAppMessage
import iterable.IterableManager
import org.json.JSONObject
import com.cylara.nbcapp.iterable.IterableCustomPayload as AboutOverlay

class InAppMessageHandler : IterableInAppHandler {

    override fun onNewInApp(message: IterableInAppMessage): IterableInAppHandler.InAppResponse {

        Log2.debug(TAG, "[onNewInApp] #iterable; expires: %s, customPayload: %s ", message.expiresAt, message.customPayload)

        // isTriggered is evaluated first, so the payload of every message is parsed and logged,
        // even when both feature switches are off.
        val displayMessage = isTriggered(message) && LaunchDarklyManager2.isIterableInAppEnabled && EnvConfig.getInstance().iterableBrandEnabled

        if (displayMessage) {
            // flag that we are about to show a message
            IterableManager.inAppShown = true
            return IterableInAppHandler.InAppResponse.SHOW
        }
        return IterableInAppHandler.InAppResponse.SKIP
    }

    private fun isTriggered(message: IterableInAppMessage): Boolean {
        val aboutOverlay = parsePayload(message.customPayload)
        Log2.debug(TAG, "[isTriggered] #iterable; triggered: %s, customPayload: %s ", aboutOverlay.triggered, message.customPayload)
        return aboutOverlay.triggered
    }

    private fun parsePayload(payload: JSONObject): AboutOverlay {
        return Gson().fromJson(payload.toString(), AboutOverlay::class.java)
    }

    companion object {
        private const val TAG = "NBCInAppHandler"
    }
}
