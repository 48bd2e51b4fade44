package app.vod.player

import app.vod.Playable
import app.vod.TimedSource
import app.vod.VodPlayable
import app.vod.VodPlayableDetails
import app.vod.VodPlayableDetailsRecord
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Data source for VOD playables and their sources; reads return Single and writes return Completable.
 */
interface VodRepository {
    fun fetchVodInfo(vod: Playable): Single<TimedSource>

    fun fetchPlaylistVods(vodPlaylist: VodPlayable): Single<Playable>
    fun clearCache(): Completable

    fun fetchVodDetails(vodDetails: VodPlayableDetailsRecord): Single<Playable>

    /**
     * The progress value's unit is left to implementations.
     */
    fun saveProgress(vod: Playable, progress: Int): Completable

    fun markEpisodeWatched(episodeId: String): Completable

    fun fetchSeasonVods(vodDetails: VodPlayableDetails): Single<Playable>
}
