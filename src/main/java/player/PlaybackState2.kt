package player

import com.brilelix.uicvideoplayer.model.PlayerState

/** The video player's state, under the name the callers here use. */
typealias PlaybackState2 = PlayerState
