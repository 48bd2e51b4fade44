package com.sky.core.player.sdk.addon.comScore.internal

/**
 * Feed variants; the builder's feed type takes any string, so these names are not enforced there.
 */
public enum class FeedType{
    /**
     * The East HD feed.
     */
    EASTHD,

    /**
     * The West HD feed.
     */
    WESTHD,

    /**
     * The East SD feed.
     */
    EASTSD,

    /**
     * The West SD feed.
     */
    WESTSD,
}
