/*
 * Exposes video-on-demand lookups, playlist and season fetches, progress saving and cache clearing
 * as RxJava Singles and Completables, each built from a helper call plus logging side effects and
 * a mapper that turns the response into a Playable. Most public methods wrap their chain in defer,
 * so the helper is called only when a caller subscribes, and each subscription makes a fresh call.
 * The injected scheduler is shared by every chain for observing results, and by most of them for
 * subscribing too. Apart from the Rx paths, a coroutine fetches user data for logging, and page
 * analytics from a response are turned into a recent-title string kept in AppPrefs.
 */
package app.vod3

import android.content.Context
import analytics3.AppPrefs
import app.favorites.WatchProgressApi
import app.logging.LogShortcuts
import app.playback3.PlaybackControls
import app.vod.Playable
import app.vod.VodPlayable
import app.vod.VodPlayableDetails
import app.vod.VodPlayableDetailsDefault
import app.vod.VodPlayableDetailsRecord
import app.vod.VodPlayableDetailsSequential
import app.vod.VodPlayableDetailsTrailer
import app.vod.WatchedLayerBinding
import app.vod.VodPlayablePlaylistDefined
import app.vod.player.VodRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.data.model.api.bff.BffResponse
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import okhttp3.OkHttpClient
import watch.progress.WatchProgress

