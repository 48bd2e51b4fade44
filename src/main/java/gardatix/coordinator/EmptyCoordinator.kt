/*
 * A null-object Coordinator: every command does nothing, and every query answers as if nothing had
 * ever been queued, fetched or played. Code that holds a Coordinator can therefore call it without
 * null checks.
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

class EmptyCoordinator : Coordinator {
    override fun getResponse(id: String): CarouselState2? = null

    /**
     * Completes at once without emitting, so subscribers get onComplete and never an error.
     */
    override fun getPlayerError2(): Observable<PlayerException> = Observable.empty()

    override fun addItemsAndPost(items: List<Item>?) {
    }

    override fun addSections(sections: List<BffSection>?) {
    }

    override fun addSection(section: BffSection) {
    }

    override fun findResponseForItem(item: Item): CarouselState2? = null

    override fun postRequestsClearingCache() {
    }

    override fun setCoordinatorListener(listener: PlayerEventListener?) {
    }

    override fun postRequestsWithListener(clearCache: Boolean, listener: GardatixListener?) {
    }

    override fun stopPlayer() {
    }

    override fun addRequest(mpxGuid: String) {
    }

    override fun getPlayerStateStream(): Observable<PlayerState> = Observable.empty()

    /**
     * Returns true, which matches the add methods here discarding their input.
     */
    override fun isQueueEmpty(): Boolean = true

    override fun resumePlayer() {
    }

    /**
     * A new subject is created on each call, so a value pushed through one returned subject is not
     * seen by subscribers of another.
     */
    override fun getPlayingStateSubject(): PublishSubject<Boolean> = PublishSubject.create()

    override fun getPlayerControllerPool(): PlayerControllerPool? = null

    override fun pausePreviewAndReturn() {
    }

    /**
     * Subscribers get onComplete at once and no request is made, whatever the flags are.
     */
    override fun postRequestsRx(clearCache: Boolean, clearPreviousResponse: Boolean): Completable = Completable.complete()

    override fun pausePlayer() {
    }

    override fun postRequests(clearCache: Boolean, clearPreviousResponse: Boolean) {
    }

    override fun preparePreview(
        gardatixResponse: CarouselState2,
        analytics: VideoPreviewAnalytics?,
        shellView: VideoPlayerUi,
        highquality: Boolean,
        disableLooping: Boolean,
    ) {
    }

    override fun releasePlayer() {
    }

    override fun clearRequestsQueue() {
    }
}
