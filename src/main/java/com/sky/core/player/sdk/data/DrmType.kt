/*
 * Names the DRM schemes. DownloadSessionItem matches stored strings against these constant names,
 * so renaming a constant breaks that lookup.
 */
package com.sky.core.player.sdk.data

enum class DrmType {
    PlayReady, Widevine, VGC, None
}
