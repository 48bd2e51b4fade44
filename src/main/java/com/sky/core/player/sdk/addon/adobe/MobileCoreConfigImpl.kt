/*
 * Sets up the Adobe mobile SDK for an application in one call. It attaches the Application, turns
 * on debug logging, configures the SDK with the given app id, then registers the Analytics,
 * Lifecycle, Identity, UserProfile, Signal and Media extensions.
 */
package com.sky.core.player.sdk.addon.adobe

import android.app.Application
import android.util.Log
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile

object MobileCoreConfigImpl : MobileCoreConfig {

    override fun configureMobileCore(adobeAppId: String, application: Application) {
        MobileCore.setApplication(application)

        MobileCore.setLogLevel(LoggingMode.DEBUG)
        MobileCore.configureWithAppID(adobeAppId)

        // The Media extension registered here backs the Media tracking calls made by the heartbeat
        // wrapper.
        MobileCore.registerExtensions(
                listOf(
                    Analytics.EXTENSION, //register Analytics class
                    Lifecycle.EXTENSION, //register Lifecycle class
                    Identity.EXTENSION,
                    UserProfile.EXTENSION,
                    Signal.EXTENSION,
                    Media.EXTENSION
                )
            ) {
                // The registration callback logs one debug line once the extensions have been
                // registered.
                Log.d("", "AEP Mobile SDK is initialized")
            }
        }
}
