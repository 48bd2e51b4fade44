package app.vod.player

import app.vod.Playable
import app.vod.TimedSource
import app.vod.VodPlayable
import app.vod.VodPlayableDetails
import app.vod.VodPlayableDetailsRecord
import uu.b_2
import uu.u_2

/**
 * Data source for VOD playables and their sources; reads return u_2 and writes return b_2.
 */
interface VodRepository {
    fun fetchVodInfo(vod: Playable): u_2<TimedSource>

    fun fetchPlaylistVods(vodPlaylist: VodPlayable): u_2<Playable>
    fun clearCache(): b_2

    fun fetchVodDetails(vodDetails: VodPlayableDetailsRecord): u_2<Playable>

    /**
     * The progress value's unit is left to implementations.
     */
    fun saveProgress(vod: Playable, progress: Int): b_2

    fun markEpisodeWatched(episodeId: String): b_2

    fun fetchSeasonVods(vodDetails: VodPlayableDetails): u_2<Playable>
}
