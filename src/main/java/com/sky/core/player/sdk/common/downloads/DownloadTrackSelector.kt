package com.sky.core.player.sdk.common.downloads

import com.sky.core.player.sdk.common.Completable

/**
 * Chooses which of the offered tracks are fetched; the choice is handed to [selection].
 */
interface DownloadTrackSelector {
    fun onTrackSelectionRequested(tracks: Set<Track>, selection: Completable<Set<Track>, Exception>)
}
