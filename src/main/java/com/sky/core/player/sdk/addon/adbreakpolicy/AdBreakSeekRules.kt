/*
 * Holds the settings that govern how ad breaks are handled when the viewer seeks. Every field has
 * a default, so callers set only what differs.
 */
package com.sky.core.player.sdk.addon.adbreakpolicy

data class AdBreakSeekRules(
    val alwaysShowPreroll: Boolean = true,
    val ignoreWatchedFlag: Boolean = true,
    val enforcementStrategy: AdBreakSeekPolicyEnforcementStrategy = AdBreakSeekPolicyEnforcementStrategy.CLOSEST,
    val maxAdBreaksToPlayOnSeek: Int = 1,
    val ignoreContentPlaybackTime: Boolean = true,
    val contentPlaybackThreshold: Int = 300
)
