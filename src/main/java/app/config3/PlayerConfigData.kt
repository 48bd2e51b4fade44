package app.config3

/**
 * How long a stored player config may be used: after configNeedsUpdateTimeoutSeconds it is
 * refreshed from the remote source while still served, after configStaleTimeoutSeconds it is no
 * longer served.
 */
data class PlayerConfigData(
    val configStaleTimeoutSeconds: Long,
    val configNeedsUpdateTimeoutSeconds: Long
)
