/*
 * Builds the TV feature's object graph from a gateway supplied to the builder. The private
 * constructor runs initialize, which wraps three gateway getters in providers. It passes them,
 * with a fresh feature module, to DomainUseCaseFactory to get a CcTrackInteractor provider.
 * GalteLixFactory then turns that into the GalteLixViewModel provider. getViewModel hands a new
 * ViewModelFactory a one-entry map holding that provider. Each nested provider calls the gateway
 * on every get, not when the component is built.
 */
package com.cylara.app.feature.evtedex.tv;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.cylara.app.feature.evtedex.common.DomainUseCaseFactory;
import com.cylara.app.feature.evtedex.common.EvtedexFeatureModule;
import com.cylara.app.feature.evtedex.common.EvtedexPlayerGateway;
import com.cylara.app.feature.evtedex.logic.domain.CcTrackInteractor;
import com.cylara.app.mvvm.ViewModelFactory;
import com.cylara.commonui.ui.videoplayer.galtelix.GalteLix;
import com.cylara.commonui.ui.videoplayer.galtelix.GalteLixStorage;
import com.cylara.commonui.ui.videoplayer.galtelix.TrackPreference;
import com.cylara.nbctvapp.ui.player.galtelix.GalteLixFactory;
import com.cylara.nbctvapp.ui.player.galtelix.GalteLixViewModel;

import dagger.internal.h;

import java.util.Map;

import javax.inject.Provider;

public final class GalteLixComponent implements EvtedexTvComponent {
    /**
     * These fields are assigned only in initialize, and each later field is built from earlier
     * ones.
     */
    private Provider<GalteLix> galteLixProvider;
    private Provider<GalteLixStorage> videoPlayerProvider;
    private Provider<TrackPreference> galteLixViewProvider;
    private Provider<CcTrackInteractor> domainTrackProvider;
    private Provider<GalteLixViewModel> viewModelProvider;

    public static EvtedexTvComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the three gateway-backed providers must be assigned before
     * DomainUseCaseFactory.create reads them, and domainTrackProvider before
     * GalteLixFactory.create, or null providers would be passed on.
     */
    private void initialize(final EvtedexFeatureModule featureModule, final EvtedexPlayerGateway commonComponent) {
        this.galteLixProvider = new GalteLixProvider(commonComponent);
        this.videoPlayerProvider = new VideoPlayerProvider(commonComponent);
        this.galteLixViewProvider = new GalteLixViewProvider(commonComponent);
        this.domainTrackProvider = DomainUseCaseFactory.create(featureModule, this.galteLixProvider, this.videoPlayerProvider, this.galteLixViewProvider);
        this.viewModelProvider = GalteLixFactory.create(this.domainTrackProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        // GalteLixViewModel is the only entry, so the factory can produce no other ViewModel
        // class; the raw Provider cast lets it sit in a map typed for ViewModel.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(GalteLixViewModel.class, (Provider) viewModelProvider);
    }


    @Override
    public ViewModelFactory getViewModel() {
        // A new factory and map are made on each call, but both wrap the same viewModelProvider
        // instance.
        return new ViewModelFactory(viewModelProviders());
    }

    /**
     * Only reachable through Builder.build(), which always supplies a newly created feature
     * module.
     */
    private GalteLixComponent(final EvtedexFeatureModule featureModule, final EvtedexPlayerGateway commonComponent) {
        initialize(featureModule, commonComponent);
    }

    /**
     * Defers the gateway call until get(), so each request reads getPlayerGalteLix() again through
     * h.e.
     */
    private static final class GalteLixProvider implements Provider<GalteLix> {
        private final EvtedexPlayerGateway commonComponent;

        GalteLixProvider(final EvtedexPlayerGateway commonComponent) {
            this.commonComponent = commonComponent;
        }

        @Override
        public GalteLix get() {
            return h.e(commonComponent.getPlayerGalteLix());
        }
    }

    /**
     * Supplies the gateway's GalteLixStorage on each get(); DomainUseCaseFactory.create receives
     * it as its third argument.
     */
    private static final class VideoPlayerProvider implements Provider<GalteLixStorage> {
        private final EvtedexPlayerGateway commonComponent;

        VideoPlayerProvider(final EvtedexPlayerGateway commonComponent) {
            this.commonComponent = commonComponent;
        }

        @Override
        public GalteLixStorage get() {
            return h.e(commonComponent.getGalteLixStorage());
        }
    }

    /**
     * Supplies the TrackPreference returned by getGalteLixInfoProvider(), the fourth argument to
     * DomainUseCaseFactory.create.
     */
    private static final class GalteLixViewProvider implements Provider<TrackPreference> {
        private final EvtedexPlayerGateway commonComponent;

        GalteLixViewProvider(final EvtedexPlayerGateway commonComponent) {
            this.commonComponent = commonComponent;
        }

        @Override
        public TrackPreference get() {
            return h.e(commonComponent.getGalteLixInfoProvider());
        }
    }

    /**
     * Holds only the gateway; build() creates the feature module itself, so callers cannot supply
     * one.
     */
    private static final class Builder implements EvtedexTvComponent.Builder {
        private EvtedexPlayerGateway commonComponent;

        @Override
        public Builder setGateway(EvtedexPlayerGateway commonComponent) {
            // The value passes through h.b before it is stored; calling this again replaces the
            // earlier gateway.
            this.commonComponent = h.b(commonComponent);
            return this;
        }

        @Override
        public EvtedexTvComponent build() {
            // Runs before the constructor, so this handling of the stored gateway comes before
            // initialize wires any provider.
            h.a(this.commonComponent, EvtedexPlayerGateway.class);
            // Every build() makes a new component and a new EvtedexFeatureModule; repeated builds
            // share only the gateway.
            return new GalteLixComponent(new EvtedexFeatureModule(), this.commonComponent);
        }
    }
}
