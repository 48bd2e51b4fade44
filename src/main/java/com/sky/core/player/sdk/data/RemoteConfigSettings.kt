/*
 * Holds the host, port and scheme for reaching remote configuration, defaulting to HTTPS on port
 * 443.
 */
package com.sky.core.player.sdk.data

data class RemoteConfigSettings(val hostname: String,
                                internal val port: Int = 443,
                                internal val scheme: Scheme = Scheme.HTTPS
) {
    enum class Scheme(internal val raw: String) {
        HTTP("http"), HTTPS("https")
    }
}
