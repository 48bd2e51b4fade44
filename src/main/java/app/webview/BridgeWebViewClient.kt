package app.webview

import android.webkit.HttpAuthHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cylara.app.feature.webview.ui.common.bridge.NativeBridge

/**
 * Routes page, auth and navigation events through the supplied bridge.
 */
class BridgeWebViewClient(private val bridge: NativeBridge) :
    WebViewClient() {


    override fun onPageFinished(view: WebView?, url: String?) {
        // The script is injected after each finished page load, so a reload or navigation runs it
        // again.
        bridge.injectNativeScript(url) { nativeBridgeScript ->
            if (!nativeBridgeScript.isBlank()) {
                // A blank script is skipped, and the evaluation result is discarded.
                view?.evaluateJavascript(
                    nativeBridgeScript,
                    ValueCallback { discard -> })
            }
        }
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // Nothing calls cancel here, so the handler is left pending unless the bridge invokes the
        // callback.
        bridge.provideAuthInfo { username, password -> handler?.proceed(username, password) }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }


    /**
     * A null URL, or a null result from the bridge, falls back to the default WebViewClient
     * decision.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        val url: String? = request?.url?.toString()
        // A non-null bridge result, true or false, is returned as is and the default is not
        // consulted.
        return url?.let {
            bridge.handleUrl(it) { script ->
                view?.evaluateScript(script)
            }
        } ?: super.shouldOverrideUrlLoading(view, request)

    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, url)
    }

    /**
     * The deprecated String overload is passed straight to the default.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * Evaluates the provided JavaScript script within the context of the given WebView and optionally forwards the result
     * of the evaluation to a callback.
     *
     * @param webView         The WebView in which to evaluate the script.
     * @param script          The JavaScript script to be evaluated.
     * @param resultCallback  A callback to receive the result of the evaluation. Default is a no-operation lambda
     *                        expression.
     */


    @Suppress("NAME_SHADOWING")
    private fun WebView.evaluateScript(script: String?, resultCallback: (String) -> Unit = {}) {
        // A null script is ignored, and no evaluation is started.
        script?.let {
            evaluateJavascript(it) { value ->
                resultCallback(value)
            }
        }
    }


}
