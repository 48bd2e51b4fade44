/*
 * Models server-side ad insertion settings as a sealed hierarchy, so a `when` over it can cover
 * every variant without an else branch.
 */
package com.sky.core.player.addon.common.ads

sealed class SSAIConfiguration {
    sealed class MediaTailor: SSAIConfiguration() {
        abstract val proxyEndpoint: String

        data class ManualMediaTailor(
            override val proxyEndpoint: String,
            val authKey: String?,
            val vodBaseUrl: String,
        ): MediaTailor()

        /**
         * enableDebug defaults to false when it is omitted.
         */
        data class AutomaticMediaTailor(
            override val proxyEndpoint: String,
            val enableVAMProxy: Boolean,
            val enableDebug: Boolean = false,
        ): MediaTailor()
    }
}
