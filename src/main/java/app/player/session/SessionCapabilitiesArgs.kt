/*
 * Bundles a session item with its session options as one value.
 */
package app.player.session

import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.data.SessionOptions

data class SessionCapabilitiesArgs(
    val sessionItem: SessionItem,
    val sessionOptions: SessionOptions,
)
