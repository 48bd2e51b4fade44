package app.webview

/**
 * Sealed with no subclasses declared here, so it cannot be instantiated.
 */
sealed class WebViewUtils
