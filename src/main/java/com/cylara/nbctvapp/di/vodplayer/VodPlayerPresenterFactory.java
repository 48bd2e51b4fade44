/*
 * Assembles VodPlayerDependencies from twelve inputs and hands them to
 * VodPlayerModule.createVodPlayerPresenter. The inputs cover readiness checking, the VOD
 * repository and preparer, the Player2 instance, playback events, navigation, strings, time,
 * schedulers, accessibility and PlugStateSource. Construction only stores the providers. get()
 * resolves each of them once per call and forwards the values to the static
 * provideVodPlayerPresenter, the single place that calls the module and passes its result through
 * Preconditions.f. Nothing is cached, so every get() returns whatever a fresh module call yields.
 */
package com.cylara.nbctvapp.di.vodplayer;

import com.cylara.accessibility.AccessibilityHelper;
import com.cylara.app.feature.vodplayer.common.StringResolver;
import com.cylara.app.feature.vodplayer.common.VodPlayerDependencies;
import com.cylara.app.feature.vodplayer.common.VodPlayerNavigator;
import com.cylara.app.feature.vodplayer.domain.Player2;
import com.cylara.app.feature.vodplayer.domain.PlaybackEventSource;
import com.cylara.app.feature.vodplayer.domain.PlayerEventListener;
import com.cylara.app.feature.vodplayer.domain.ReadinessCheck;
import com.cylara.app.feature.vodplayer.domain.VodPreparer;
import com.cylara.app.feature.vodplayer.domain.VodRepository;
import com.cylara.app.feature.vodplayer.domain.model.TimeSource;
import com.cylara.cloudpathwrapper.PlugStateSource;
import com.cylara.lib.reactive.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VodPlayerPresenterFactory implements Factory<VodPlayerDependencies> {
  /**
   * Held directly rather than through a Provider, because its method does the building on each
   * call.
   */
  private final VodPlayerModule module;

  private final Provider<ReadinessCheck> readinessCheck;

  private final Provider<VodRepository> vodRepository;

  private final Provider<Player2> player2;

  private final Provider<VodPreparer> vodPreparer;

  /**
   * playerListener yields a PlayerEventListener and playbackEventSource, just below, yields a
   * PlaybackEventSource; the two are distinct types and must stay in their own argument slots.
   */
  private final Provider<PlayerEventListener> playerListener;

  private final Provider<PlaybackEventSource> playbackEventSource;

  /**
   * Yields the same type that VodPlayerContextFactory in this package supplies.
   */
  private final Provider<VodPlayerNavigator> vodPlayerNavigator;

  private final Provider<StringResolver> stringResolver;

  private final Provider<TimeSource> timeSource;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AccessibilityHelper> accessibilityHelper;

  private final Provider<PlugStateSource> plugStateSource;

  /**
   * Stores all thirteen arguments unchanged and calls no provider, so every lookup waits until
   * get().
   */
  public VodPlayerPresenterFactory(VodPlayerModule module,
                                   Provider<ReadinessCheck> readinessCheck,
                                   Provider<VodRepository> vodRepository,
                                   Provider<Player2> player2,
                                   Provider<VodPreparer> vodPreparer,
                                   Provider<PlayerEventListener> playerListener,
                                   Provider<PlaybackEventSource> playbackEventSource,
                                   Provider<VodPlayerNavigator> vodPlayerNavigator,
                                   Provider<StringResolver> stringResolver,
                                   Provider<TimeSource> timeSource,
                                   Provider<SchedulerProvider> schedulerProvider,
                                   Provider<AccessibilityHelper> accessibilityHelper,
                                   Provider<PlugStateSource> plugStateSource) {
    this.module = module;
    this.readinessCheck = readinessCheck;
    this.vodRepository = vodRepository;
    this.player2 = player2;
    this.vodPreparer = vodPreparer;
    this.playerListener = playerListener;
    this.playbackEventSource = playbackEventSource;
    this.vodPlayerNavigator = vodPlayerNavigator;
    this.stringResolver = stringResolver;
    this.timeSource = timeSource;
    this.schedulerProvider = schedulerProvider;
    this.accessibilityHelper = accessibilityHelper;
    this.plugStateSource = plugStateSource;
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static VodPlayerPresenterFactory create(VodPlayerModule module,
                                                 Provider<ReadinessCheck> readinessCheck,
                                                 Provider<VodRepository> vodRepository,
                                                 Provider<Player2> player2,
                                                 Provider<VodPreparer> vodPreparer,
                                                 Provider<PlayerEventListener> playerListener,
                                                 Provider<PlaybackEventSource> playbackEventSource,
                                                 Provider<VodPlayerNavigator> vodPlayerNavigator,
                                                 Provider<StringResolver> stringResolver,
                                                 Provider<TimeSource> timeSource,
                                                 Provider<SchedulerProvider> schedulerProvider,
                                                 Provider<AccessibilityHelper> accessibilityHelper,
                                                 Provider<PlugStateSource> plugStateSource) {
    return new VodPlayerPresenterFactory(module, readinessCheck, vodRepository, player2, vodPreparer, playerListener, playbackEventSource, vodPlayerNavigator, stringResolver, timeSource, schedulerProvider, accessibilityHelper, plugStateSource);
  }

  /**
   * Works on values that are already resolved, so a caller holding them needs no factory instance.
   * The parameter order here must match the order get() uses. Because the twelve types are all
   * distinct, a swap in get() is a compile error rather than a silent mix-up.
   */
  public static VodPlayerDependencies provideVodPlayerPresenter(VodPlayerModule module,
                                                                ReadinessCheck readinessCheck,
                                                                VodRepository vodRepository,
                                                                Player2 player2, VodPreparer vodPreparer,
                                                                PlayerEventListener playerListener,
                                                                PlaybackEventSource playbackEventSource,
                                                                VodPlayerNavigator vodPlayerNavigator,
                                                                StringResolver stringResolver,
                                                                TimeSource timeSource,
                                                                SchedulerProvider schedulerProvider,
                                                                AccessibilityHelper accessibilityHelper,
                                                                PlugStateSource plugStateSource) {
    // The module receives the arguments in exactly the order declared above, and its return value
    // is what every get() hands out.
    return Preconditions.f(module.createVodPlayerPresenter(readinessCheck, vodRepository, player2, vodPreparer, playerListener, playbackEventSource, vodPlayerNavigator, stringResolver, timeSource, schedulerProvider, accessibilityHelper, plugStateSource));
  }

  @Override
  public VodPlayerDependencies get() {
    // Java evaluates these arguments left to right, so the twelve providers are queried in field
    // order on each call, and any side effects of those lookups happen in that order before the
    // module runs.
    return provideVodPlayerPresenter(module, readinessCheck.get(), vodRepository.get(), player2.get(), vodPreparer.get(), playerListener.get(), playbackEventSource.get(), vodPlayerNavigator.get(), stringResolver.get(), timeSource.get(), schedulerProvider.get(), accessibilityHelper.get(), plugStateSource.get());
  }
}
