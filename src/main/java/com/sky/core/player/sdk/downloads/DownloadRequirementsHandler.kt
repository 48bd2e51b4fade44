package com.sky.core.player.sdk.downloads

/**
 * An application's requirements for running downloads (see [DownloadHandler]); written from its caller, the
 * download service, which always requires a network and adds these.
 */
interface DownloadRequirementsHandler {
    fun requiresUnmeteredNetwork(): Boolean

    fun requiresChargingDevice(): Boolean

    fun requiresIdleDevice(): Boolean

    fun getMaxParallelDownloads(): Int
}
