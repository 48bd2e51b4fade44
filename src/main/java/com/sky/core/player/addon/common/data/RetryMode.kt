package com.sky.core.player.addon.common.data

/**
 * Enumeration describing the strategies that can be employed to recover from an error by initiating a new playout
 */
enum class RetryMode {
    /**
     * Creates a new VSF session to initiate playout
     */
    VSF,

    /**
     * Retrieves a new playlist and then recreates the VSF session to initiate playout
     */
    VPF
}
