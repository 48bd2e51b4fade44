package com.sky.core.player.addon.common.data.track

/**
 * The format of an audio or text track, with a name fit to show.
 */
public interface CommonTrackFormat {
    public val description: String
}
