package com.sky.core.player.sdk.trackselection

/**
 * Identifies which feature imposed a quality cap, so caps from different sources can be told
 * apart.
 */
enum class CapOrigin {
    /**
     * The cap is set by the user.
     */
    User,

    /**
     * The cap is set by a coordinated CDN service.
     */
    CoordinatedCdn,

    /**
     * The cap is set as part of a mobile based throttling feature.
     */
    MobileThrottling,

    /**
     * The cap is set based on the DRM security level.
     */
    DrmSecurityLevel,

    /**
     * The cap is set when the player has updated the maximum video quality
     * because of external display detection.
     */
    ExternalDisplayDetection,

    /**
     * The cap is set when the software decoder is to be forced.
     */
    ForcedSoftwareDecoding,
}
