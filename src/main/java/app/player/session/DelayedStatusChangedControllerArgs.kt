/*
 * Bundles an event listener, session options and a thread scope into one module-internal value
 * with read-only properties.
 */
package app.player.session

import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.sessionController.SessionEventListener
import com.sky.core.player.sdk.util.ThreadScope

internal data class DelayedStatusChangedControllerArgs(
    val sessionEventListener: SessionEventListener,
    val sessionOptions: SessionOptions,
    val threadScope: ThreadScope,
)
