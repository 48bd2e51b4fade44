/*
 * Keeps one live PerAssetAnalyticsManager for the latest ConvivaData in the ad state. The
 * constructor subscribes to the store, and newState forwards each newly seen ConvivaData through a
 * BehaviorRelay to onPerAssetPayload. That method disposes the old manager and initializes a new
 * one. A PlayerClosedEvent only disposes the current manager. release disposes the manager and
 * then the component, while dispose alone leaves the current manager running.
 */
package com.solroria.main.components.analytics;

import android.content.Context;

import com.solroria.adinsertion.analytics.AnalyticsDelegate;
import com.solroria.adinsertion.analytics.ConvivaData;
import com.solroria.main.OutboundBus;
import com.solroria.main.events.PlayerClosedEvent;
import com.solroria.main.redux.ReStore;
import com.solroria.main.redux.state.AppState;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Store;

/**
 * Manages the creation and disposal of PerAssetAnalyticsManagers
 */
public class AnalyticsComponent implements Disposable, StoreSubscriber<AppState> {
    private PerAssetAnalyticsManager currentAnalyticsManager;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final AnalyticsDelegate analyticsDelegate;
    private final Context context;
    private final Store<AppState> store = ReStore.getStore();
    private ConvivaData previousConvivaData = null;
    private BehaviorRelay<ConvivaData> convivaData =  BehaviorRelay.create();

    public AnalyticsComponent(Context context, AnalyticsDelegate analyticsDelegate) {
        // Subscribing before the fields are set is harmless, because newState only feeds the
        // relay. The relay holds any value until its subscriber is attached below, after context
        // and analyticsDelegate are assigned.
        store.subscribe(this);
        this.context = context;
        this.analyticsDelegate = analyticsDelegate;

        compositeDisposable.add(convivaData.subscribe(this::onPerAssetPayload));
        compositeDisposable.add(OutboundBus.getOutboundBus()
                .observe(PlayerClosedEvent.class, this)
                .subscribe(this::onPlayerClosed));
    }

    private void disposeCurrentAnalyticsManager() {
        // The isDisposed check stops repeat calls, such as a player close followed by release,
        // from disposing the same manager twice.
        if (currentAnalyticsManager != null && !currentAnalyticsManager.isDisposed()) {
            currentAnalyticsManager.dispose();
        }
    }

    private void onPerAssetPayload(ConvivaData convivaData) {
        disposeCurrentAnalyticsManager();
        currentAnalyticsManager = new PerAssetAnalyticsManager(convivaData, context, analyticsDelegate).init();
    }

    private void onPlayerClosed(PlayerClosedEvent playerClosedEvent) {
        disposeCurrentAnalyticsManager();
    }

    @Override
    public void dispose() {
        store.unsubscribe(this);
        compositeDisposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return compositeDisposable.isDisposed();
    }

    public void release() {
        disposeCurrentAnalyticsManager();
        dispose();
    }

    @Override
    public void newState(AppState state) {
        // The check compares references, not equals. A new but equal ConvivaData object still
        // rebuilds the manager, while the same object arriving again is skipped.
        if (state.getAdState() != null && state.getAdState().getConvivaData() != null && state.getAdState().getConvivaData() != previousConvivaData) {
            previousConvivaData = state.getAdState().getConvivaData();
            convivaData.accept(state.getAdState().getConvivaData());
        }
    }
}
