/*
 * Connects the vote web page to native code by choosing the start address, injecting a script that
 * routes page messages to parseMessageObject, and answering link taps through handleUrl. Incoming
 * JSON is decoded by its subject into ASCBridgeCommand subtypes, which are either handled here or
 * forwarded to the WebViewController. Native replies are scripts from buildOnMessageScript that
 * call the page's nativeWrapper.onMessage. pendingMessage is the state shared with the controller:
 * it is written just before openOverlay(this), so the overlay can read the address from the
 * bridge.
 */
package com.cylara.app.feature.webview.ui.common.bridge

import android.webkit.JavascriptInterface
import androidx.annotation.StringRes
import app.resources16.StringIds
import com.cylara.app.feature.webview.ui.common.WebViewController
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class AscBridge (private val overrideUrl: String?, private val navBus: WebViewController) :
    NativeBridge() {

    /**
     * handleUrl compares whole strings, so a link that differs by a trailing slash or query string
     * does not match here.
     */
    private val externalUrls = listOf(
            "http://www.broadcaster.example/",
            "https://www.broadcaster.example/general/pages/terms",
            "https://www.mediagroup.example/privacy?intake=Broadcaster_Brand",
            "https://www.broadcaster.example/general/pages/vppa",
            "https://www.broadcaster.example/general/pages/terms",
            "https://www.broadcaster.example/general/pages/vppa",
            "https://www.mediagroup.example/privacy",
            "https://www.cableprovider.example/Corporate/Customers/Policies/CustomerPrivacy/",
            "https://www.cableprovider.example/privacy/policy",
            "https://www.mediagroup.example/privacy/notrtoo?brandA=Broadcaster_Brand&intake=Broadcaster_Brand/",
            "https://help.broadcaster.example/hc/en-us",
            "https://asc.vote.broadcaster.example/rules",
            "https://www.streaming.example/terms",
            "https://www.mediagroup.example/privacy?brandA=Streaming_Brand",
            "https://www.carrier.example/")

    /**
     * Addresses that handleUrl sends to the overlay. They are checked only when a URL is not in
     * externalUrls.
     */
    private val overlayUrls = ArrayList<String>().apply {
        add("")
    }

    /**
     * Ensures the loading indicator is shown on the first script injection only.
     */
    private var initialized = false

    /**
     * Address handed to the overlay. Both handleUrl and the OverlayOpen command set it right
     * before openOverlay(this).
     */
    override var pendingMessage: String = ""
    /**
     * Must match the global name called by the injected sendMessage, because WebViewBindings
     * registers the bridge under this name.
     */
    override val handlerName: String = "CustomNBCHandler"

    companion object {
        @StringRes
        @JvmStatic
        val ctaMessageRes = StringIds.error_cta_message_asc
        @StringRes
        @JvmStatic
        val ctaButtonRes = StringIds.error_cta_button_asc
        @JvmStatic
        val ascVoteUrl = "http://www.broadcaster.example/ascappvote"

        /**
         * Position 2 selects the staging vote host; every other position, negatives included,
         * selects the production host.
         */
        @JvmStatic
        fun getVoteUrlForPosition(position: Int) = if (position != 2) "https://asc.vote.broadcaster.example/?app=${1}" else "https://asc-staging.vote.broadcaster.example/?app=${1}"
        @JvmStatic
        fun getVoteBaseUrlForPosition(position: Int) = if (position != 2) "https://asc.vote.broadcaster.example/" else "https://asc-staging.vote.broadcaster.example/"

        /* Facebook */
        fun facebookLoginResult(
            commandId: String,
            accessToken: String?
        ) =
            buildOnMessageScript(
                if (accessToken != null) {
                    """{"commandId":"$commandId","type":"CommandResult","subject":"FacebookLogin","payload":{"token":"$accessToken"}}"""
                } else {
                    """{"commandId":"$commandId","type":"CommandResult","subject":"FacebookLogin","payload":{ }}"""
                }
            )

        fun facebookLoginFailed(commandId: String, reason: String) =
            buildOnMessageScript("""{"commandId":"$commandId","type":"CommandResult","subject":"FacebookLogin","error":{"code":"FacebookLoginFailedError"}}""")

        fun facebookLoginCancelled(commandId: String) =
            buildOnMessageScript("""{"commandId":"$commandId","type":"CommandResult","subject":"FacebookLogin","error":{"code":"FacebookLoginCancelled"}}""")

        /* Google */
        fun googleSignInResult(commandId: String, email: String?, idToken: String?) =
            buildOnMessageScript("""{"commandId":"$commandId","type":"CommandResult","subject":"GoogleSignIn","payload":{"email":"$email", "idToken":"$idToken"}}""")

        fun googleSignOutResult(commandId: String) =
            buildOnMessageScript("""{"commandId":"$commandId","type":"CommandResult","subject":"GoogleSignOut"}""")

        /**
         * Unlike the other login failure reply, this one uses the passed reason string as the
         * error code sent to the page.
         */
        fun googleSignInFailed(commandId: String, reason: String) =
            buildOnMessageScript("""{"commandId":"$commandId","type":"CommandResult","subject":"GoogleSignIn","error":{"code":"$reason"}}""")

        fun noopLogin(email: String?, idToken: String) = ""

        fun noopMessage(jsonString: String) =  ""

        // onMessage で WebView のJSに渡すメッセージを組み立てる
        private fun buildOnMessageScript(jsonString: String) =
            "if(nativeWrapper.onMessage){nativeWrapper.onMessage(JSON.parse('${jsonString.replace("\\", "\\\\").replace("'", "\\'")}'))}"
    }

    /**
     * Sent at injection and again when the page reports AppReady. buildOnMessageScript doubles
     * backslashes before escaping single quotes so the JSON survives inside JSON.parse('...'). For
     * example, it's becomes it\'s, and a lone \ becomes \\ instead of escaping the next character.
     */
    private fun bridgeReadyMessage(): String {
        return buildOnMessageScript("{\"type\":\"Event\",\"subject\":\"BridgeReady\"}")
    }

    init {
        // A new bridge starts from the idle state, so no event left from an earlier page is replayed.
        navBus.resetState()
    }

    // Decodes page messages into ASCBridgeCommand subtypes by their "subject" field
    private val commandAdapter = Moshi.Builder().run {
        // A subject that is not registered here makes fromJson throw, and parseMessageObject
        // catches that. KotlinJsonAdapterFactory is added afterwards to build adapters for the
        // concrete subtypes.
        add(
                PolymorphicJsonAdapterFactory.of(ASCBridgeCommand::class.java, "subject")
                        .withSubtype(ASCBridgeCommand.AppReady::class.java, "AppReady")
                        .withSubtype(ASCBridgeCommand.TelescopeReady::class.java, "TelescopeReady")
                        .withSubtype(ASCBridgeCommand.FacebookLogin::class.java, "FacebookLogin")
                        .withSubtype(ASCBridgeCommand.FacebookLogout::class.java, "FacebookLogout")
                        .withSubtype(ASCBridgeCommand.GoogleSignIn::class.java, "GoogleSignIn")
                        .withSubtype(ASCBridgeCommand.GoogleSignOut::class.java, "GoogleSignOut")
                        .withSubtype(ASCBridgeCommand.OverlayClose::class.java, "OverlayClose")
                        .withSubtype(ASCBridgeCommand.FacebookShare::class.java, "FacebookShare")
                        .withSubtype(ASCBridgeCommand.OverlayOpen::class.java, "OverlayOpen")
                        .withSubtype(ASCBridgeCommand.BrowserOpen::class.java, "BrowserOpen")
        )
        add(KotlinJsonAdapterFactory())
        build().adapter(ASCBridgeCommand::class.java)
    }

    override val appUrl: String
        get() {

            // Adds the app marker with & when the override already has a query and with ?
            // otherwise. For example, page?x=1 becomes page?x=1&app=android and page becomes
            // page?app=android. A null override falls back to the fixed vote address.
            overrideUrl?.let {
                return if (it.contains('?')) {
                    "$it&app=android"
                } else {
                    "$it?app=android"
                }
            }
            return "https://asc.vote.broadcaster.example?app=android"
        }

    /**
     * Runs on every call. The shim keeps any existing nativeWrapper object and sets sendMessage to
     * stringify the message and hand it to parseMessageObject through the registered handler.
     */
    override fun injectNativeScript(jsScript: String?, jsCallback: (JsScript:String) -> Unit) {

        if (!initialized) {

            initialized = true
            navBus.showLoading()
        }

        // Exposes the native message handler to the page, then announces that the bridge is ready
        jsCallback(
            "window.nativeWrapper = window.nativeWrapper || {}; window.nativeWrapper.os = \"Android\"; window.nativeWrapper.sendMessage = function(messageObject) {CustomNBCHandler.parseMessageObject(JSON.stringify(messageObject));}; " +
                bridgeReadyMessage()
        )
    }

    override fun provideAuthInfo(authCallback: (email: String, idToken: String?) -> Unit) {
        // Compares the whole appUrl against the staging address. An override equal to the staging
        // base address gains ?app=android and matches; any other override, or the default, gets
        // the second value. The callback receives asc as the email argument and the chosen value
        // as idToken.
        val keychain : String = if (appUrl == "https://asc-staging.vote.broadcaster.example/?app=android") {
            "ascontestseason1"
        } else {
            "ascgottalent"
        }
        authCallback("asc", keychain)
    }

    /**
     * Returns true only for URLs found in one of the two lists. A URL in both lists is treated as
     * external, and an overlay match is stored in pendingMessage before the overlay opens.
     */
    override fun handleUrl(url: String, jsCallback: (JsScript:String) -> Unit): Boolean {

        var localHandled = false
        if (externalUrls.contains(url)) {
            localHandled = true
            navBus.openExternalBrowser(url)
        } else if (overlayUrls.contains(url)) {
            localHandled = true
            pendingMessage = url
            navBus.openOverlay(this)
        }
        return localHandled
    }

    /**
     * The page calls this through the injected sendMessage. A null message or a null decode result
     * does nothing. Any exception from decoding or dispatch is caught and dropped, so a malformed
     * message gets no reply.
     */
    @JavascriptInterface
    fun parseMessageObject(message: String?) {
            try {
                message?.let {
                    commandAdapter.fromJson(message)?.let { command: ASCBridgeCommand ->
                        when (command) {
                            is ASCBridgeCommand.AppReady -> {
                                // Replies with BridgeReady through the controller, because this
                                // method has no script callback.
                                navBus.showMessage(bridgeReadyMessage())
                            }

                            is ASCBridgeCommand.TelescopeReady -> {
                                // Ignored
                            }

                            // sign in
                            is ASCBridgeCommand.FacebookLogin -> {
                                // Sign-in, sign-out, close, browser and share commands are
                                // forwarded as decoded. Only AppReady, TelescopeReady and
                                // OverlayOpen are handled in this class.
                                navBus.postCommand(command)
                            }

                            is ASCBridgeCommand.FacebookLogout -> {
                                navBus.postCommand(command)
                            }


                            is ASCBridgeCommand.GoogleSignIn -> {
                                navBus.postCommand(command)
                            }

                            is ASCBridgeCommand.GoogleSignOut -> {
                                navBus.postCommand(command)
                            }

                            // overlay

                            is ASCBridgeCommand.OverlayOpen -> {
                                // A missing url becomes an empty pendingMessage. It is set before
                                // openOverlay so the overlay reads the new address, not the
                                // previous one.
                                pendingMessage = command.payload.url ?: ""
                                navBus.openOverlay(this)
                            }

                            is ASCBridgeCommand.OverlayClose -> {
                                navBus.postCommand(command)
                            }

                            is ASCBridgeCommand.BrowserOpen -> {
                                navBus.postCommand(command)
                            }

                            // share

                            is ASCBridgeCommand.FacebookShare -> {
                                navBus.postCommand(command)
                            }
                        }
                    }
                }
            } catch (error: Exception) {
            }

    }
}
