/*
 * Wraps the player's capabilities for one session. Each capability query is forwarded unchanged to
 * the player-level object. The session options are held separately and can be swapped through
 * updateSessionOptions. The class is open, so subclasses can override queries for a single
 * session.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package app.player.session

import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.util.Capabilities
import com.sky.core.player.sdk.util.HardwareCapabilities

/**
 * Session-scoped [Capabilities] that delegate to the player's [Capabilities]
 */
open class SessionCapabilities(
    private var sessionOptions: SessionOptions,
    private val sessionItem: SessionItem,
    private val playerCapabilities: Capabilities,
) : Capabilities {

    override fun isDrmSupported(): Boolean = playerCapabilities.isDrmSupported()

    override fun isHdcpSupported(): Boolean = playerCapabilities.isHdcpSupported()

    override fun isSecureDecoderSupported(): Boolean = playerCapabilities.isSecureDecoderSupported()

    override fun isHdrSupported(): Boolean = playerCapabilities.isHdrSupported()

    /**
     * Hardware details also come straight from the player object, unchanged.
     */
    override fun getHardwareCapabilities(): HardwareCapabilities = playerCapabilities.getHardwareCapabilities()

    override fun isOfflineDrmSupported(): Boolean = playerCapabilities.isOfflineDrmSupported()

    /**
     * Replaces the held options in place, so callers keep the same instance.
     */
    fun updateSessionOptions(newOptions: SessionOptions) {
        sessionOptions = newOptions
    }
}
