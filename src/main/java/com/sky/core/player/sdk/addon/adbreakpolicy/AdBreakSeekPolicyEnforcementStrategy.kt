package com.sky.core.player.sdk.addon.adbreakpolicy

/**
 * Defines the enforcement plan for playing ad breaks.
 * Each instance represents a particular configured enforcement plan in the scenario where the end user skips over
 * multiple ad breaks.
 */
enum class AdBreakSeekPolicyEnforcementStrategy {
    /**
     * Each constant picks which of several skipped breaks play after a seek; FURTHEST and CLOSEST
     * play one break, ALL plays every break.
     */
    FURTHEST, // Playing the furthest along ad break
    CLOSEST, // Playing the closest ad break to the skip-from location
    ALL // Playing all of the ad breaks in the skip range
}
