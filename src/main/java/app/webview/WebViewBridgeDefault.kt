/*
 * Supplies a NativeBridge whose name, app URL and pending message are empty strings, and whose URL
 * handler returns false without calling the script callback.
 */
package app.webview

import com.cylara.app.feature.webview.ui.common.bridge.NativeBridge

/** Do NOTHING. Placeholder for default initialization  */
class WebViewBridgeDefault : NativeBridge() {

    override val handlerName: String
        get() = ""

    override val appUrl: String
        get() = ""

    override val pendingMessage: String
        get() = ""

    override fun handleUrl(
        url: String,
        jsCallback: (String) -> Unit
    ): Boolean? {
        // Nothing to handle
        return false
    }

}
