/*
 * Connects carousel tiles to a preview repository and a video player. Items and sections are
 * mapped to GardatixRequest entries in a pending queue, and the post methods hand that queue to
 * GardatixRepository, whose cache is then read by id or by a tile's preview identifier.
 * preparePreview loads a cached state's video into the controller from playerControllerProvider.
 * That controller's state, duration and position streams are mirrored into fields from
 * construction onward. A PlayerEventListener receives seek, reset, state and progress callbacks,
 * and the repository's response stream is relayed through playingSubject.
 */
package gardatix.coordinator

import android.content.Context
import app.analytics.video.VideoPreviewAnalytics
import logging.Log as LogShortcuts
import app.player.PlayerEventListener
import app.player.controller.PlayerController
import app.player.controller.PlayerControllerPool
import app.tiles2.BffTileMapper
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.BrandItem
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.Item.ComponentType
import com.cylara.data.model.api.bff.MovieTile
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.talritor.PremiumTileItem
import com.cylara.data.model.api.bff.utils.BffSectionUtils
import com.brilelix.uicvideoplayer.model.MediaAsset
import com.brilelix.uicvideoplayer.model.PlayerException
import com.brilelix.uicvideoplayer.model.PlayerState
import com.brilelix.uicvideoplayer.ui.VideoPlayerUi
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import media.urls.ImageQuality
import media.urls.VideoQuality
import carousel.CarouselState2
import gardatix.GardatixRequest
import soldador.GardatixListener
import soldador.GardatixRepository

