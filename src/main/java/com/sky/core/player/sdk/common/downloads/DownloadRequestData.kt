package com.sky.core.player.sdk.common.downloads

const val NO_TRANSACTION: Long = -1

/**
 * A sentinel value for [DownloadOptions.minimumFreeDiskSpaceToTryDownloadInBytes].
 * Set to this to disable the minimum free disk space check before starting a download.
 */
const val DISABLE_MINIMUM_FREE_DISK_SPACE_TO_TRY_DOWNLOAD: Long = -1

private const val PERCENTAGE_FACTOR = 100

/**
 * A total of zero or less gives 0 instead of dividing by zero. The division is on integers and
 * truncates, so 512 of 2048 KB gives 25, and 1023 of 2048 KB gives 49.
 */
fun DownloadItem.toDownloadPercentage() = if (estimatedTotalDownloadSizeKb.takeIf { it > 0 } != null) {
    ((availableDownloadSizeKb * PERCENTAGE_FACTOR) / estimatedTotalDownloadSizeKb).toInt()
} else {
    0
}
