package com.sky.core.player.sdk.addon.adobe

import android.app.Application

/**
 * Sets up Adobe's Mobile Core once for an app id (throws when another app id was set up before).
 */
interface MobileCoreInitializer {
    fun initializeMobileCore(adobeAppId: String, application: Application, mobileCoreConfig: MobileCoreConfig)
}
