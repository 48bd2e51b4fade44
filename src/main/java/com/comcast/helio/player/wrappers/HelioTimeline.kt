package com.comcast.helio.player.wrappers

import androidx.media3.common.Timeline

/**
 * The player's timeline as Helio hands it to its timeline listeners; written from its caller
 * ([ExoWrapperAddListenerClosure]), which only wraps media3's timeline in it.
 */
class HelioTimeline(val timeline: Timeline)
