/*
 * Guards SDK setup, so that once a non-blank Adobe app id is stored, a later call with a different
 * id fails before any configuring happens. Setup itself goes through the MobileCoreConfig passed
 * in.
 */
package com.sky.core.player.sdk.addon.adobe

import android.app.Application

object MobileCoreInitializerImpl : MobileCoreInitializer {

    private var lastSavedAppId: String? = null

    override fun initializeMobileCore(adobeAppId: String, application: Application, mobileCoreConfig: MobileCoreConfig) {
        // IllegalArgumentException is matched before RuntimeException, its supertype, so an app id
        // conflict is rethrown unwrapped while other runtime failures get wrapped.
        runCatching {
            verifyAdobeAppId(adobeAppId)
            mobileCoreConfig.configureMobileCore(adobeAppId, application)
        }.onFailure { exception ->
            when (exception) {
                is IllegalArgumentException -> throw exception
                is RuntimeException -> throw RuntimeException("Error Migrating from the Legacy Adobe SDK", exception)
                else -> throw exception
            }
        }
    }

    private fun verifyAdobeAppId(adobeAppId: String) {
        val lastSavedAppId = lastSavedAppId
        if (!lastSavedAppId.isNullOrBlank() && lastSavedAppId != adobeAppId) {
            throw IllegalArgumentException("Adobe has already been initialized with an Adobe ID!")
        }
        // The id is recorded before configuration runs, so it stays recorded even if configuring
        // then fails.
        this.lastSavedAppId = adobeAppId
    }
}
