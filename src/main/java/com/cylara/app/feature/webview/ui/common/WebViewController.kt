/*
 * Defines how a web view screen is driven: callers invoke the action methods, and observers read
 * the resulting WebViewEvent from state and user-facing text from message, both as LiveData.
 */
package com.cylara.app.feature.webview.ui.common

import androidx.lifecycle.LiveData
import app.webview.WebViewUtils
import com.cylara.app.feature.webview.ui.common.bridge.NativeBridge

interface WebViewController {

    /**
     * A closed set of events carried by state; the object cases carry no data, while the data
     * classes carry the bridge, command or URL the observer needs to act.
     */
    sealed class WebViewEvent {
        object IdleEvent : WebViewEvent()
        object ShowLoadingEvent : WebViewEvent()
        object ReloadEvent : WebViewEvent()
        data class OpenOverlayWebView(val bridge: NativeBridge) : WebViewEvent()
        data class Command(val command: WebViewUtils) : WebViewEvent()
        object CloseEvent : WebViewEvent()
        data class OpenExternalBrowser(val url: String) : WebViewEvent()
    }

    fun openOverlay(bridge: NativeBridge)
    fun postCommand(command: WebViewUtils)
    fun close()
    fun showLoading()
    fun reload()
    fun resetState()
    fun openExternalBrowser(url: String)

    val state: LiveData<WebViewEvent>

    val message: LiveData<String>
    fun showMessage(message: String)
}
