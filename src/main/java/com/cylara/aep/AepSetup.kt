/*
 * Registers the Adobe Mobile SDK extensions with verbose logging and starts MobileCore. Once the
 * core has started, configureAndLaunch applies the app ID configuration. setApplication runs
 * outside the try block, so it takes effect even if registration fails.
 */
package com.cylara.aep

import android.app.Application
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Audience
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.UserProfile
import app.logging.Log2

/**
 * This registers the core extensions necessary for adobe experience platform tracking.
 *
 * @param application The application context from your application entrypoint.
 */
fun initialize(application: Application) {
    MobileCore.setApplication(application)
    try {
        MobileCore.setLogLevel(LoggingMode.VERBOSE)
        Media.registerExtension()
        Analytics.registerExtension()
        Audience.registerExtension()
        UserProfile.registerExtension()
        Identity.registerExtension()
        Lifecycle.registerExtension()
        // configureAndLaunch is passed as the start callback, so configureWithAppID runs only
        // after the core has started; the callback ignores its argument.
        MobileCore.start(::configureAndLaunch)
    } catch (invalidInitException: InvalidInitException) {
        // An InvalidInitException from any step skips the remaining registrations and the start
        // call. It is only logged and is not rethrown.
        Log2.error("AdobeExperiencePlatform", "Failed registering extension", invalidInitException)
    }
}

private fun configureAndLaunch(@Suppress("UNUSED_PARAMETER") result: Any?) {
    MobileCore.configureWithAppID("ADOBE_APP_ID_PLACEHOLDER")
    Log2.debug("AdobeExperiencePlatform", "initialized")
}
