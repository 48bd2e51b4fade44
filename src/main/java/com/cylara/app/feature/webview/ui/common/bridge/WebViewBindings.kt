/*
 * Data-binding adapters that set up a WebView from WebViewContent and feed it script messages.
 * bindWebViewContent clears session cookies and creates the bridge through the NativeBridge
 * factory. It then either enables JavaScript and registers the bridge as a JavaScript interface,
 * or only loads the page. bindWebViewMessage runs scripts only in views where JavaScript is on.
 */
package com.cylara.app.feature.webview.ui.common.bridge

import android.content.pm.ApplicationInfo
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.BindingAdapter
import app.webview.BridgeWebViewClient
import app.webview.WebViewContent

object WebViewBindings {

    @JvmStatic
    @BindingAdapter("webViewContent")
    fun bindWebViewContent(view: WebView, content: WebViewContent) {

        // Runs on every bind, so rebinding drops the previous session cookies; the callback
        // ignores the result.
        CookieManager.getInstance().removeSessionCookies(this::onCookieRemoved)

        // Enable chrome devtools only for debuggable builds
        WebView.setWebContentsDebuggingEnabled((view.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        val bridge = NativeBridge.createFromContent(content)

        if (bridge.isEnabled) {
            // Only configure JS if the bridge is enabled
            configureWebView(view)

            // An empty appUrl skips loading. The client and JavaScript interface are attached
            // after loadUrl is called.
            if (bridge.appUrl.isNotEmpty()) {
                view.loadUrl(bridge.appUrl)
            }

            view.webViewClient = BridgeWebViewClient(bridge)
            view.addJavascriptInterface(bridge, bridge.handlerName)
        } else {
            view.webViewClient = BridgeWebViewClient(bridge)
            if (bridge.appUrl.isNotEmpty()) {
                view.loadUrl(bridge.appUrl)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("webViewMessage")
    fun bindWebViewMessage(view: WebView, message: String?) {
        // Skips null messages and views with JavaScript off, which includes views bound with a
        // disabled bridge unless something else turns JavaScript on.
        if (view.settings.javaScriptEnabled && message != null) {
            view.evaluateJavascript(message) { result: String? -> this.onScriptResult(result) }
        }
    }

    private fun onCookieRemoved(result: Boolean?) {
    }

    private fun onScriptResult(result: String?) {
    }

    private fun configureWebView(view: WebView) {
        val settings = view.settings

        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportMultipleWindows(true)
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.textZoom = 100 // Manually enforce 100% zoom
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.databaseEnabled = true

        // Allows third-party cookies for this view; the next line allows mixed content in
        // compatibility mode.
        CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
}
