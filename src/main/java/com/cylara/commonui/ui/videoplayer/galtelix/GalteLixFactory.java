/*
 * Builds GalteLixViewModel instances for dependency injection: get pulls a fresh CcTrackInteractor
 * from the held provider on each call and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.cylara.commonui.ui.videoplayer.galtelix;

import com.cylara.app.feature.evtedex.logic.domain.CcTrackInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalteLixFactory implements Factory<GalteLixViewModel> {
    private final Provider<CcTrackInteractor> provider;

    public GalteLixFactory(Provider<CcTrackInteractor> provider) {
        this.provider = provider;
    }

    public static GalteLixFactory create(Provider<CcTrackInteractor> provider) {
        return new GalteLixFactory(provider);
    }

    /**
     * Static, so code that already holds an interactor can build the view model without a
     * provider.
     */
    public static GalteLixViewModel newInstance(CcTrackInteractor ccTrackInteractor) {
        return new GalteLixViewModel(ccTrackInteractor);
    }

    @Override
    public GalteLixViewModel get() {
        return newInstance(provider.get());
    }
}
