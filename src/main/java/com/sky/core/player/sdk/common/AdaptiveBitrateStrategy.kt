/*
 * Names the two adaptive bitrate strategies: default and heuristics.
 */
package com.sky.core.player.sdk.common

public enum class AdaptiveBitrateStrategy {
    DEFAULT, HEURISTICS
}
