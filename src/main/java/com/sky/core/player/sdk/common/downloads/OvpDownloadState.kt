/*
 * Enumerates download states, including pending states for cancellation and deletion.
 */
package com.sky.core.player.sdk.common.downloads

public enum class OvpDownloadState {
    DownloadInProgress,
    Downloaded,
    PendingCancellation,
    PendingDelete
}
