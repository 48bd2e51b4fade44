/*
 * Turns the last received notification in the store's controller state into a handler run on the
 * IO scheduler. The store subscription pushes each non-null notification into a BehaviorRelay. A
 * relay subscription then drops consecutive notifications with the same identifier before
 * onNewNotification builds a NotificationHandler and subscribes to its Completable. All
 * subscriptions share one CompositeDisposable, so dispose cancels pending handlers and stops
 * further notifications.
 */
package com.solroria.main.components

import com.jakewharton.rxrelay2.BehaviorRelay
import com.solroria.androidadinsertion.redux.state.ControllerState
import com.solroria.common.json.JsonConverter
import com.solroria.common.models.leap.Notification
import com.solroria.main.datasources.notifications.NotificationHandler
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.state.AppState
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber
import timber.log.Timber

/**
 * Handles all incoming Notifications and maps it to a [NotificationHandler]
 * for processing the incoming message.
 */
class NotificationHandlingManager(private val jsonConverter: JsonConverter) : Disposable, StoreSubscriber<ControllerState?> {

    private val compositeDisposable = CompositeDisposable()
    private val appStore: Store<AppState> = ReStore.store
    private val lastReceivedNotification = BehaviorRelay.create<Notification>()

    init {

        // Because of this selector, newState receives only the controllerState slice, which may be
        // null.
        appStore.subscribe(this) {
            it.select { appState -> appState.controllerState }
        }

        // Distinct Until Changed by Identifier
        compositeDisposable.add(lastReceivedNotification.distinctUntilChanged { previous, current ->
            return@distinctUntilChanged previous.identifier == current.identifier
        }.subscribe {
            it?.let { notification -> onNewNotification(notification) }
        })
    }

    private fun onNewNotification(notification: Notification) {
        val handler = NotificationHandler(notification, this.jsonConverter)

        compositeDisposable.add(handler.handleNotification()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext {
                    Timber.e(it, "Error processing notification")
                    Completable.complete()
                }
                .subscribe())
    }

    /**
     * Disposing stops pending handlers and the relay subscription, and unsubscribes from the
     * store.
     */
    override fun dispose() {
        appStore.unsubscribe(this)
        compositeDisposable.dispose()
    }

    override fun isDisposed(): Boolean {
        return compositeDisposable.isDisposed
    }

    override fun newState(state: ControllerState?) {
        val newNotification = state?.lastReceivedNotification
        // A null notification is ignored, so the relay keeps its last value and no handler runs.
        if (newNotification != null) {
            lastReceivedNotification.accept(newNotification)
        }
    }
}
