package com.sky.core.player.sdk.addon.adobe

import android.app.Application

/**
 * Configures Adobe's Mobile Core with the app id and registers its extensions.
 */
interface MobileCoreConfig {
    fun configureMobileCore(adobeAppId: String, application: Application)
}
