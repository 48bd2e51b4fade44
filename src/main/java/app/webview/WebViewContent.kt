/*
 * Holds a content type, an optional override URL and a WebViewController together.
 */
package app.webview

import com.cylara.app.feature.webview.ui.common.WebViewController

data class WebViewContent(

    val type: ContentType,
    val overrideUrl: String?,
    val navBus: WebViewController

)