class GardatixCoordinator(
    context: Context,
    apiKey: String,
    private val playerControllerPool: PlayerControllerPool,
    private val playerControllerProvider: () -> PlayerController,
) : Coordinator {

    /**
     * Assigned in init through initGardatixClient; every use goes through ?. so calls made while
     * it is null do nothing.
     */
    private var gardatixApi: GardatixRepository? = null
    private var playerView: VideoPlayerUi? = null
    private var currentResponse: CarouselState2? = null
    private var previewData: VideoPreviewAnalytics? = null
    /**
     * The getter is public but the setter is private; only setCoordinatorListener replaces it, and
     * every callback site tolerates null.
     */
    var playerEventListener: PlayerEventListener? = null
        private set
    private var playerState = PlayerState.IDLE
    /**
     * Hold the last values from the player's duration and position streams; pausePreviewAndReturn
     * reports both and then resets the position to 0.
     */
    private var contentDuration = 0L
    private var playbackPosition = 0L
    /**
     * Created once at construction, so getPlayingStateSubject returns the same instance on every
     * call.
     */
    private val playingSubject = PublishSubject.create<Boolean>()

    private val disposables = CompositeDisposable()
    private var requestBuilder = BffTileMapper(defaultVideoFormat, defaultImageFormat)
    /**
     * Requests waiting to be posted; each post method passes this list as it is, and this class
     * clears it only in clearRequestsQueue and addSections.
     */
    private val pendingItems = mutableListOf<GardatixRequest>()

    init {
        initGardatixClient(context, apiKey)
        // Must run after initGardatixClient, because gardatixApi is null before it and the ready-state
        // subscription would be skipped.
        subscribeToReadyState()
        subscribeToPlayer()
    }

    private fun subscribeToPlayer() {
        disposables.add(playerControllerProvider().assetStates.subscribe(this::updatePlayerState))
        disposables.add(playerControllerProvider().contentDuration.subscribe(this::updateContentDuration))
        disposables.add(playerControllerProvider().playbackPosition.subscribe(this::updatePlaybackPosition))
    }

    private fun updatePlaybackPosition(position: Long) {
        // Position updates are forwarded to the listener as onSeek, so a manual reset to 0 also
        // reaches it as onSeek(0).
        playbackPosition = position
        playerEventListener?.onSeek(position)
    }

    private fun updateContentDuration(duration: Long) {
        LogShortcuts.verbose(TAG, "[updateContentDuration] duration: %s", duration)
        contentDuration = duration
    }

    private fun updatePlayerState(state: PlayerState) {
        LogShortcuts.verbose(TAG, "[updatePlayerState] state: %s", state)
        playerState = state
    }

    private fun subscribeToReadyState() {
        gardatixApi?.let {
            disposables.add(it.responseSubject.subscribe { isPlaying -> playingSubject.onNext(isPlaying) })
        }
    }

    private fun addItems(items: List<Item?>) {
        // filterNotNull drops null items before mapping, and mapNotNull then drops any item that
        // mapItem turns into null, so only non-null requests are appended after what is already
        // queued.
        val collection = items.filterNotNull().map { requestBuilder.mapItem(it) }.mapNotNull(fun(it): GardatixRequest? {
            return it
        })
        pendingItems.addAll(collection)
    }

    private fun initGardatixClient(context: Context, apiKey: String) {
        gardatixApi = GardatixRepository(context, apiKey)
    }

    override fun getPlayerError2(): Observable<PlayerException> = playerControllerProvider().playerError.toObservable()

    fun postRequestsCache(clearCache: Boolean) {
        LogShortcuts.debug(TAG, "[postRequests] clearCache: %s", clearCache)
        postRequests(clearCache, true)
    }

    override fun postRequests(clearCache: Boolean, clearPreviousResponse: Boolean) {
        LogShortcuts.debug(TAG, "[postRequests] clearCache: %s, clearPreviousResponse: %s", clearCache, clearPreviousResponse)
        // When clearCache is true, shutdown is called before the fetch, never after it.
        if (clearCache) {
            gardatixApi?.shutdown()
        }
        gardatixApi?.fetchAndCache(pendingItems, clearPreviousResponse)
    }

    /**
     * Follows the same order as postRequests but returns the repository's fetchObservable result,
     * or null when no repository exists; postRequestsRx wraps it.
     */
    private fun buildPostRequests(clearCache: Boolean, clearPreviousResponse: Boolean): CompletableSource? {
        LogShortcuts.debug(TAG, "[postRequestsRx] clearCache: %s, clearPreviousResponse: %s", clearCache, clearPreviousResponse)
        if (clearCache) {
            gardatixApi?.shutdown()
        }
        LogShortcuts.debug(TAG, "[postRequestsRx] requests: %s", pendingItems)
        return gardatixApi?.fetchObservable(pendingItems, clearPreviousResponse)
    }

    override fun releasePlayer() {
        LogShortcuts.debug(TAG, "[releasePlayer] no args")
        playerControllerProvider().release()
    }

    override fun clearRequestsQueue() {
        LogShortcuts.debug(TAG, "[clearRequestsQueue] no args")
        pendingItems.clear()
    }


    override fun pausePlayer() {
        LogShortcuts.debug(TAG, "[pausePlayer] no args")
        playerControllerProvider().pause()
    }

    override fun resumePlayer() {
        LogShortcuts.debug(TAG, "[resumePlayer] no args")
        playerControllerProvider().resume()
        // The listener is told onPlayerReset only after resume has been issued to the controller.
        playerEventListener?.onPlayerReset()
    }

    override fun getResponse(id: String): CarouselState2? {
        return gardatixApi?.responseCache?.get(id)
    }

    override fun addItemsAndPost(items: List<Item>?) {
        // A null list queues nothing, but the existing queue is still posted with
        // clearPreviousResponse true.
        items?.let {
            addItems(it)
        }
        postRequestsCache(false)
    }

    override fun addSections(sections: List<BffSection>?) {
        // Replaces the queue, so with null or empty sections it ends up empty; addSection appends
        // instead.
        pendingItems.clear()
        sections?.forEach {
            val items = BffSectionUtils.getItemsFromSection(it)
            addItems(items)
        }
    }

    override fun addSection(section: BffSection) {
        val items = BffSectionUtils.getItemsFromSection(section)
        addItems(items)
    }

    override fun findResponseForItem(item: Item): CarouselState2? {
        // The lookup key depends on the component type, and each cast assumes the item's class
        // matches its component, throwing ClassCastException otherwise. SLIDE_TILE and SLIDE both
        // use landscapePreview, and any other type yields a null key.
        return gardatixApi?.responseCache?.get(
            when (item.component) {
                ComponentType.VIDEO_TILE -> (item as VideoItem).videoTile?.mpxGuid
                ComponentType.SERIES_TILE -> (item as SeriesItem).seriesTile.portraitPreview
                ComponentType.SLIDE_TILE -> (item as SlideItem).slideTile.landscapePreview
                ComponentType.MOVIE_TILE -> (item as MovieTile).seriesTile.portraitPreview
                ComponentType.BRAND_TILE -> (item as BrandItem).brandTile.horizontalPreview
                ComponentType.PREMIUM_TILE -> (item as PremiumTileItem).premiumTile?.mainPreview
                ComponentType.SLIDE -> (item as SlideItem).slideTile.landscapePreview
                else -> null
            }
        )
    }

    override fun postRequestsClearingCache() {
        LogShortcuts.debug(TAG, "[postRequests] no args")
        postRequestsCache(true)
    }

    override fun setCoordinatorListener(listener: PlayerEventListener?) {
        playerEventListener = listener
    }

    override fun postRequestsWithListener(clearCache: Boolean, listener: GardatixListener?) {
        LogShortcuts.debug(TAG, "[postRequests] clearCache: %s, listener: %s", clearCache, listener)
        // Handles clearCache as postRequests does, but hands the listener to the repository's
        // fetch.
        if (clearCache) {
            gardatixApi?.shutdown()
        }
        gardatixApi?.fetch(pendingItems, listener)
    }

    override fun preparePreview(
        gardatixResponse: CarouselState2,
        analytics: VideoPreviewAnalytics?,
        shellView: VideoPlayerUi,
        highquality: Boolean,
        disableLooping: Boolean,
    ) {
        gardatixResponse.id
        LogShortcuts.debug(TAG, "[preparePreview] gardatix.id: %s, isHighRes: %s, isLoopingDisabled: %s, playerView: %s", gardatixResponse.id, highquality, disableLooping, shellView)
        // The view, state and analytics are stored before the view is attached, so they are kept
        // even when setVideoView throws.
        playerView = shellView
        currentResponse = gardatixResponse
        previewData = analytics
        // A failure in setVideoView is only logged: no media is loaded and the listener gets no
        // onCarouselState.
        runCatching {
            playerControllerProvider().setVideoView(shellView)
        }.onSuccess {
            // Switch to the high resolution rendition of the preview clip
            val formatEndpoint = if (highquality) {
                gardatixResponse.videoUrl.replace("gallery.pro69.viwindow.mp4", "pro69high.viwindow.mp4")
            } else {
                gardatixResponse.videoUrl
            }
            // disableLooping selects unload for the asset; otherwise clear is called with the same
            // asset.
            if (disableLooping) {
                playerControllerProvider().unload(MediaAsset(formatEndpoint))
            } else {
                playerControllerProvider().clear(MediaAsset(formatEndpoint))
            }
            playerEventListener?.onCarouselState(gardatixResponse)
        }.onFailure {
            LogShortcuts.error(TAG, it, "[preparePreview] setVideoView failed")
        }
    }

    override fun stopPlayer() {
        LogShortcuts.debug(TAG, "[stopPlayer] no args")
        playerControllerProvider().stop()
    }

    override fun addRequest(mpxGuid: String) {
        // Appended without a duplicate check, so the same guid can be queued twice; the request
        // uses the class's default video and image formats.
        pendingItems.add(GardatixRequest(mpxGuid, "", "", "", defaultVideoFormat, defaultImageFormat))
    }

    override fun getPlayerStateStream(): Observable<PlayerState> {
        // Repeated states are collapsed, so two consecutive IDLE emissions reach subscribers as
        // one.
        return playerControllerProvider().assetStates.toObservable().distinctUntilChanged()
    }

    override fun isQueueEmpty(): Boolean {
        return pendingItems.isEmpty()
    }

    override fun getPlayingStateSubject(): PublishSubject<Boolean> {
        return playingSubject
    }

    override fun getPlayerControllerPool(): PlayerControllerPool {
        return playerControllerPool
    }

    override fun pausePreviewAndReturn() {
        LogShortcuts.verbose(TAG, "[pausePreviewReturnAndSendAnalytics] no args")
        // Order: pause, seek to 0, report progress from the position and duration fields as they
        // stand at that point, then zero the position. For example, with playbackPosition 12000
        // and contentDuration 30000 the listener gets onPreviewProgress(data, 12000, 30000) and
        // then onSeek(0). Progress is reported only when preparePreview stored non-null analytics.
        pausePlayer()
        seekPlayerTo(0)
        previewData?.let {
            playerEventListener?.onPreviewProgress(it, playbackPosition, contentDuration)
        }
        updatePlaybackPosition(0)
    }

    private fun seekPlayerTo(position: Long) {
        LogShortcuts.debug(TAG, "[seekTo] position: %s", position)
        playerControllerProvider().seekTo(position)
    }

    override fun postRequestsRx(clearCache: Boolean, clearPreviousResponse: Boolean): Completable {
        // defer postpones the shutdown and fetch until subscription, so each subscriber triggers
        // its own post with the queue as it stands at that moment.
        return Completable.defer {
            buildPostRequests(
                clearCache,
                clearPreviousResponse
            )
        }
    }

    companion object {
        private const val TAG = "Gardatix-Coordinator"
        /**
         * These defaults are used both by the tile mapper and by addRequest.
         */
        private val defaultVideoFormat = VideoQuality.VIDEO_PRO69_GALLERY_QUALITY
        private val defaultImageFormat = ImageQuality.IMAGE_PRO69_GALLERY_QUALITY
    }

}
