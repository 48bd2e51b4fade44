/*
 * Each flag owns one distinct bit, so a flag set packs into an Int and back.
 */
package com.sky.core.player.sdk.common

import java.util.EnumSet

public enum class AdaptiveBitrateStrategyFeatureFlags(public val id: Int) {
    VOD_PLAYBACK_RATE(1 shl 0),
    DYNAMIC_BUFFER_SIZE(1 shl 1),
    DYNAMIC_LIVE_PLAYBACK_RATE(1 shl 2),
    PANIC_MODE(1 shl 3),
    DYNAMIC_BOOKMARK(1 shl 4),
    OPTIMISE_LIVE_BITRATE_SWITCHES(1 shl 5);

    public companion object {
        /**
         * ORs every flag's bit; VOD_PLAYBACK_RATE with PANIC_MODE gives 1 or 8 = 9.
         */
        public fun bitwise(enum: EnumSet<AdaptiveBitrateStrategyFeatureFlags>): Int {
            var bitwise = 0

            for (item in enum) {
                bitwise = bitwise or item.id
            }

            return bitwise
        }

        /**
         * Adds each flag whose bit is set in the mask to the given set in place, keeping existing
         * entries; mask 9 adds VOD_PLAYBACK_RATE and PANIC_MODE, and unknown bits are ignored.
         */
        public fun bitwise(enum: EnumSet<AdaptiveBitrateStrategyFeatureFlags>, bitwise: Int) {
            val items = AdaptiveBitrateStrategyFeatureFlags.all().filter {
                (it.id and bitwise) == it.id
            }

            enum.addAll(items)
        }

        public fun all(): EnumSet<AdaptiveBitrateStrategyFeatureFlags> = EnumSet.allOf(AdaptiveBitrateStrategyFeatureFlags::class.java).clone()

        public fun none(): EnumSet<AdaptiveBitrateStrategyFeatureFlags> = EnumSet.noneOf(AdaptiveBitrateStrategyFeatureFlags::class.java).clone()
    }
}
