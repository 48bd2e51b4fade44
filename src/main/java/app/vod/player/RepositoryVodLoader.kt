/*
 * Returns the repository's vod-info request for a playable unchanged, adding no scheduling,
 * caching or error handling.
 */
package app.vod.player

import scheduling.Schedulers
import app.vod.Playable
import app.vod.TimedSource
import io.reactivex.Single

class RepositoryVodLoader(
    private val repository: VodRepository,
    private val schedulers: Schedulers
) : VodLoader {
    override fun load(vod: Playable): Single<TimedSource> = repository.fetchVodInfo(vod)
}
