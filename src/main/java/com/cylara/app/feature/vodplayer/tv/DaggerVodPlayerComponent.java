/*
 * Assembles the dependency graph for the TV VOD player. builder() collects two outside dependency
 * sets, and build() checks both and makes a component whose initialize wires forty-one
 * javax.inject.Provider fields in dependency order. Outside values come in through small Get
 * providers that read the dependency objects on demand. Shared services are cached once per
 * component with DoubleCheck, and view model bindings are left uncached. getViewModelFactory then
 * hands out thirteen view model classes, each keyed to its provider, through a ViewModelFactory.
 */
package com.cylara.app.feature.vodplayer.tv;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.vod.VodTimestamped;
import app.vod.player.ActionsHolder;
import app.vod.player.ActionsSource;
import app.vod.player.LifecycleListener;
import app.vod.player.LocationHelper;
import app.vod.player.VodPlayerInteractor;
import app.vod.player.PlayerListener2;
import app.vod.player.PlayerStateObserver;
import app.vod.player.PlayerStateProvider;
import app.vod.player.PlayerStateSubscriber;
import app.vod.player.TimeFormatter;
import app.vod.player.VodAvailability;
import app.vod.player.VodLoader;
import app.vod.player.VodPlaybackGate;
import app.vod.player.VodPlaybackListener;
import app.vod.player.VodPlayer;
import app.vod.player.VodPlayerControls;
import app.vod.player.VodRepository;
import app.vod.player.VodUseCase;
import app.vod2.AdViewModel;
import app.vod2.AdViewModelFactory;
import app.vod2.EndCardViewModel;
import app.vod2.EndCardViewModelFactory;
import app.vod2.ErrorViewModel;
import app.vod2.ErrorViewModelFactory;
import app.vod2.NavViewModel;
import app.vod2.NavViewModelFactory;
import app.vod2.PlayerMessageViewModel;
import app.vod2.PlayerMessageViewModelFactory;
import app.vod2.PlaylistViewModel;
import app.vod2.PlaylistViewModelFactory;
import app.vod2.ProgressViewModel;
import app.vod2.ProgressViewModelFactory;
import app.vod2.SubtitlesViewModel;
import app.vod2.SubtitlesViewModelFactory;
import app.vod2.TitlesViewModel;
import app.vod2.TitlesViewModelFactory;
import app.vod2.VodPlayerViewModel;
import app.vod2.VodPlayerViewModelFactory;
import app.di2.FiveDependencyFactory;
import app.di2.SixDependencyFactory;
import app.di2.TvPlayerViewModel;
import app.di2.VodTvControlsViewModel;
import app.factory3.AuthServiceFactory;
import app.factory3.GalteLixViewModel;
import app.resources18.AdCacheFactory;
import app.resources18.AdContextFactory;
import app.resources18.AdLoaderFactory;
import app.resources18.AdManagerFactory;
import app.resources18.AdRequestFactory;
import app.resources18.AdServiceFactory;
import app.resources18.AdSessionFactory;
import app.resources18.AdSettingsFactory;
import app.resources18.AdTrackerFactory;
import app.resources18.AdUnitFactory;
import playerfeature.AnnouncerFactory;
import app.resources18.LocalizedStringProvider;
import app.resources18.PlayerFeatureModule;
import app.resources18.VodPlayerController;
import app.resources18.VodPlayerDependencies;
import app.viewmodel.ViewModelFactory;
import app.component.EvtedexFeatureModule;
import app.component.TileProvider;
import app.component.GalteLixDependencies;
import factory.AltServiceFactory;
import factory.CacheServiceFactory;
import factory.VodFeatureModule;
import accessibility.Announcer;
import auth.config.MediaTrackSelector;
import player.track.CaptionsInfoProvider;
import player.track.PlayerGalteLix2;
import player.track.GalteLixStorage;
import com.cylara.cloudpathwrapper.AnalyticsEventSource;
import com.google.common.collect.ImmutableMap;
import java.util.Map;
import scheduling.Schedulers;

