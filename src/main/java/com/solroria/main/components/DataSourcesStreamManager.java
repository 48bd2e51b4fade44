/*
 * Connects the Redux store to a DataSourcesStream for the active source and turns its
 * notifications into store actions. init subscribes to the store and to the distinct values of a
 * BehaviorRelay. newState records the latest config leap and pushes the active video source into
 * that relay. Each new source tears down the previous stream and its notification subscription.
 * Then, if the stored leap has a PID, it builds a fresh stream whose notifications are dispatched
 * one by one. dispose unsubscribes from the store and disposes everything in the composite.
 */
package com.solroria.main.components;

import com.solroria.common.api.ApiClient;
import com.solroria.common.models.leap.Leap;
import com.solroria.common.models.leap.Notification;
import com.solroria.common.models.leap.videosources.VideoSource;
import com.solroria.main.datasources.DataSourcesStream;
import com.solroria.main.redux.ReStore;
import com.solroria.main.redux.actions.NotificationReceivedAction;
import com.solroria.main.redux.state.AppState;
import com.solroria.main.util.DisposableUtils;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.Objects;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Store;
import org.rekotlin.Subscription;

/**
 * This class connects the DataSourcesStream to the Redux Store.
 */
public class DataSourcesStreamManager implements Disposable, StoreSubscriber<AppState> {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * BehaviorRelay keeps the last source. A source accepted before init attaches its subscriber
     * is still replayed to it.
     */
    private BehaviorRelay<VideoSource> activeVideoSource = BehaviorRelay.create();
    private DataSourcesStream existingStream;
    private Disposable currentStreamNotifications;
    private final Store<AppState> store = ReStore.getStore();
    private Leap leap;
    private final ApiClient apiClient;

    public DataSourcesStreamManager(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    private void onActiveSourceDefined(VideoSource videoSource) {
        //Dispose of any existing streams if active source changes
        if (existingStream != null) {
            // Disposing before removal matters: the composite's delete() removes without disposing, so
            // a replaced stream would otherwise keep running.
            existingStream.dispose();
            compositeDisposable.delete(existingStream);
        }

        if (currentStreamNotifications != null) {
            currentStreamNotifications.dispose();
            compositeDisposable.delete(currentStreamNotifications);
        }

        // Only sources with a PID get a notifications stream
        if (leap != null && leap.getPid() != null) {
            // The stream is built from the stored leap. The videoSource argument only triggers the
            // rebuild.
            existingStream = new DataSourcesStream(leap, apiClient);
            compositeDisposable.add(existingStream);
            currentStreamNotifications = existingStream.getNotificationsStream()
                    .flatMap(Observable::fromIterable)
                    .distinctUntilChanged((previous, current) -> Objects.equals(previous.getIdentifier(), current.getIdentifier()))
                    .subscribe(this::onNotification);
            compositeDisposable.add(currentStreamNotifications);
        }
    }

    private void onNotification(Notification notification) {
        ReStore.dispatchMain(new NotificationReceivedAction(notification));
    }

    @Override
    public void dispose() {
        store.unsubscribe(this);
        DisposableUtils.dispose(compositeDisposable);
    }

    public DataSourcesStreamManager init() {
        // The subscription is not added to the composite; dispose() removes it from the store
        // directly.
        store.subscribe(this, Subscription::skipRepeats);
        // distinctUntilChanged compares with VideoSource.equals, so a state that repeats an equal
        // source does not rebuild the stream.
        compositeDisposable.add(activeVideoSource.distinctUntilChanged().subscribe(this::onActiveSourceDefined));
        return this;
    }

    @Override
    public boolean isDisposed() {
        // Reflects only the composite, not the store subscription.
        return compositeDisposable.isDisposed();
    }

    /**
     * Keeps the latest config leap and forwards the active video source.
     */
    @Override
    public void newState(AppState state) {
        // A state without a leap keeps the previous leap rather than clearing it. The leap is
        // updated before the source is pushed, so a state carrying both builds the stream from the
        // new leap.
        if (state.getConfigState() != null && state.getConfigState().getLeap() != null) {
            leap = state.getConfigState().getLeap();
        }

        // A null active source is ignored, so the current stream stays up.
        if (state.getControllerState() != null && state.getControllerState().getActiveVideoSource() != null) {
            activeVideoSource.accept(state.getControllerState().getActiveVideoSource());
        }
    }
}
