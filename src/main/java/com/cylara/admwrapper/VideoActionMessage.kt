package com.cylara.admwrapper

/**
 * A remote (voice) playback command posted on the app's event bus; the VOD player's action
 * gateway turns it into its own action.
 */
data class VideoActionMessage(val action: VideoAction)
