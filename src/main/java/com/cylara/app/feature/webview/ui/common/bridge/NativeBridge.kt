/*
 * Defines what each page bridge gives the WebView setup: a handler name, a start address, a
 * pending overlay address and URL handling, plus optional hooks that do nothing by default. The
 * companion factory returns AscBridge for ASC content and the default bridge for any other type.
 */
package com.cylara.app.feature.webview.ui.common.bridge

import app.webview.ContentType
import app.webview.WebViewBridgeDefault
import app.webview.WebViewContent
import com.cylara.app.feature.webview.ui.common.WebViewController

abstract class NativeBridge {
    companion object BridgeFactory {
        fun createFromContent(content: WebViewContent): NativeBridge =
            createForType(content.type, content.overrideUrl, content.navBus)

        fun createForType(contentType: ContentType, overrideUrl: String?, navBus: WebViewController): NativeBridge {
            return when (contentType) {
                ContentType.ASC -> AscBridge(overrideUrl, navBus)
                else -> WebViewBridgeDefault()
            }
        }
    }

    /**
     * WebViewBindings enables JavaScript and registers the interface only for bridges where this
     * is true.
     */
    open val isEnabled: Boolean = true
    abstract val handlerName : String
    abstract val pendingMessage : String?
    abstract val appUrl: String
    open fun provideAuthInfo(authCallback: (email: String, idToken: String?) -> Unit) {
    }
    open fun injectNativeScript(script: String?, jsCallback: (JsScript:String) -> Unit) {
    }

    abstract fun handleUrl(url: String, jsCallback: (JsScript:String) -> Unit): Boolean?
}
