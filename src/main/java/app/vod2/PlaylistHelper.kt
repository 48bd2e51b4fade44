/*
 * The view model uses this helper for two playlist checks: whether a next item can be played in
 * the current state, and which item follows the playing index. Both public functions only delegate
 * to private helpers.
 */
package app.vod2

import app.vod.PlaylistPlayable
import app.vod.VodItem
import app.vod.VodPlaybackUpdate
import app.vod.VodPlayerStatePaused2
import app.vod.VodPlayerStatePausing
import app.vod.VodPlayerStatePlayingAd
import app.vod.VodPlayerStatePlayingVideo
import app.vod.VodPlayerStateResuming
import app.vod.VodPlayerStateReady
import app.vod.BufferingState
import app.vod.VodStateBase
import app.vod.input.RequestedItem

object PlaylistHelper {

	fun isNextAvailable(state: VodStateBase): Boolean = canPlayNext(state)

	fun getCurrentItem(playlist: PlaylistPlayable): RequestedItem? = resolveCurrentItem(playlist)

	/**
	 * The first three checks smart-cast state to VodPlaybackUpdate with a PlaylistPlayable
	 * playable, so the later branches can use its items. Playing is only allowed when video is
	 * playing, possibly under one wrapper.
	 */
	private fun canPlayNext(state: VodStateBase): Boolean {
		return when {
			state !is VodPlaybackUpdate -> false
			state.playable !is PlaylistPlayable -> false
			state.playable.items.isEmpty() -> false
			else -> when (state) {
				is VodPlayerStatePlayingVideo -> true
				is VodPlayerStatePausing -> when (state.pausing) {
					is VodPlayerStatePlayingAd -> false
					is VodPlayerStatePlayingVideo -> true
				}
				is VodPlayerStatePaused2 -> when (state.paused) {
					is VodPlayerStatePlayingAd -> false
					is VodPlayerStatePlayingVideo -> true
				}
				is BufferingState -> when (state.interrupted) {
					is VodPlayerStatePlayingVideo -> true
					else -> false
				}
				is VodPlayerStatePlayingAd -> false
				is VodPlayerStateReady -> false
				is VodPlayerStateResuming -> when (state.resuming) {
					is VodPlayerStatePlayingVideo -> true
					is VodPlayerStatePlayingAd -> false
				}
			}
		}
	}

	private fun resolveCurrentItem(playlist: PlaylistPlayable): RequestedItem? {
		val items = playlist.items

		// This returns the item after playingIndex, not the one being played.
		val nextItem = items.findItemAfter(playlist.playingIndex)
		return nextItem
	}
}

// Item following playingIndex, wrapping around to the first one at the end of the list.
private fun List<VodItem>.findItemAfter(playingIndex: Int): RequestedItem? {
	if (this.isEmpty()) return null
	// A negative playingIndex, for example -1 for nothing playing, starts at the first item.
	val index = if (playingIndex < 0) {
		0
	} else {
		val index = playingIndex + 1
		// With 3 items (lastIndex 2), a playingIndex of 0 gives 1, and 2 gives 3, which wraps to
		// 0. Any index past the end, such as 5, also falls back to 0.
		if (index <= this.lastIndex) index else 0
	}
	val requestedItem = this[index]
	return RequestedItem(index, requestedItem)
}
