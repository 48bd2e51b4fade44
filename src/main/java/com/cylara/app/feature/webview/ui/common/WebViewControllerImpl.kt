/*
 * Turns each action call into one WebViewEvent posted on a single state LiveData, with messages on
 * a second LiveData. Observers therefore see only the latest event. Because postValue hands values
 * to the main thread, several calls made before delivery can collapse into the last one.
 */
package com.cylara.app.feature.webview.ui.common

import androidx.lifecycle.MutableLiveData
import app.webview.WebViewUtils
import com.cylara.app.feature.webview.ui.common.WebViewController.WebViewEvent
import com.cylara.app.feature.webview.ui.common.bridge.NativeBridge

class WebViewControllerImpl : WebViewController {

    private val messageData = MutableLiveData<String>()
    /**
     * Starts at IdleEvent, so an observer attached before any action receives a neutral event;
     * resetState posts this same value again.
     */
    private val stateData = MutableLiveData<WebViewEvent>(WebViewEvent.IdleEvent)

    override fun openOverlay(bridge: NativeBridge) {
        state.postValue(WebViewEvent.OpenOverlayWebView(bridge))
    }

    override fun postCommand(command: WebViewUtils) {
        state.postValue(WebViewEvent.Command(command))
    }

    override fun close() {
        state.postValue(WebViewEvent.CloseEvent)
    }

    override fun showLoading() {
        state.postValue(WebViewEvent.ShowLoadingEvent)
    }

    override fun reload() {
        state.postValue(WebViewEvent.ReloadEvent)
    }

    override fun resetState() {
        state.postValue(WebViewEvent.IdleEvent)
    }

    override fun openExternalBrowser(url: String) {
        state.postValue(WebViewEvent.OpenExternalBrowser(url))
    }

    override fun showMessage(message: String) {
        this.message.postValue(message)
    }

    /**
     * The override narrows LiveData to MutableLiveData, so code holding the concrete class can
     * also set values directly.
     */
    override val message: MutableLiveData<String>
        get() = messageData

    override val state: MutableLiveData<WebViewEvent>
        get() = stateData

}
