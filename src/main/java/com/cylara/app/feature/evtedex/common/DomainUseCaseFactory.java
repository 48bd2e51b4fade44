/*
 * Builds a CcTrackInteractor on demand by taking one value from each of three providers and
 * handing them, with the stored module, to the module's provideGalteLixInteractor. Every get call
 * asks the providers again, so whether instances are shared depends on the providers passed in.
 */
package com.cylara.app.feature.evtedex.common;

import com.cylara.app.feature.evtedex.logic.domain.CcTrackInteractor;
import com.cylara.commonui.ui.videoplayer.galtelix.GalteLix;
import com.cylara.commonui.ui.videoplayer.galtelix.GalteLixStorage;
import com.cylara.commonui.ui.videoplayer.galtelix.TrackPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainUseCaseFactory implements Factory<CcTrackInteractor> {
  private final EvtedexFeatureModule module;

  private final Provider<GalteLix> trackerProvider;

  private final Provider<GalteLixStorage> optionsProvider;

  private final Provider<TrackPreference> listenerProvider;

  public DomainUseCaseFactory(
      EvtedexFeatureModule module,
      Provider<GalteLix> trackerProvider,
      Provider<GalteLixStorage> optionsProvider,
      Provider<TrackPreference> listenerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.optionsProvider = optionsProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public CcTrackInteractor get() {
    // The providers are read in argument order: tracker, options, then listener.
    return provideUseCase(module, trackerProvider.get(), optionsProvider.get(), listenerProvider.get());
  }

  /**
   * Static path equal to the constructor; it only stores the providers and calls none of them.
   */
  public static DomainUseCaseFactory create(
      EvtedexFeatureModule module,
      Provider<GalteLix> trackerProvider,
      Provider<GalteLixStorage> optionsProvider,
      Provider<TrackPreference> listenerProvider) {
    return new DomainUseCaseFactory(module, trackerProvider, optionsProvider, listenerProvider);
  }

  /**
   * Callers that already hold the three values can use this and skip the providers.
   */
  public static CcTrackInteractor provideUseCase(EvtedexFeatureModule instance,
      GalteLix tracker, GalteLixStorage options, TrackPreference listener) {
    // The module's result goes through Preconditions.f before it is returned.
    return Preconditions.f(instance.provideGalteLixInteractor(tracker, options, listener));
  }
}
