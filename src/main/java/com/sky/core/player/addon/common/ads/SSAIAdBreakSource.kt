package com.sky.core.player.addon.common.ads

/**
 * Enum class representing the source of an SSAI Ad Break
 * @property MEDIA_TAILOR_TRACKING Ad break is from the Media Tailor tracking.
 * @property MANIFEST Ad break is from the manifest.
 * @property UNKNOWN Ad break source is unknown.
 */
enum class SSAIAdBreakSource {
    MEDIA_TAILOR_TRACKING,
    MANIFEST,
    UNKNOWN,
}
