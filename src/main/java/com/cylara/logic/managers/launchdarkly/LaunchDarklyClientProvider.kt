/*
 * Creates LaunchDarkly clients from a fixed mobile key and a mutable user key, wrapping each one
 * in DelegatingLaunchDarklyClient. Call updateUserKey before createClient for the new key to take
 * effect. Clients that were already created keep their old user.
 */
package com.cylara.logic.managers.launchdarkly

import android.app.Application
import com.launchdarkly.android.LDClient
import com.launchdarkly.android.LDConfig
import com.launchdarkly.android.LDUser

class LaunchDarklyClientProvider(
    private val application: Application,
    private val product: String,
    private val appVersion: Int,
    private val mobileKey: String,
    private var userKey: String,
    private val waitSeconds: Int
) : LaunchDarklyClientFactory {

    override fun updateUserKey(newKey: String) {
        this.userKey = newKey
    }

    override fun createClient(): LaunchDarklyClient {
        val config = LDConfig.Builder()
            .setMobileKey(mobileKey)
            .build()

        // Carries the same Product and App Version attributes that identify sets later, but no
        // audience list.
        val user = LDUser.Builder(userKey)
            .custom("Product", product)
            .custom("App Version", appVersion)
            .build()

        // LDClient.init can block for up to waitSeconds while waiting for the first flag values.
        val client =
            LDClient.init(application, config, user, waitSeconds)

        return DelegatingLaunchDarklyClient(client, product, appVersion)
    }
}
