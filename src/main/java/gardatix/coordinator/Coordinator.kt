/*
 * Declares the contract for showing video previews in a carousel. Callers queue preview requests
 * from items, sections or guids and post them by callback, fire-and-forget or as a Completable.
 * They can look up the cached CarouselState2 results, then drive the player through prepare,
 * pause, resume, stop and release while watching its state, errors and playing flag.
 */
package gardatix.coordinator

import app.analytics.video.VideoPreviewAnalytics
import app.player.PlayerEventListener
import app.player.controller.PlayerControllerPool
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.Item
import com.brilelix.uicvideoplayer.model.PlayerException
import com.brilelix.uicvideoplayer.model.PlayerState
import com.brilelix.uicvideoplayer.ui.VideoPlayerUi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import carousel.CarouselState2
import soldador.GardatixListener

interface Coordinator {

    /**
     * Returns null when no state is known for the id.
     */
    fun getResponse(id: String): CarouselState2?
    fun getPlayerError2(): Observable<PlayerException>
    fun addItemsAndPost(items: List<Item>?)
    fun addSections(sections: List<BffSection>?)
    fun addSection(section: BffSection)
    fun findResponseForItem(item: Item): CarouselState2?
    fun postRequestsClearingCache()
    fun setCoordinatorListener(listener: PlayerEventListener?)
    fun postRequestsWithListener(clearCache: Boolean, listener: GardatixListener?)
    fun stopPlayer()
    fun addRequest(mpxGuid: String)
    fun getPlayerStateStream(): Observable<PlayerState>
    fun isQueueEmpty(): Boolean
    fun resumePlayer()
    fun getPlayingStateSubject(): PublishSubject<Boolean>
    fun getPlayerControllerPool(): PlayerControllerPool?
    fun pausePreviewAndReturn()
    /**
     * Kotlin overrides inherit this default, so calls through the interface may omit
     * clearPreviousResponse and get false, while implementations must not declare a default of
     * their own.
     */
    fun postRequestsRx(clearCache: Boolean, clearPreviousResponse: Boolean = false): Completable

    fun pausePlayer()
    fun postRequests(clearCache: Boolean, clearPreviousResponse: Boolean)

    fun preparePreview(gardatixResponse: CarouselState2, analytics: VideoPreviewAnalytics?, shellView: VideoPlayerUi, highquality: Boolean, disableLooping: Boolean)
    fun releasePlayer()
    fun clearRequestsQueue()
}
