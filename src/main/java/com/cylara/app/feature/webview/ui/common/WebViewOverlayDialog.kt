/*
 * Shows a dialog holding a WebView that loads an optional URL and, when a NativeBridge is given,
 * installs a BridgeWebViewClient built from it and loads the bridge's pending message. The
 * settings turn on JavaScript, pop-up windows, DOM storage, databases, file access and third-party
 * cookies. Once the dialog starts, onStart sets its window to match the parent in both directions.
 */
package com.cylara.app.feature.webview.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.cylara.app.feature.webview.ui.common.bridge.NativeBridge
import app.resources16.LayoutIds
import app.resources16.ViewIds
import app.webview.BridgeWebViewClient

class WebViewOverlayDialog(
    private val webViewUrl: String? = null,
    private val bridge: NativeBridge? = null,
) : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(LayoutIds.view_overlay_webview, container, false)
        // The !! throws if the inflated layout has no overlayWebView.
        val webView = view.findViewById<WebView>(ViewIds.overlayWebView)!!

        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            cacheMode = WebSettings.LOAD_DEFAULT
            textZoom = 100
            domStorageEnabled = true
            allowFileAccess = true
            mediaPlaybackRequiresUserGesture = false
            databaseEnabled = true
        }

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        webViewUrl?.let { webView.loadUrl(it) }

        if (bridge != null) {
            webView.webViewClient = BridgeWebViewClient(bridge)
            // This runs after the webViewUrl load, so when both are present the pending message is
            // the later load.
            bridge.pendingMessage?.let { webView.loadUrl(it) }
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // dialog is null unless the fragment is shown as a dialog, and then the layout call is
        // skipped.
        dialog?.window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object
}
