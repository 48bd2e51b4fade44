package com.sky.core.player.sdk.playerEngine.playerBase.patch

import android.net.Uri

/**
 * Arguments for the merger DASH manifest patcher.
 */
data class MergerDashManifestPatcherImplArgs(
    val trimToTimeShiftBufferDepth: Boolean = true,
    val uriResolver: (Uri?, Boolean) -> Uri?
)
