/*
 * Download folder and storage path, plus a shutdown delay that defaults to -1.
 */
package com.sky.core.player.sdk.playerEngine.drm

internal data class DrmConfiguration(
    val downloadFolderName: String?,
    val downloadStoragePath: String?,
    val shutdownDelaySeconds: Int = -1
)