/**
 * The unchecked and rawtypes suppressions cover the raw Provider casts made when the view model
 * map is built.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerVodPlayerComponent {
  // Returns a fresh Builder on each call, so separate builders never share dependency sets or the
  // components they build.
  public static VodPlayerComponent.VodPlayerComponentBuilder builder() {
    return new Builder();
  }

  // Holds the two dependency sets until build. Both start null and are filled only by the setters,
  // which return this so the calls can be chained in either order.
  private static final class Builder implements VodPlayerComponent.VodPlayerComponentBuilder {
    private VodPlayerDependencies playerDependencies;

    private GalteLixDependencies galteLixDependencies;

    private Builder() {
    }

    @Override
    public Builder setPlayerDependencies(VodPlayerDependencies playerDependencies) {
      // The argument passes through dagger.internal.Preconditions.checkNotNull before being stored; calling the setter again
      // replaces the earlier value.
      this.playerDependencies = dagger.internal.Preconditions.checkNotNull(playerDependencies);
      return this;
    }

    @Override
    public Builder setEvtedexDependencies(GalteLixDependencies galteLixDependencies) {
      // Same null check as setPlayerDependencies; a second call replaces the stored set.
      this.galteLixDependencies = dagger.internal.Preconditions.checkNotNull(galteLixDependencies);
      return this;
    }

    @Override
    public VodPlayerComponent build() {
      // Both dependency sets must have been set before build; dagger.internal.Preconditions.checkBuilderRequirement is given the value and its
      // class for that check.
      dagger.internal.Preconditions.checkBuilderRequirement(playerDependencies, VodPlayerDependencies.class);
      dagger.internal.Preconditions.checkBuilderRequirement(galteLixDependencies, GalteLixDependencies.class);
      // Each build creates new module instances and a new component, so bindings cached with
      // DoubleCheck are shared within one component but never across two builds.
      return new VodPlayerComponentImpl(new PlayerFeatureModule(), new VodFeatureModule(), new EvtedexFeatureModule(), playerDependencies, galteLixDependencies);
    }
  }

  // Owns every provider for one component. The fields are assigned only in initialize, which the
  // constructor calls once, and are not changed afterwards, so all later lookups see the same
  // wiring.
  private static final class VodPlayerComponentImpl implements VodPlayerComponent {
    private final VodPlayerComponentImpl vodPlayerComponentImpl = this;

    /**
     * Pass-through to VodPlayerDependencies.getVodPreferences, one of the uncached Get providers
     * assigned at the top of initialize.
     */
    private javax.inject.Provider<VodAvailability> vodAvailabilityProvider;

    private javax.inject.Provider<VodRepository> vodRepositoryProvider;

    private javax.inject.Provider<VodPlaybackGate> vodPlaybackGateProvider;

    private javax.inject.Provider<VodPlayerControls> vodPlayerControlsProvider;

    private javax.inject.Provider<VodTimestamped> vodTimestampedProvider;

    /**
     * Schedulers feed most bindings here. Of the factory-built bindings, only the location helper,
     * ad session, announcer, media track selector, player state provider, time formatter and
     * GalteLix view model do without them.
     */
    private javax.inject.Provider<Schedulers> schedulersProvider;

    private javax.inject.Provider<PlayerStateObserver> playerStateObserverProvider;

    private javax.inject.Provider<PlayerStateSubscriber> playerStateSubscriberProvider;

    private javax.inject.Provider<VodPlaybackListener> vodPlaybackListenerProvider;

    private javax.inject.Provider<PlayerListener2> playerListenerProvider;

    private javax.inject.Provider<Context> contextProvider;

    private javax.inject.Provider<LocationHelper> locationHelperProvider;

    /**
     * This cached VodPlayerInteractor is shared by the ad session, the player state provider and
     * every view model binding in the map except PlayerMessageViewModel and GalteLixViewModel.
     */
    private javax.inject.Provider<VodPlayerInteractor> playerControllerProvider;

    private javax.inject.Provider<LifecycleListener> adSessionProvider;

    private javax.inject.Provider<VodPlayerController> vodPlayerControllerProvider;

    private javax.inject.Provider<VodPlayerViewModel> vodPlayerViewModelProvider;

    private javax.inject.Provider<LocalizedStringProvider> localizedStringProviderProvider;

    private javax.inject.Provider<Announcer> announcerProvider;

    private javax.inject.Provider<ProgressViewModel> progressViewModelProvider;

    private javax.inject.Provider<AdViewModel> adViewModelProvider;

    private javax.inject.Provider<ErrorViewModel> errorViewModelProvider;

    private javax.inject.Provider<TitlesViewModel> titlesViewModelProvider;

    private javax.inject.Provider<PlayerGalteLix2> playerGalteLixProvider;

    private javax.inject.Provider<GalteLixStorage> galteLixStorageProvider;

    private javax.inject.Provider<CaptionsInfoProvider> captionsInfoProviderProvider;

    /**
     * Built by TileProvider.create without DoubleCheck, so nothing caches it at this level. Both
     * the subtitles and the GalteLix view model bindings pull from it.
     */
    private javax.inject.Provider<MediaTrackSelector> mediaTrackSelectorProvider;

    private javax.inject.Provider<SubtitlesViewModel> subtitlesViewModelProvider;

    private javax.inject.Provider<NavViewModel> navViewModelProvider;

    private javax.inject.Provider<VodLoader> vodLoaderProvider;

    private javax.inject.Provider<EndCardViewModel> endCardViewModelProvider;

    private javax.inject.Provider<VodUseCase> vodUseCaseProvider;

    private javax.inject.Provider<PlaylistViewModel> playlistViewModelProvider;

    private javax.inject.Provider<TvPlayerViewModel> tvPlayerViewModelProvider;

    /**
     * Cached and derived only from the player controller; the actions holder and VodPlayer
     * bindings both receive this single instance.
     */
    private javax.inject.Provider<PlayerStateProvider> playerStateProvider;

    private javax.inject.Provider<ActionsSource> actionsSourceProvider;

    private javax.inject.Provider<ActionsHolder> actionsHolderProvider;

    private javax.inject.Provider<VodPlayer> vodPlayerProvider;

    private javax.inject.Provider<TimeFormatter> timeFormatterProvider;

    private javax.inject.Provider<AnalyticsEventSource> analyticsEventSourceProvider;

    private javax.inject.Provider<VodTvControlsViewModel> vodTvControlsViewModelProvider;

    private javax.inject.Provider<GalteLixViewModel> galteLixViewModelProvider;

    /**
     * The modules and dependency objects are not kept as fields; they live on only inside the
     * providers that initialize builds from them.
     */
    private VodPlayerComponentImpl(PlayerFeatureModule playerFeatureModuleParam,
        VodFeatureModule vodFeatureModuleParam, EvtedexFeatureModule evtedexFeatureModuleParam,
        VodPlayerDependencies playerDependenciesParam,
        GalteLixDependencies galteLixDependenciesParam) {
      initialize(playerFeatureModuleParam, vodFeatureModuleParam, evtedexFeatureModuleParam, playerDependenciesParam, galteLixDependenciesParam);
    }

    // Wires every binding; the ones wrapped in dagger.internal.DoubleCheck.provider are created once per component.
    private void initialize(final PlayerFeatureModule playerFeatureModuleParam,
        final VodFeatureModule vodFeatureModuleParam,
        final EvtedexFeatureModule evtedexFeatureModuleParam,
        final VodPlayerDependencies playerDependenciesParam,
        final GalteLixDependencies galteLixDependenciesParam) {
      // These Get providers must be assigned before the factories below, because each factory
      // create call captures the field's current value. Moving a line above the provider it reads
      // would hand that binding a null provider.
      this.vodAvailabilityProvider = new GetVodPreferencesProvider(playerDependenciesParam);
      this.vodRepositoryProvider = new GetVodRepositoryProvider(playerDependenciesParam);
      this.vodPlaybackGateProvider = new GetVodValidatorProvider(playerDependenciesParam);
      this.vodPlayerControlsProvider = new GetVodPlayerProvider(playerDependenciesParam);
      this.vodTimestampedProvider = new GetConfigProvider(playerDependenciesParam);
      this.schedulersProvider = new GetSchedulersProvider(playerDependenciesParam);
      // Wrapped in dagger.internal.DoubleCheck.provider, so one observer is shared by the subscriber and controller built
      // below rather than one each.
      this.playerStateObserverProvider = dagger.internal.DoubleCheck.provider(AdCacheFactory.create(playerFeatureModuleParam, vodRepositoryProvider, vodTimestampedProvider, schedulersProvider));
      // Receives the cached observer assigned just above, plus the gate, repository and schedulers
      // providers.
      this.playerStateSubscriberProvider = dagger.internal.DoubleCheck.provider(AdRequestFactory.create(playerFeatureModuleParam, playerStateObserverProvider, vodPlaybackGateProvider, vodRepositoryProvider, schedulersProvider));
      this.vodPlaybackListenerProvider = new GetAnalyticsGatewayProvider(playerDependenciesParam);
      // Listener built around the analytics gateway pass-through. It is cached, so the controller,
      // VodPlayerViewModel, ProgressViewModel and TvPlayerViewModel bindings share one instance.
      this.playerListenerProvider = dagger.internal.DoubleCheck.provider(AdSettingsFactory.create(playerFeatureModuleParam, vodPlaybackListenerProvider, schedulersProvider));
      this.contextProvider = new ContextProvider(playerDependenciesParam);
      this.locationHelperProvider = dagger.internal.DoubleCheck.provider(AdContextFactory.create(playerFeatureModuleParam, contextProvider));
      // The controller takes the module plus nine providers, including the cached observer,
      // subscriber, listener and location helper, so all of them must already be assigned by this
      // point.
      this.playerControllerProvider = dagger.internal.DoubleCheck.provider(AdServiceFactory.create(playerFeatureModuleParam, vodAvailabilityProvider, vodRepositoryProvider, vodPlaybackGateProvider, vodPlayerControlsProvider, playerStateObserverProvider, playerStateSubscriberProvider, playerListenerProvider, schedulersProvider, locationHelperProvider));
      this.adSessionProvider = dagger.internal.DoubleCheck.provider(AdSessionFactory.create(playerFeatureModuleParam, playerControllerProvider));
      this.vodPlayerControllerProvider = new GetVodControllerProvider(playerDependenciesParam);
      // View model bindings are not wrapped in DoubleCheck, so each lookup goes back to its
      // factory instead of a cached object.
      this.vodPlayerViewModelProvider = VodPlayerViewModelFactory.create(playerControllerProvider, adSessionProvider, vodPlayerControllerProvider, playerListenerProvider, locationHelperProvider, schedulersProvider);
      this.localizedStringProviderProvider = new GetStringProviderProvider(playerDependenciesParam);
      // Needs nothing but the module, yet it is cached so the progress view model binding always
      // gets the one announcer of this component.
      this.announcerProvider = dagger.internal.DoubleCheck.provider(AnnouncerFactory.create(playerFeatureModuleParam));
      this.progressViewModelProvider = ProgressViewModelFactory.create(playerControllerProvider, localizedStringProviderProvider, schedulersProvider, vodPlayerControllerProvider, playerListenerProvider, announcerProvider);
      this.adViewModelProvider = AdViewModelFactory.create(playerControllerProvider, localizedStringProviderProvider, vodPlayerControllerProvider, schedulersProvider);
      this.errorViewModelProvider = ErrorViewModelFactory.create(playerControllerProvider, vodPlayerControllerProvider, localizedStringProviderProvider, schedulersProvider);
      this.titlesViewModelProvider = TitlesViewModelFactory.create(playerControllerProvider, schedulersProvider);
      // The next three providers read from GalteLixDependencies instead of VodPlayerDependencies
      // and feed only the media track selector below.
      this.playerGalteLixProvider = new GetPlayerGalteLixProvider(galteLixDependenciesParam);
      this.galteLixStorageProvider = new GetPlayerGalteLixStorageProvider(galteLixDependenciesParam);
      this.captionsInfoProviderProvider = new GetPlayerGalteLixInfoProviderProvider(galteLixDependenciesParam);
      // Combines the GalteLix player, storage and info provider through the EvtedexFeatureModule
      // that build passes in.
      this.mediaTrackSelectorProvider = TileProvider.create(evtedexFeatureModuleParam, playerGalteLixProvider, galteLixStorageProvider, captionsInfoProviderProvider);
      this.subtitlesViewModelProvider = SubtitlesViewModelFactory.create(mediaTrackSelectorProvider, playerControllerProvider, vodPlayerControllerProvider, schedulersProvider);
      this.navViewModelProvider = NavViewModelFactory.create(playerControllerProvider, vodPlayerControllerProvider, schedulersProvider);
      // The loader and the use case two steps below take the same repository and schedulers but
      // are separate cached bindings. One feeds the end card view model and the other the playlist
      // view model.
      this.vodLoaderProvider = dagger.internal.DoubleCheck.provider(AdUnitFactory.create(playerFeatureModuleParam, vodRepositoryProvider, schedulersProvider));
      this.endCardViewModelProvider = EndCardViewModelFactory.create(playerControllerProvider, vodLoaderProvider, localizedStringProviderProvider, vodPlayerControllerProvider, schedulersProvider);
      this.vodUseCaseProvider = dagger.internal.DoubleCheck.provider(AdLoaderFactory.create(playerFeatureModuleParam, vodRepositoryProvider, schedulersProvider));
      this.playlistViewModelProvider = PlaylistViewModelFactory.create(vodUseCaseProvider, playerControllerProvider, localizedStringProviderProvider, vodPlayerControllerProvider, schedulersProvider);
      this.tvPlayerViewModelProvider = FiveDependencyFactory.create(playerControllerProvider, localizedStringProviderProvider, vodPlayerControllerProvider, schedulersProvider, playerListenerProvider);
      this.playerStateProvider = dagger.internal.DoubleCheck.provider(AdTrackerFactory.create(playerFeatureModuleParam, playerControllerProvider));
      this.actionsSourceProvider = new GetAnalyticsTrackerProvider(playerDependenciesParam);
      // Uses VodFeatureModule instead of PlayerFeatureModule, as does the VodPlayer binding on the
      // next line; both are given the cached player state provider.
      this.actionsHolderProvider = dagger.internal.DoubleCheck.provider(CacheServiceFactory.create(vodFeatureModuleParam, playerStateProvider, actionsSourceProvider, vodRepositoryProvider, schedulersProvider));
      this.vodPlayerProvider = dagger.internal.DoubleCheck.provider(AltServiceFactory.create(vodFeatureModuleParam, playerStateProvider, schedulersProvider));
      this.timeFormatterProvider = dagger.internal.DoubleCheck.provider(AdManagerFactory.create(playerFeatureModuleParam));
      // The analytics event source comes from getCloudPathWrapper and is used only by the TV
      // controls view model binding.
      this.analyticsEventSourceProvider = new GetCloudPathWrapperProvider(playerDependenciesParam);
      // The TV controls view model combines the controller with the actions holder, VodPlayer,
      // time formatter, schedulers and analytics source, all assigned earlier in this method.
      this.vodTvControlsViewModelProvider = SixDependencyFactory.create(playerControllerProvider, actionsHolderProvider, vodPlayerProvider, timeFormatterProvider, schedulersProvider, analyticsEventSourceProvider);
      // Depends only on the media track selector, so this binding never reaches the player
      // controller.
      this.galteLixViewModelProvider = AuthServiceFactory.create(mediaTrackSelectorProvider);
    }

    @Override
    public ViewModelFactory getViewModelFactory() {
      // Builds a new map and a new ViewModelFactory on each call. The providers inside are the
      // component's own fields, so cached bindings stay shared between factories returned by
      // repeated calls.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Each typed provider is cast to a raw Provider because Provider<VodPlayerViewModel> is not
      // a Provider<ViewModel> in Java generics. The expected size matches the thirteen entries,
      // and Guava's build throws IllegalArgumentException if a class key is added twice.
      // PlayerMessageViewModel gets its provider from PlayerMessageViewModelFactory.getInstance,
      // not from a component field.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(13).put(VodPlayerViewModel.class, (javax.inject.Provider) vodPlayerViewModelProvider).put(ProgressViewModel.class, (javax.inject.Provider) progressViewModelProvider).put(AdViewModel.class, (javax.inject.Provider) adViewModelProvider).put(ErrorViewModel.class, (javax.inject.Provider) errorViewModelProvider).put(PlayerMessageViewModel.class, (javax.inject.Provider) PlayerMessageViewModelFactory.getInstance()).put(TitlesViewModel.class, (javax.inject.Provider) titlesViewModelProvider).put(SubtitlesViewModel.class, (javax.inject.Provider) subtitlesViewModelProvider).put(NavViewModel.class, (javax.inject.Provider) navViewModelProvider).put(EndCardViewModel.class, (javax.inject.Provider) endCardViewModelProvider).put(PlaylistViewModel.class, (javax.inject.Provider) playlistViewModelProvider).put(TvPlayerViewModel.class, (javax.inject.Provider) tvPlayerViewModelProvider).put(VodTvControlsViewModel.class, (javax.inject.Provider) vodTvControlsViewModelProvider).put(GalteLixViewModel.class, (javax.inject.Provider) galteLixViewModelProvider).build();
    }

    /**
     * Each Get provider reads its dependency on every get call, never caching; the result goes
     * through dagger.internal.Preconditions.checkNotNullFromComponent first.
     */
    private static final class GetVodPreferencesProvider implements javax.inject.Provider<VodAvailability> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetVodPreferencesProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public VodAvailability get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(vodPlayerDependencies.getVodPreferences());
      }
    }

    /**
     * Passes getVodRepository through; the repository feeds the observer, subscriber, controller,
     * loader, use case and actions holder bindings.
     */
    private static final class GetVodRepositoryProvider implements javax.inject.Provider<VodRepository> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetVodRepositoryProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public VodRepository get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(vodPlayerDependencies.getVodRepository());
      }
    }

    /**
     * Exposes getVodValidator under the VodPlaybackGate type; only the subscriber and controller
     * bindings take it.
     */
    private static final class GetVodValidatorProvider implements javax.inject.Provider<VodPlaybackGate> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetVodValidatorProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public VodPlaybackGate get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(vodPlayerDependencies.getVodValidator());
      }
    }

    /**
     * Exposes getVodPlayer as VodPlayerControls, used only by the controller binding.
     */
    private static final class GetVodPlayerProvider implements javax.inject.Provider<VodPlayerControls> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetVodPlayerProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public VodPlayerControls get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(vodPlayerDependencies.getVodPlayer());
      }
    }

    /**
     * Exposes getConfig as VodTimestamped, used only by the player state observer binding.
     */
    private static final class GetConfigProvider implements javax.inject.Provider<VodTimestamped> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetConfigProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public VodTimestamped get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(vodPlayerDependencies.getConfig());
      }
    }

    private static final class GetSchedulersProvider implements javax.inject.Provider<Schedulers> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetSchedulersProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public Schedulers get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(vodPlayerDependencies.getSchedulers());
      }
    }

    /**
     * Exposes getAnalyticsGateway as VodPlaybackListener, used only by the cached player listener
     * binding.
     */
    private static final class GetAnalyticsGatewayProvider implements javax.inject.Provider<VodPlaybackListener> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetAnalyticsGatewayProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public VodPlaybackListener get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(vodPlayerDependencies.getAnalyticsGateway());
      }
    }

    /**
     * The Context from VodPlayerDependencies is used only by the location helper binding.
     */
    private static final class ContextProvider implements javax.inject.Provider<Context> {
      private final VodPlayerDependencies vodPlayerDependencies;

      ContextProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public Context get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(vodPlayerDependencies.getContext());
      }
    }

    /**
     * Exposes getVodController to the VodPlayerViewModel, progress, ad, error, subtitles, nav, end
     * card, playlist and TvPlayerViewModel bindings.
     */
    private static final class GetVodControllerProvider implements javax.inject.Provider<VodPlayerController> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetVodControllerProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public VodPlayerController get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(vodPlayerDependencies.getVodController());
      }
    }

    /**
     * Exposes getStringProvider; the progress, ad, error, end card, playlist and TvPlayerViewModel
     * bindings read their strings through it.
     */
    private static final class GetStringProviderProvider implements javax.inject.Provider<LocalizedStringProvider> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetStringProviderProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public LocalizedStringProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(vodPlayerDependencies.getStringProvider());
      }
    }

    /**
     * Reads from GalteLixDependencies; this provider and the next two supply only the media track
     * selector.
     */
    private static final class GetPlayerGalteLixProvider implements javax.inject.Provider<PlayerGalteLix2> {
      private final GalteLixDependencies galteLixDependencies;

      GetPlayerGalteLixProvider(GalteLixDependencies galteLixDependencies) {
        this.galteLixDependencies = galteLixDependencies;
      }

      @Override
      public PlayerGalteLix2 get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(galteLixDependencies.getPlayerGalteLix());
      }
    }

    private static final class GetPlayerGalteLixStorageProvider implements javax.inject.Provider<GalteLixStorage> {
      private final GalteLixDependencies galteLixDependencies;

      GetPlayerGalteLixStorageProvider(GalteLixDependencies galteLixDependencies) {
        this.galteLixDependencies = galteLixDependencies;
      }

      @Override
      public GalteLixStorage get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(galteLixDependencies.getPlayerGalteLixStorage());
      }
    }

    private static final class GetPlayerGalteLixInfoProviderProvider implements javax.inject.Provider<CaptionsInfoProvider> {
      private final GalteLixDependencies galteLixDependencies;

      GetPlayerGalteLixInfoProviderProvider(GalteLixDependencies galteLixDependencies) {
        this.galteLixDependencies = galteLixDependencies;
      }

      @Override
      public CaptionsInfoProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(galteLixDependencies.getPlayerGalteLixInfoProvider());
      }
    }

    /**
     * Exposes getAnalyticsTracker as ActionsSource, used only by the actions holder binding.
     */
    private static final class GetAnalyticsTrackerProvider implements javax.inject.Provider<ActionsSource> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetAnalyticsTrackerProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public ActionsSource get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(vodPlayerDependencies.getAnalyticsTracker());
      }
    }

    private static final class GetCloudPathWrapperProvider implements javax.inject.Provider<AnalyticsEventSource> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetCloudPathWrapperProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public AnalyticsEventSource get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(vodPlayerDependencies.getCloudPathWrapper());
      }
    }
  }
}
