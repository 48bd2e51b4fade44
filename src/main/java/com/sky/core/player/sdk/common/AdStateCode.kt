package com.sky.core.player.sdk.common

/**
 * Represents the current state of advertisement playback.
 *
 * @property code Integer code of the state
 */
public enum class AdStateCode(public val code: Int) {
    /** Indicates the main video content is playing (no advertisement active) */
    MainContent(0),

    /** Indicates an advertisement is currently playing */
    Advert(1),

    /**
     * Code 2, the state before an ad break.
     */
    PreAdBreak(2),

    /**
     * Code 3, the state after an ad break.
     */
    PostAdBreak(3)
}
