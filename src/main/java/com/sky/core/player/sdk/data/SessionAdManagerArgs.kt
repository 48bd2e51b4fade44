/*
 * Groups the session metadata with the addon manager into one value-compared data object.
 */
package com.sky.core.player.sdk.data

import com.sky.core.player.sdk.addon.AddonManager

data class SessionAdManagerArgs(val sessionMetadata: SessionMetadata,
                                val addonManager: AddonManager
                                )
