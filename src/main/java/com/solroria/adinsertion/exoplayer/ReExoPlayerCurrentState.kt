package com.solroria.adinsertion.exoplayer

/**
 * Data holder for the current state of [ReExoPlayer] used for change comparison
 */
internal data class ReExoPlayerCurrentState(
    val currentVolume: Float = 0f,
    val consumedAdBreakIds: List<String> = mutableListOf(),
    val isAdPlaying: Boolean = false,
    val isWaitingForPreroll: Boolean = true,
    val hasWatchedPreroll: Boolean = false
) {
    /**
     * Utility function to add a list of consumed ad break ids to the current state. Returns new
     * copy of this data class.
     */
    fun copyWithConsumedAdBreaks(vararg ids: String): ReExoPlayerCurrentState {
        // Copies into a new list, so the earlier state's list is never changed. Duplicate ids are
        // added again, not merged.
        return copy(consumedAdBreakIds = consumedAdBreakIds.toMutableList().apply {
            addAll(ids)
        }
        )
    }
}
