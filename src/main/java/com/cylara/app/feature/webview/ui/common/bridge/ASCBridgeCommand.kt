/*
 * Models the messages passed over the native bridge as a sealed hierarchy with one data class per
 * message kind. Each case requests a Moshi adapter, so JSON can be read into the matching class.
 * Every case has type and subject strings. All cases except AppReady and TelescopeReady override
 * commandId, and six of them add a typed payload from ASCPayload. Because the base class extends
 * WebViewUtils, any case can be sent through WebViewEvent.Command.
 */
package com.cylara.app.feature.webview.ui.common.bridge

import app.webview.WebViewUtils
import com.squareup.moshi.JsonClass

sealed class ASCBridgeCommand : WebViewUtils() {

    /**
     * Defaults to null. AppReady and TelescopeReady keep that default, while the other cases
     * replace it with their constructor value, which may itself be null.
     */
    open val commandId: String? = null

    @JsonClass(generateAdapter = true)
    data class AppReady(
            val type: String?,
            val subject: String?,
    ) : ASCBridgeCommand()

    @JsonClass(generateAdapter = true)
    data class TelescopeReady(
            val type: String?,
            val subject: String?,
    ) : ASCBridgeCommand()

    /**
     * Unlike the string fields, payload is non-nullable, so this case cannot be built without an
     * ASCPayload.OverlayOpen.
     */
    @JsonClass(generateAdapter = true)
    data class OverlayOpen(
            val type: String?,
            val subject: String?,
            override val commandId: String?,
            val payload: ASCPayload.OverlayOpen
    ) : ASCBridgeCommand()

    /**
     * Like FacebookLogout, this case has a commandId but no payload.
     */
    @JsonClass(generateAdapter = true)
    data class OverlayClose(
            val type: String?,
            val subject: String?,
            override val commandId: String?
    ) : ASCBridgeCommand()

    @JsonClass(generateAdapter = true)
    data class GoogleSignIn(
            val type: String?,
            val subject: String?,
            override val commandId: String?,
            val payload: ASCPayload.GoogleSignIn
    ) : ASCBridgeCommand()

    @JsonClass(generateAdapter = true)
    data class GoogleSignOut(
            val type: String?,
            val subject: String?,
            override val commandId: String?,
            val payload: ASCPayload.GoogleSignOut
    ) : ASCBridgeCommand()

    @JsonClass(generateAdapter = true)
    data class BrowserOpen(
            val type: String?,
            val subject: String?,
            override val commandId: String?,
            val payload: ASCPayload.BrowserOpen
    ) : ASCBridgeCommand()

    @JsonClass(generateAdapter = true)
    data class FacebookLogin(
            val type: String?,
            val subject: String?,
            override val commandId: String?,
            val payload: ASCPayload.FacebookLogin
    ) : ASCBridgeCommand()

    @JsonClass(generateAdapter = true)
    data class FacebookLogout(
            val type: String?,
            val subject: String?,
            override val commandId: String?
    ) : ASCBridgeCommand()

    @JsonClass(generateAdapter = true)
    data class FacebookShare(
            val type: String?,
            val subject: String?,
            override val commandId: String?,
            val payload: ASCPayload.FacebookShare
    ) : ASCBridgeCommand()

}
