package com.sky.core.player.sdk.cvcue

/**
 * Provides the type property for [CvCue].
 *
 * @param [name] The type name.
 */
enum class CvCueType(name: String) {
    /**
     * Associated data defines an ad break
     */
    AdBreak("AdBreak"),

    /**
     * Associated data defines an ad
     */
    Ad("Ad"),

    /**
     * Associated data defines a frame ad
     */
    FrameAd("FrameAd"),

    /**
     * Associated data defines a cue that represents something else (other than an ad of some sort)
     */
    Custom("Custom")
}
