/*
 * Implements ShowHomeInteractor on top of ContentRepository. Most loaders return the repository's
 * Single with subscription on the io scheduler and results observed on the ui scheduler, so
 * nothing runs until the caller subscribes. loadShowDetails is different: it subscribes itself and
 * reports its outcome only through the state stream. It publishes ShowHomeLoaded or ShowHomeFailed
 * into a BehaviorSubject that starts at ShowHomeDefault and is exposed as a Flowable. On success
 * it also sends the content to ShowHomeAnalyticsManager. Publishing skips any action equal to the
 * current one, so consecutive duplicates never reach subscribers.
 */
package app.content

import android.annotation.SuppressLint
import app.auth.SessionEvent
import app.auth.ShowHomeAction
import app.auth.ShowHomeDataSource
import app.auth.ShowHomeDefault
import app.auth.ShowHomeFailed
import app.auth.ShowHomeLoaded
import app.auth.ShowHomeRowSource
import app.auth.ShowHomeSource
import app.auth.Toggleable
import app.logging.LogShortcuts
import com.cylara.data.model.api.bff.LazyComponentData
import com.cylara.data.model.api.bff.LazyShelfSectionData
import com.cylara.showhome.domain.exception.ShowHomeGetDataException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import disposables.DisposableContainer
import scheduling.Schedulers

/**
 * Concrete implementation for handling show home.
 */
@SuppressLint("ThrowableNotAtBeginning", "CheckResult")
class ShowHomeInteractorImpl(
    private val repository: ContentRepository,
    private val analyticsManager: ShowHomeAnalyticsManager,
    private val authenticationGateway: Toggleable,
    private val schedulers: Schedulers
) : ShowHomeInteractor {

    /**
     * Holds the subscription started by loadShowDetails, registered under the key 1.
     */
    private val disposables = DisposableContainer()

    /**
     * Because the subject starts with ShowHomeDefault, every new subscriber to state gets an
     * action at once, even before any load.
     */
    private val stateSubject = BehaviorSubject.createDefault<ShowHomeAction>(ShowHomeDefault)
    /**
     * With LATEST, a subscriber that falls behind receives only the newest pending action, and
     * intermediate ones are dropped.
     */
    private val stateFlowable = stateSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * This block reads state, whose getter returns stateFlowable. The two fields above must
     * therefore stay declared before this block, or the property would still be null here.
     */
    init {
        state.subscribe(
            IgnoreStateHandler,
            ObserveStateErrorHandler
        )
    }

    override val state: Flowable<ShowHomeAction>
        get() = stateFlowable

    override fun isAuthenticated(): Boolean {
        // The authentication answer comes entirely from the Toggleable's isEnabled.
        return authenticationGateway.isEnabled()
    }

    /**
     * The state stream is left unchanged; only the returned Single reports the result. The verbose
     * line is written on each subscription, not when this method is called.
     */
    override fun setFavorite(state: ShowHomeAction, isFavorite: Boolean): Single<Boolean> {
        return repository.updateFavorite(state, isFavorite)
            .doOnSubscribe { LogShortcuts.verbose(TAG, "[trackFavorite] state: %s, isFavorite: %s", state, isFavorite) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Same io-to-ui pattern as setFavorite; the caller must subscribe to start the load.
     */
    override fun loadLazyComponent(lazyComponentData: LazyComponentData): Single<ShowHomeDataSource> {
        return repository.getComponent(lazyComponentData)
            .doOnSubscribe { LogShortcuts.verbose(TAG, "[getGroupedValsaLio] lazyComponentData: %s", lazyComponentData) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Nothing is returned, so callers must observe state to see the result.
     */
    override fun loadShowDetails(urlAlias: String) {
        disposables.add(
            1, repository.getPageByAlias(urlAlias)
                .doOnSubscribe { LogShortcuts.verbose(TAG, "[getShowDetails] urlAlias: %s", urlAlias) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    {
                        LogShortcuts.info(TAG, "[getShowDetails] succeed: %s", it)
                        // If the loaded content equals the current action's content, publish drops
                        // it. The analytics call on the next line still runs either way.
                        stateSubject.publish(ShowHomeLoaded(it))
                        analyticsManager.logShowDetailsAsync(it)
                    },
                    {
                        LogShortcuts.error(TAG, "[getShowDetails] failed: %s", it)
                        // The failure is wrapped with the urlAlias into ShowHomeGetDataException,
                        // inside SessionEvent and ShowHomeFailed. No analytics event is logged on
                        // this path.
                        stateSubject.publish(ShowHomeFailed(SessionEvent(ShowHomeGetDataException(urlAlias, it))))
                    }
                )
        )
    }

    /**
     * Same cold Single pattern, using the repository's component-items call.
     */
    override fun loadLazyComponentGroup(lazyComponentData: LazyComponentData): Single<ShowHomeSource> {
        return repository.getComponentItems(lazyComponentData)
            .doOnSubscribe { LogShortcuts.verbose(TAG, "[getGroupedValsaLio] lazyComponentData: %s", lazyComponentData) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Same cold Single pattern, using the repository's shelf-section call.
     */
    override fun loadLazyShelfSection(lazyShelfSectionData: LazyShelfSectionData): Single<ShowHomeRowSource> {
        return repository.getShelfSection(lazyShelfSectionData)
            .doOnSubscribe { LogShortcuts.verbose(TAG, "[getLazyShelfGroup] lazyShelfSectionData: %s", lazyShelfSectionData) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Compares the new action with the subject's current value using equals. For example,
     * publishing an action equal to the current one is rejected and traced, and nothing is
     * emitted.
     */
    private fun BehaviorSubject<ShowHomeAction>.publish(state: ShowHomeAction) {
        val currentState = value
        if (currentState == state) {
            LogShortcuts.trace(TAG, "[publish] rejected (already in %s ShowHomeState)", state)
            return
        }

        onNext(state)
        // Logged at warn level as new <= previous, after subscribers have already received the new
        // action.
        LogShortcuts.warn(TAG, "[publish] %s <= %s", state, currentState)
    }

    private object IgnoreStateHandler : (ShowHomeAction) -> Unit {
        /**
         * Values are ignored; this handler only gives the init subscription a non-failing onNext.
         */
        override fun invoke(p1: ShowHomeAction) {
            // Nothing to do
        }
    }

    private object ObserveStateErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            // Any error on the state stream is logged here instead of being thrown from the
            // subscription.
            LogShortcuts.error(TAG, "[observeState] failed: %s", p1)
        }
    }

    private companion object {
        /**
         * Shared log tag for every message from this interactor.
         */
        const val TAG = "ShowHome-Interactor"
    }
}
