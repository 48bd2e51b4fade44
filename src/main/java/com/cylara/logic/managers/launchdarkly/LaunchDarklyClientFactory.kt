/*
 * Declares how clients are built and how the user key used for later builds is replaced.
 */
package com.cylara.logic.managers.launchdarkly

interface LaunchDarklyClientFactory {
    fun updateUserKey(userKey: String)

    fun createClient(): LaunchDarklyClient
}
