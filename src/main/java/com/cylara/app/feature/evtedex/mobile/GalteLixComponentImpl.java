/*
 * Wires a dependency-injection component whose only output is a ViewModelFactory for
 * GalteLixViewModel. The builder stores an EvtedexPlayerGateway, and build() passes it with a new
 * EvtedexFeatureModule to the private constructor, which runs initialize to set up the provider
 * chain. Three nested providers fetch the controller, storage and track preference from the
 * gateway, DomainUseCaseFactory combines them into a use case provider, and GalteLixFactory wraps
 * that into the view model provider. getViewModel() maps the view model class to that provider.
 */
package com.cylara.app.feature.evtedex.mobile;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.cylara.app.feature.evtedex.common.DomainUseCaseFactory;
import com.cylara.app.feature.evtedex.common.EvtedexFeatureModule;
import com.cylara.app.feature.evtedex.common.EvtedexPlayerGateway;
import com.cylara.app.feature.evtedex.logic.domain.CcTrackInteractor;
import com.cylara.app.mvvm.ViewModelFactory;
import com.cylara.commonui.ui.videoplayer.galtelix.GalteLix;
import com.cylara.commonui.ui.videoplayer.galtelix.GalteLixFactory;
import com.cylara.commonui.ui.videoplayer.galtelix.GalteLixStorage;
import com.cylara.commonui.ui.videoplayer.galtelix.GalteLixViewModel;
import com.cylara.commonui.ui.videoplayer.galtelix.TrackPreference;

import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class GalteLixComponentImpl implements EvtedexMobileComponent {
  /**
   * All provider fields are assigned once, in initialize, and stay unchanged afterward.
   */
  private Provider<GalteLix> controllerProvider;

  private Provider<GalteLixStorage> trackSelectorProvider;

  private Provider<TrackPreference> trackRepositoryProvider;

  private Provider<CcTrackInteractor> useCaseProvider;

  private Provider<GalteLixViewModel> viewModelProvider;

  public static EvtedexMobileComponent.Builder builder() {
    return new GalteLixComponentBuilderImpl();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EvtedexFeatureModule evtedex_featureArg,
      final EvtedexPlayerGateway mulicc_mobileArg) {
    // The three gateway providers must be built before DomainUseCaseFactory.create receives them,
    // or it would be handed null fields.
    this.controllerProvider = new ControllerProvider(mulicc_mobileArg);
    this.trackSelectorProvider = new TrackSelectorProvider(mulicc_mobileArg);
    this.trackRepositoryProvider = new TrackRepositoryProvider(mulicc_mobileArg);
    // The use case uses the shared EvtedexFeatureModule with all three gateway providers; the view
    // model provider then wraps this use case.
    this.useCaseProvider = DomainUseCaseFactory.create(evtedex_featureArg, controllerProvider, trackSelectorProvider, trackRepositoryProvider);
    // Depends on useCaseProvider having been assigned on the line above.
    this.viewModelProvider = GalteLixFactory.create(useCaseProvider);
  }

  @SuppressWarnings("unchecked")
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap(
      ) {
    // The raw Provider cast widens Provider<GalteLixViewModel> to the map's
    // Provider<ViewModel> type, which is why unchecked is suppressed.
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(GalteLixViewModel.class, (Provider) viewModelProvider);
  }

  @Override
  public ViewModelFactory getViewModel() {
    // Each call builds a new factory and map, but they point at the same provider instances made
    // in initialize.
    return new ViewModelFactory(viewModelMap());
  }

  private GalteLixComponentImpl(EvtedexFeatureModule evtedex_featureArg,
      EvtedexPlayerGateway mulicc_mobileArg) {
    // Running initialize here ensures every provider is set before getViewModel can be called.
    initialize(evtedex_featureArg, mulicc_mobileArg);
  }

  private static final class TrackRepositoryProvider implements Provider<TrackPreference> {
    private final EvtedexPlayerGateway dependencies;

    TrackRepositoryProvider(EvtedexPlayerGateway dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public TrackPreference get() {
      // The gateway is asked again on every get(); this provider keeps no value of its own.
      return Preconditions.e(dependencies.getGalteLixInfoProvider());
    }
  }

  private static final class TrackSelectorProvider implements Provider<GalteLixStorage> {
    private final EvtedexPlayerGateway dependencies;

    TrackSelectorProvider(EvtedexPlayerGateway dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GalteLixStorage get() {
      return Preconditions.e(dependencies.getGalteLixStorage());
    }
  }

  private static final class ControllerProvider implements Provider<GalteLix> {
    private final EvtedexPlayerGateway dependencies;

    ControllerProvider(EvtedexPlayerGateway dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GalteLix get() {
      // Same pattern as the other two providers: a fresh gateway call on each get().
      return Preconditions.e(dependencies.getPlayerGalteLix());
    }
  }

  private static final class GalteLixComponentBuilderImpl implements EvtedexMobileComponent.Builder {
    private EvtedexPlayerGateway dependencies;

    @Override
    public GalteLixComponentBuilderImpl setGateway(EvtedexPlayerGateway dependencies) {
      // Returns the builder itself so setGateway can be chained directly into build().
      this.dependencies = Preconditions.b(dependencies);
      return this;
    }

    @Override
    public EvtedexMobileComponent build() {
      // Without an earlier setGateway call, dependencies is still null and the build is rejected
      // here, since no default gateway exists.
      Preconditions.checkBuilderRequirement(dependencies, EvtedexPlayerGateway.class);
      // A new EvtedexFeatureModule is made for every component built, so components never share
      // module state.
      return new GalteLixComponentImpl(new EvtedexFeatureModule(), dependencies);
    }
  }
}
