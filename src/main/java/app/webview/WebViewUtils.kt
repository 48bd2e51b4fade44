package app.webview

/**
 * Base of the messages a web page's bridge posts (the bridge commands of
 * com.cylara.app.feature.webview); abstract, so it cannot be instantiated.
 */
abstract class WebViewUtils