class VodRepositoryImpl(
    private val appContext: Context,
    private val okHttpClient: OkHttpClient,
    internal val dataManager: PlaybackControls,
    private val watchesRepository: WatchProgressApi,
    private val scheduler: Scheduler
) : VodRepository {

    /**
     * Each call makes a new Main-dispatcher scope that nothing cancels, then runs the fetch on IO
     * and collects the result back on Main, logging each emitted item. A missing user id is sent
     * as an empty string.
     */
    internal fun fetchUserInteractions() {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            val reply = withContext(Dispatchers.IO) {
                dataManager.fetchUserSuspend(dataManager.getUserId().orEmpty())
            }
            reply.collect {
                LogShortcuts.debug("Vod-Repository", "[fetchUserInteractions] result: %s", it)
            }
        }
    }

    /**
     * Read from the singleton on every use, so each chain gets the instance current at
     * subscription time.
     */
    private fun getAuthManager() = NBCAuthManager.getInstance()

    /**
     * Not deferred, so getQueryResponse runs as soon as this method is called; only the
     * subscription moves to the scheduler. Missing guid or director become empty strings.
     * doOnError sits before map, so errors thrown by EndCardMapper reach the caller but are not
     * logged here.
     */
    override fun fetchVodInfo(vod: Playable) = getQueryResponse(dataManager, vod.guid.orEmpty(), vod.director.orEmpty(), vod.extras)
        .subscribeOn(scheduler)
        .observeOn(scheduler)
        .doOnSuccess {
            LogShortcuts.verbose("Vod-Repository", "[getEndCard] succeed: %s", it)
        }.doOnError {
            LogShortcuts.error("Vod-Repository", it, "[getEndCard] failed: %s", it)
        }
        .map(EndCardMapper::invoke)

    override fun fetchPlaylistVods(vodPlaylist: VodPlayable) = Single.defer { createPlaylistSingle(vodPlaylist) }

    private fun createPlaylistSingle(vodPlaylist: VodPlayable): SingleSource<Playable> {
        val nbcPlaylistMachineName: String = vodPlaylist.playlistMachineName
        // This when has no else branch, so a new VodPlayable subtype will not compile until it is
        // handled here. WatchedLayerBinding sends a null id, leaving the machine name as the only
        // key.
        val nbcPlaylistId: String? = when (vodPlaylist) {
            is WatchedLayerBinding -> null
            is VodPlayablePlaylistDefined -> vodPlaylist.playlistId
        }

        // doOnSubscribe sits above subscribeOn, so the request logger runs on the scheduler.
        // doOnError comes after map, so mapping failures are logged too.
        return getPlaylist(dataManager, nbcPlaylistMachineName, nbcPlaylistId)
            .doOnSubscribe(PlayListRequestLogger(nbcPlaylistMachineName, nbcPlaylistId)::invoke)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnSuccess(PlayListSuccessLogger::invoke)
            .map(PlayListVodMapper(vodPlaylist)::invoke)
            .doOnError(PlayListErrorLogger::invoke)
    }

    override fun clearCache() = Completable.defer { clearInteractionsSource() }

    /**
     * No subscribeOn here, so refreshUserInfo is subscribed on the caller's thread. ignoreElement
     * drops the success value and keeps only completion or error.
     */
    private fun clearInteractionsSource() = refreshUserInfo(getAuthManager())
        .observeOn(scheduler)
        .doOnSubscribe(CreditsRequestLogger::invoke)
        .doOnSuccess(CreditsSuccessLogger::invoke)
        .doOnError(CreditsErrorLogger::invoke)
        .ignoreElement()

    override fun fetchVodDetails(vodDetails: VodPlayableDetailsRecord) = Single.defer { createVodDetailsSingle(vodDetails) }

    private fun createVodDetailsSingle(vodDetails: VodPlayableDetailsRecord): SingleSource<Playable> {
        val nbcVideoId: String = vodDetails.videoId
        return getVideo(dataManager, nbcVideoId)
            .doOnSubscribe(StreamRequestLogger(vodDetails)::invoke)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnSuccess(StreamSuccessLogger::invoke)
            .doOnSuccess(StreamSuccessHandler(this)::invoke)
            .map(StreamVodMapper(vodDetails)::invoke)
            .doOnError(VideoErrorLogger::invoke)
    }

    override fun saveProgress(vod: Playable, progress: Int): Completable {
        // subscribeOn is outside defer, so building the WatchProgress and posting it both happen
        // on the scheduler.
        return Completable.defer { saveWatchProgressSource(vod, progress) }.subscribeOn(scheduler)
    }

    private fun saveWatchProgressSource(vod: Playable, progress: Int): CompletableSource {
        LogShortcuts.debug("Vod-Repository", "[saveWatchProgress] vod: %s, progress: %s", vod, progress)
        // Missing text fields become empty strings. Progress, duration and the three flags are
        // passed through unchanged.
        val watchProgress = WatchProgress(
            vod.guid.orEmpty(),
            vod.shortName.orEmpty(),
            vod.imageUrl.orEmpty(),
            vod.title.orEmpty(),
            progress,
            vod.duration,
            vod.isPreview,
            vod.isLive,
            vod.isExpired
        )

        return watchesRepository.postWatchProgress(watchProgress)
            .observeOn(scheduler)
            .doAfterSuccess(WatchProgressSaveHandler(this)::invoke)
            .doOnSuccess(WatchProgressSuccessLogger::invoke)
            .doOnError { throwable: Throwable? ->
                LogShortcuts.error("Vod-Repository", throwable!!, "[saveWatchProgress] failed: %s", throwable)
            }.ignoreElement()
    }

    override fun markEpisodeWatched(episodeId: String) = Completable.defer { decrementEpisodeCountSource(episodeId) }

    private fun decrementEpisodeCountSource(episodeId: String): CompletableSource {
        return decrementEpisodeCount(getAuthManager(), episodeId)
            .observeOn(scheduler)
            .doOnSubscribe {
                LogShortcuts.debug("Vod-Repository", "[decrementEpisodeCount] no args")
            }.doOnSuccess {
                LogShortcuts.debug("Vod-Repository", "[decrementEpisodeCount] succeed: %s", it)
            }.doOnError {
                // Failures are logged at info level and still reach the subscriber as errors.
                LogShortcuts.info("Vod-Repository", "[decrementEpisodeCount] failed: %s", it)
            }.ignoreElement()
    }

    override fun fetchSeasonVods(vodDetails: VodPlayableDetails) = Single.defer { createPlaybackSingle(vodDetails) }

    private fun createPlaybackSingle(vodDetails: VodPlayableDetails): SingleSource<Playable> {
        // Only Sequential supplies a playlist machine name, and only Trailer supplies the end-card
        // guid and tagline. Default and Record pass nulls for all three. Each when must cover
        // every subtype, because none has an else branch.
        val nbcPlaylistMachineName: String? = when (vodDetails) {
            is VodPlayableDetailsDefault-> null
            is VodPlayableDetailsSequential -> vodDetails.playlistMachineName
            is VodPlayableDetailsTrailer -> null
            is VodPlayableDetailsRecord -> null
        }
        val nbcEndCardMpxGuid: String? = when (vodDetails) {
            is VodPlayableDetailsDefault-> null
            is VodPlayableDetailsSequential -> null
            is VodPlayableDetailsTrailer -> vodDetails.endCardMpxGuid
            is VodPlayableDetailsRecord -> null
        }
        val nbcEndCardTagline: String? = when (vodDetails) {
            is VodPlayableDetailsDefault-> null
            is VodPlayableDetailsSequential -> null
            is VodPlayableDetailsTrailer -> vodDetails.endCardTagline
            is VodPlayableDetailsRecord -> null
        }

        val nbcVideoId: String = vodDetails.videoId
        return getVideoWithEndCard(dataManager, nbcVideoId, nbcPlaylistMachineName, nbcEndCardMpxGuid, nbcEndCardTagline)
            .doOnSubscribe(VideoRequestLogger(vodDetails, nbcPlaylistMachineName)::invoke)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnSuccess(VideoSuccessLogger::invoke)
            .doOnSuccess(VideoSuccessHandler(this)::invoke)
            .map(VideoVodMapper(vodDetails)::invoke)
            .doOnError(VideoFailureLogger::invoke)
    }

    internal fun sendPageAnalytics(watchData: BffResponse) {
        val pageAnalytics = watchData.data.page?.pageAnalytics
        // True only when pageAnalytics exists and series is non-blank. For example, series "Show",
        // season 2 and episode 5 give "Show - S2E5".
        val valueToSend = if (pageAnalytics?.series?.isNullOrBlank() == false) {
            val series = pageAnalytics?.series
            val seasonNumber = pageAnalytics?.seasonNumber
            val episodeNumber = pageAnalytics?.episodeNumber
            "$series - S${seasonNumber}E${episodeNumber}"
        } else {
            // With no usable series, a blank or missing movie gives "None", and otherwise the
            // movie title is used as is.
            if (pageAnalytics?.movie.isNullOrBlank()) {
                "None"
            } else {
                pageAnalytics?.movie ?: ""
            }
        }

        // Overwrites any title stored by an earlier call.
        AppPrefs.setRecentWatchedVideoTitle(valueToSend)
    }
}
