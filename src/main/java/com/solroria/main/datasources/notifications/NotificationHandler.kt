/*
 * Turns one Notification into a Completable that either posts a user message or, for redirect and
 * PID-update actions, schedules a switch to a new PID resource. handleNotification picks the path
 * from the action. The redirect path resolves the delay and starts an Rx timer. When the timer
 * fires, it dispatches a chain of store actions built from the latest PidResource. That resource
 * comes from the ConfigState subscription opened in init, so newState must have supplied one
 * before the timer fires. Timers live in compositeDisposable, and dispose both stops them and ends
 * the store subscription.
 */
package com.solroria.main.datasources.notifications

import com.solroria.androidadinsertion.redux.state.ConfigState
import com.solroria.common.constants.AdLevel
import com.solroria.common.json.JsonConverter
import com.solroria.common.models.PidResource
import com.solroria.common.models.Resource
import com.solroria.common.models.leap.Notification
import com.solroria.common.models.leap.NotificationActionType
import com.solroria.common.models.leap.unwrapToString
import com.solroria.main.OutboundBus
import com.solroria.main.events.NotificationEvent
import com.solroria.main.events.UserMessageNotificationEvent
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.PendingOutboundNotificationEventDefinedAction
import com.solroria.main.redux.actions.PendingRedirectClearedAction
import com.solroria.main.redux.actions.PendingRedirectDefinedAction
import com.solroria.main.redux.actions.PreRedirectPidDefinedAction
import com.solroria.main.redux.actions.ResourceUpdated
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Random
import java.util.concurrent.TimeUnit
import org.rekotlin.StoreSubscriber
import timber.log.Timber

/**
 * Channels incoming [Notification] instances to concrete handlers given the notification's action [NotificationActionType]
 *
 * Some incoming notifications specify a duration in milliseconds to wait before the action encoded by the
 * notification is carried out.  A duration below -1 means a random delay up to its absolute value, -1 means
 * no delay.
 */
class NotificationHandler(private val notification: Notification, private val jsonConverter: JsonConverter) : Disposable, StoreSubscriber<ConfigState?> {

    /**
     * Holds the redirect timers so dispose can cancel one that has not fired yet.
     */
    private val compositeDisposable = CompositeDisposable()
    private val appStore = ReStore.store

    /**
     * Last non-null resource seen in ConfigState; it is read when a redirect timer fires, not when
     * the notification arrives, so a resource delivered during the delay is the one redirected
     * from.
     */
    private var resource: Resource? = null

    init {
        // Only the configState slice is selected, so newState receives ConfigState values rather
        // than the whole app state.
        appStore.subscribe(this) { subscription ->
            subscription.select { it.configState }
        }
    }

    private fun handleRedirectNotification(): Completable {

        // A missing or empty newPID ends the stream at once, with no timer and no store action.
        return if (notification.newPID.isNullOrEmpty()) {
            Timber.d("No new pid in notification. Doing Nothing")
            Completable.complete()
        } else {
            Completable.create { emitter ->
                notification.notificationDuration?.let { notificationDuration ->
                    var delayInMilliseconds = notificationDuration

                    // Example: a duration of -3000 becomes a random value from 0 to 2999, -1
                    // becomes 0, and 2000 stays 2000.
                    delayInMilliseconds = when {
                        delayInMilliseconds < -1 -> {
                            Random().nextInt(Math.abs(delayInMilliseconds))
                        }
                        delayInMilliseconds == -1 -> {
                            0
                        }
                        else -> {
                            delayInMilliseconds
                        }
                    }
                    Timber.i("Handling notification: %s", notification.unwrapToString(jsonConverter))

                    // A pending redirect is recorded only for a nonzero delay;
                    // onTimeForPidRedirect clears it under the same condition, so the define and
                    // clear actions stay paired, and a random draw of 0 skips both.
                    if (delayInMilliseconds != 0) {
                        ReStore.dispatchMain(PendingRedirectDefinedAction(notification))
                    }

                    // A zero delay still goes through the timer, so the redirect runs on the
                    // timer's scheduler rather than inline.
                    val notificationSubscription = Observable.timer(
                            delayInMilliseconds.toLong(),
                            TimeUnit.MILLISECONDS)
                            .subscribe(onTimeForPidRedirect(emitter, delayInMilliseconds))
                    compositeDisposable.add(notificationSubscription)
                }
            }
        }
    }

    private fun handleUserMessageNotification(): Completable {
        // The bus event is posted only when displayText is non-null; the returned Completable
        // completes either way.
        notification.displayText?.let {
            OutboundBus.outboundBus.post(UserMessageNotificationEvent.create(it))

            Timber.i("Received user message notification: %s", notification.unwrapToString(jsonConverter))

        } ?: Timber.d("No text to display. Doing Nothing")
        return Completable.complete()
    }

    private fun onTimeForPidRedirect(emitter: CompletableEmitter, delayInMilliSeconds: Int): Consumer<Long> {
        return Consumer {
            // A resource that is not a PidResource, or no resource at all, completes the emitter
            // without dispatching anything.
            val updatedPidResource = resource as? PidResource
            updatedPidResource?.let {
                val notificationEvent = NotificationEvent(notification, updatedPidResource.pid, notification.newPID)
                // Dispatch order is the outbound event carrying old and new PIDs, then the
                // pre-redirect PID, then the pending-redirect clear, then ResourceUpdated with the
                // new resource.
                ReStore.dispatchMain(PendingOutboundNotificationEventDefinedAction(notificationEvent))

                notification.newPID?.let {
                    ReStore.dispatchMain(PreRedirectPidDefinedAction(it))
                    // The new resource keeps the old leapUrl and authProvider but is set to
                    // midroll-only ads.
                    val newPIDResource = PidResource(it, updatedPidResource.leapUrl)
                    newPIDResource.authProvider = updatedPidResource.authProvider
                    newPIDResource.adLevel = AdLevel.MIDROLL_ONLY

                    if (delayInMilliSeconds != 0) {
                        ReStore.dispatchMain(PendingRedirectClearedAction())
                    }

                    ReStore.dispatchMain(ResourceUpdated(newPIDResource))
                }

                emitter.onComplete()
            } ?: emitter.onComplete()
        }
    }

    override fun dispose() {
        appStore.unsubscribe(this)
        compositeDisposable.dispose()
    }

    /**
     * Reflects only the timers; the store subscription plays no part in this check.
     */
    override fun isDisposed(): Boolean {
        return compositeDisposable.isDisposed
    }

    fun handleNotification(): Completable {
        try {
            // The Elvis log runs only when action is null; an unhandled non-null action yields
            // Unit and falls through without logging.
            notification.action?.let { action: NotificationActionType ->
                when (action) {
                    NotificationActionType.REDIRECT_USER, NotificationActionType.UPDATE_PID -> return handleRedirectNotification()
                    NotificationActionType.USER_MESSAGE -> return handleUserMessageNotification()
                    else ->
                        // other actions are no-ops
                        Unit
                }
            } ?: Timber.i("Received notification with unhandled action: %s", notification.unwrapToString(jsonConverter))
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so callers get a completed Completable
            // instead of an error.
            Timber.e(e, "Error handling notification")
        }
        return Completable.complete()
    }

    override fun newState(state: ConfigState?) {
        state?.let {
            state.resource?.let {
                // A null state or null resource leaves the previous resource in place.
                resource = it
            }
        }
    }

}
