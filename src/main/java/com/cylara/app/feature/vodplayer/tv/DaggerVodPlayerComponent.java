package com.cylara.app.feature.vodplayer.tv;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.vod.VodTimestamped;
import app.vod.player.ActionsHolder;
import app.vod.player.ActionsSource;
import app.vod.player.LifecycleListener;
import app.vod.player.LocationHelper;
import app.vod.player.PlayerController2;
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
import playerui.AdViewModelFactory;
import app.vod2.EndCardViewModel;
import playerui.EndCardViewModelFactory;
import app.vod2.ErrorViewModel;
import playerui.ErrorViewModelFactory;
import app.vod2.NavViewModel;
import playerui.NavViewModelFactory;
import app.vod2.PlayerMessageViewModel;
import playerui.PlayerMessageViewModelFactory;
import app.vod2.PlaylistViewModel;
import playerui.PlaylistViewModelFactory;
import app.vod2.ProgressViewModel;
import playerui.ProgressViewModelFactory;
import app.vod2.SubtitlesViewModel;
import playerui.SubtitlesViewModelFactory;
import app.vod2.TitlesViewModel;
import playerui.TitlesViewModelFactory;
import app.vod2.VodPlayerViewModel;
import playerui.VodPlayerViewModelFactory;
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
 * Component with two required dependency sets; every ViewModel it serves is built from the
 * providers wired in initialize.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerVodPlayerComponent {
  // Each call returns a fresh builder, so separate components never share scoped instances.
  public static VodPlayerComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements VodPlayerComponent.Builder {
    private VodPlayerDependencies playerDependencies;

    private GalteLixDependencies galteLixDependencies;

    private Builder() {
    }

    @Override
    public Builder setPlayerDependencies(VodPlayerDependencies playerDependencies) {
      // The argument passes through iu.h_2.b before being stored; calling the setter again
      // replaces the earlier value.
      this.playerDependencies = iu.h_2.b(playerDependencies);
      return this;
    }

    @Override
    public Builder setEvtedexDependencies(GalteLixDependencies galteLixDependencies) {
      this.galteLixDependencies = iu.h_2.b(galteLixDependencies);
      return this;
    }

    @Override
    public VodPlayerComponent build() {
      // Both dependency sets must have been set before build; iu.h_2.a is given the value and its
      // class for that check.
      iu.h_2.a(playerDependencies, VodPlayerDependencies.class);
      iu.h_2.a(galteLixDependencies, GalteLixDependencies.class);
      // The three modules are created here with no arguments, so callers supply only the two
      // dependency sets.
      return new VodPlayerComponentImpl(new PlayerFeatureModule(), new VodFeatureModule(), new EvtedexFeatureModule(), playerDependencies, galteLixDependencies);
    }
  }

  private static final class VodPlayerComponentImpl implements VodPlayerComponent {
    /**
     * Self reference kept alongside the providers; nothing in the shown code reads it.
     */
    private final VodPlayerComponentImpl vodPlayerComponentImpl = this;

    private vv.a_2<VodAvailability> vodAvailabilityProvider;

    private vv.a_2<VodRepository> vodRepositoryProvider;

    private vv.a_2<VodPlaybackGate> vodPlaybackGateProvider;

    private vv.a_2<VodPlayerControls> vodPlayerControlsProvider;

    private vv.a_2<VodTimestamped> vodTimestampedProvider;

    private vv.a_2<Schedulers> schedulersProvider;

    private vv.a_2<PlayerStateObserver> playerStateObserverProvider;

    private vv.a_2<PlayerStateSubscriber> playerStateSubscriberProvider;

    private vv.a_2<VodPlaybackListener> vodPlaybackListenerProvider;

    private vv.a_2<PlayerListener2> playerListenerProvider;

    private vv.a_2<Context> contextProvider;

    private vv.a_2<LocationHelper> locationHelperProvider;

    private vv.a_2<PlayerController2> playerControllerProvider;

    private vv.a_2<LifecycleListener> adSessionProvider;

    private vv.a_2<VodPlayerController> vodPlayerControllerProvider;

    private vv.a_2<VodPlayerViewModel> vodPlayerViewModelProvider;

    private vv.a_2<LocalizedStringProvider> localizedStringProviderProvider;

    private vv.a_2<Announcer> announcerProvider;

    private vv.a_2<ProgressViewModel> progressViewModelProvider;

    private vv.a_2<AdViewModel> adViewModelProvider;

    private vv.a_2<ErrorViewModel> errorViewModelProvider;

    private vv.a_2<TitlesViewModel> titlesViewModelProvider;

    private vv.a_2<PlayerGalteLix2> playerGalteLixProvider;

    private vv.a_2<GalteLixStorage> galteLixStorageProvider;

    private vv.a_2<CaptionsInfoProvider> captionsInfoProviderProvider;

    private vv.a_2<MediaTrackSelector> mediaTrackSelectorProvider;

    private vv.a_2<SubtitlesViewModel> subtitlesViewModelProvider;

    private vv.a_2<NavViewModel> navViewModelProvider;

    private vv.a_2<VodLoader> vodLoaderProvider;

    private vv.a_2<EndCardViewModel> endCardViewModelProvider;

    private vv.a_2<VodUseCase> vodUseCaseProvider;

    private vv.a_2<PlaylistViewModel> playlistViewModelProvider;

    private vv.a_2<TvPlayerViewModel> tvPlayerViewModelProvider;

    private vv.a_2<PlayerStateProvider> playerStateProvider;

    private vv.a_2<ActionsSource> actionsSourceProvider;

    private vv.a_2<ActionsHolder> actionsHolderProvider;

    private vv.a_2<VodPlayer> vodPlayerProvider;

    private vv.a_2<TimeFormatter> timeFormatterProvider;

    private vv.a_2<AnalyticsEventSource> analyticsEventSourceProvider;

    private vv.a_2<VodTvControlsViewModel> vodTvControlsViewModelProvider;

    private vv.a_2<GalteLixViewModel> galteLixViewModelProvider;

    /**
     * All providers are wired in the constructor, so a component is fully usable once build
     * returns.
     */
    private VodPlayerComponentImpl(PlayerFeatureModule playerFeatureModuleParam,
        VodFeatureModule vodFeatureModuleParam, EvtedexFeatureModule evtedexFeatureModuleParam,
        VodPlayerDependencies playerDependenciesParam,
        GalteLixDependencies galteLixDependenciesParam) {
      initialize(playerFeatureModuleParam, vodFeatureModuleParam, evtedexFeatureModuleParam, playerDependenciesParam, galteLixDependenciesParam);
    }

    // Wires every binding; the ones wrapped in iu.c_2.b are created once per component.
    private void initialize(final PlayerFeatureModule playerFeatureModuleParam,
        final VodFeatureModule vodFeatureModuleParam,
        final EvtedexFeatureModule evtedexFeatureModuleParam,
        final VodPlayerDependencies playerDependenciesParam,
        final GalteLixDependencies galteLixDependenciesParam) {
      // Order matters: each provider must be assigned before any later line passes it as an
      // argument, or that factory would capture null.
      this.vodAvailabilityProvider = new GetVodPreferencesProvider(playerDependenciesParam);
      this.vodRepositoryProvider = new GetVodRepositoryProvider(playerDependenciesParam);
      this.vodPlaybackGateProvider = new GetVodValidatorProvider(playerDependenciesParam);
      this.vodPlayerControlsProvider = new GetVodPlayerProvider(playerDependenciesParam);
      this.vodTimestampedProvider = new GetConfigProvider(playerDependenciesParam);
      this.schedulersProvider = new GetSchedulersProvider(playerDependenciesParam);
      // Wrapped in iu.c_2.b, so one observer is shared by the subscriber and controller built
      // below rather than one each.
      this.playerStateObserverProvider = iu.c_2.b(AdCacheFactory.create(playerFeatureModuleParam, vodRepositoryProvider, vodTimestampedProvider, schedulersProvider));
      this.playerStateSubscriberProvider = iu.c_2.b(AdRequestFactory.create(playerFeatureModuleParam, playerStateObserverProvider, vodPlaybackGateProvider, vodRepositoryProvider, schedulersProvider));
      this.vodPlaybackListenerProvider = new GetAnalyticsGatewayProvider(playerDependenciesParam);
      this.playerListenerProvider = iu.c_2.b(AdSettingsFactory.create(playerFeatureModuleParam, vodPlaybackListenerProvider, schedulersProvider));
      this.contextProvider = new ContextProvider(playerDependenciesParam);
      this.locationHelperProvider = iu.c_2.b(AdContextFactory.create(playerFeatureModuleParam, contextProvider));
      // The controller is scoped, so every ViewModel below that takes it sees the same player
      // controller instance.
      this.playerControllerProvider = iu.c_2.b(AdServiceFactory.create(playerFeatureModuleParam, vodAvailabilityProvider, vodRepositoryProvider, vodPlaybackGateProvider, vodPlayerControlsProvider, playerStateObserverProvider, playerStateSubscriberProvider, playerListenerProvider, schedulersProvider, locationHelperProvider));
      this.adSessionProvider = iu.c_2.b(AdSessionFactory.create(playerFeatureModuleParam, playerControllerProvider));
      this.vodPlayerControllerProvider = new GetVodControllerProvider(playerDependenciesParam);
      // ViewModel providers are left unwrapped, so each get yields a new ViewModel, while their
      // scoped inputs stay shared.
      this.vodPlayerViewModelProvider = VodPlayerViewModelFactory.create(playerControllerProvider, adSessionProvider, vodPlayerControllerProvider, playerListenerProvider, locationHelperProvider, schedulersProvider);
      this.localizedStringProviderProvider = new GetStringProviderProvider(playerDependenciesParam);
      this.announcerProvider = iu.c_2.b(AnnouncerFactory.create(playerFeatureModuleParam));
      this.progressViewModelProvider = ProgressViewModelFactory.create(playerControllerProvider, localizedStringProviderProvider, schedulersProvider, vodPlayerControllerProvider, playerListenerProvider, announcerProvider);
      this.adViewModelProvider = AdViewModelFactory.create(playerControllerProvider, localizedStringProviderProvider, vodPlayerControllerProvider, schedulersProvider);
      this.errorViewModelProvider = ErrorViewModelFactory.create(playerControllerProvider, vodPlayerControllerProvider, localizedStringProviderProvider, schedulersProvider);
      this.titlesViewModelProvider = TitlesViewModelFactory.create(playerControllerProvider, schedulersProvider);
      // The track changer pieces come from the second dependency set, not the player dependencies.
      this.playerGalteLixProvider = new GetPlayerGalteLixProvider(galteLixDependenciesParam);
      this.galteLixStorageProvider = new GetPlayerGalteLixStorageProvider(galteLixDependenciesParam);
      this.captionsInfoProviderProvider = new GetPlayerGalteLixInfoProviderProvider(galteLixDependenciesParam);
      // Unscoped, so each subtitles or track changer ViewModel gets its own selector built from
      // the shared track changer inputs.
      this.mediaTrackSelectorProvider = TileProvider.create(evtedexFeatureModuleParam, playerGalteLixProvider, galteLixStorageProvider, captionsInfoProviderProvider);
      this.subtitlesViewModelProvider = SubtitlesViewModelFactory.create(mediaTrackSelectorProvider, playerControllerProvider, vodPlayerControllerProvider, schedulersProvider);
      this.navViewModelProvider = NavViewModelFactory.create(playerControllerProvider, vodPlayerControllerProvider, schedulersProvider);
      this.vodLoaderProvider = iu.c_2.b(AdUnitFactory.create(playerFeatureModuleParam, vodRepositoryProvider, schedulersProvider));
      this.endCardViewModelProvider = EndCardViewModelFactory.create(playerControllerProvider, vodLoaderProvider, localizedStringProviderProvider, vodPlayerControllerProvider, schedulersProvider);
      this.vodUseCaseProvider = iu.c_2.b(AdLoaderFactory.create(playerFeatureModuleParam, vodRepositoryProvider, schedulersProvider));
      this.playlistViewModelProvider = PlaylistViewModelFactory.create(vodUseCaseProvider, playerControllerProvider, localizedStringProviderProvider, vodPlayerControllerProvider, schedulersProvider);
      this.tvPlayerViewModelProvider = FiveDependencyFactory.create(playerControllerProvider, localizedStringProviderProvider, vodPlayerControllerProvider, schedulersProvider, playerListenerProvider);
      // Scoped state provider; the actions holder and vod player below both read from this single
      // instance.
      this.playerStateProvider = iu.c_2.b(AdTrackerFactory.create(playerFeatureModuleParam, playerControllerProvider));
      this.actionsSourceProvider = new GetAnalyticsTrackerProvider(playerDependenciesParam);
      this.actionsHolderProvider = iu.c_2.b(CacheServiceFactory.create(vodFeatureModuleParam, playerStateProvider, actionsSourceProvider, vodRepositoryProvider, schedulersProvider));
      this.vodPlayerProvider = iu.c_2.b(AltServiceFactory.create(vodFeatureModuleParam, playerStateProvider, schedulersProvider));
      this.timeFormatterProvider = iu.c_2.b(AdManagerFactory.create(playerFeatureModuleParam));
      this.analyticsEventSourceProvider = new GetCloudPathWrapperProvider(playerDependenciesParam);
      this.vodTvControlsViewModelProvider = SixDependencyFactory.create(playerControllerProvider, actionsHolderProvider, vodPlayerProvider, timeFormatterProvider, schedulersProvider, analyticsEventSourceProvider);
      // Last binding; it needs the selector built further up.
      this.galteLixViewModelProvider = AuthServiceFactory.create(mediaTrackSelectorProvider);
    }

    @Override
    public ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, vv.a_2<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // Expected size 13 equals the number of entries put; a key added twice would make build
      // throw. Casts drop the element type so one map can hold every ViewModel provider.
      return ImmutableMap.<Class<? extends ViewModel>, vv.a_2<ViewModel>>builderWithExpectedSize(13).put(VodPlayerViewModel.class, (vv.a_2) vodPlayerViewModelProvider).put(ProgressViewModel.class, (vv.a_2) progressViewModelProvider).put(AdViewModel.class, (vv.a_2) adViewModelProvider).put(ErrorViewModel.class, (vv.a_2) errorViewModelProvider).put(PlayerMessageViewModel.class, (vv.a_2) PlayerMessageViewModelFactory.getInstance()).put(TitlesViewModel.class, (vv.a_2) titlesViewModelProvider).put(SubtitlesViewModel.class, (vv.a_2) subtitlesViewModelProvider).put(NavViewModel.class, (vv.a_2) navViewModelProvider).put(EndCardViewModel.class, (vv.a_2) endCardViewModelProvider).put(PlaylistViewModel.class, (vv.a_2) playlistViewModelProvider).put(TvPlayerViewModel.class, (vv.a_2) tvPlayerViewModelProvider).put(VodTvControlsViewModel.class, (vv.a_2) vodTvControlsViewModelProvider).put(GalteLixViewModel.class, (vv.a_2) galteLixViewModelProvider).build();
    }

    /**
     * Each Get provider reads its dependency on every get call, never caching; the result goes
     * through iu.h_2.e first.
     */
    private static final class GetVodPreferencesProvider implements vv.a_2<VodAvailability> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetVodPreferencesProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public VodAvailability get() {
        return iu.h_2.e(vodPlayerDependencies.getVodPreferences());
      }
    }

    private static final class GetVodRepositoryProvider implements vv.a_2<VodRepository> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetVodRepositoryProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public VodRepository get() {
        return iu.h_2.e(vodPlayerDependencies.getVodRepository());
      }
    }

    private static final class GetVodValidatorProvider implements vv.a_2<VodPlaybackGate> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetVodValidatorProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public VodPlaybackGate get() {
        return iu.h_2.e(vodPlayerDependencies.getVodValidator());
      }
    }

    private static final class GetVodPlayerProvider implements vv.a_2<VodPlayerControls> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetVodPlayerProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public VodPlayerControls get() {
        return iu.h_2.e(vodPlayerDependencies.getVodPlayer());
      }
    }

    private static final class GetConfigProvider implements vv.a_2<VodTimestamped> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetConfigProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public VodTimestamped get() {
        return iu.h_2.e(vodPlayerDependencies.getConfig());
      }
    }

    private static final class GetSchedulersProvider implements vv.a_2<Schedulers> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetSchedulersProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public Schedulers get() {
        return iu.h_2.e(vodPlayerDependencies.getSchedulers());
      }
    }

    private static final class GetAnalyticsGatewayProvider implements vv.a_2<VodPlaybackListener> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetAnalyticsGatewayProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public VodPlaybackListener get() {
        return iu.h_2.e(vodPlayerDependencies.getAnalyticsGateway());
      }
    }

    private static final class ContextProvider implements vv.a_2<Context> {
      private final VodPlayerDependencies vodPlayerDependencies;

      ContextProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public Context get() {
        return iu.h_2.e(vodPlayerDependencies.getContext());
      }
    }

    private static final class GetVodControllerProvider implements vv.a_2<VodPlayerController> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetVodControllerProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public VodPlayerController get() {
        return iu.h_2.e(vodPlayerDependencies.getVodController());
      }
    }

    private static final class GetStringProviderProvider implements vv.a_2<LocalizedStringProvider> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetStringProviderProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public LocalizedStringProvider get() {
        return iu.h_2.e(vodPlayerDependencies.getStringProvider());
      }
    }

    private static final class GetPlayerGalteLixProvider implements vv.a_2<PlayerGalteLix2> {
      private final GalteLixDependencies galteLixDependencies;

      GetPlayerGalteLixProvider(GalteLixDependencies galteLixDependencies) {
        this.galteLixDependencies = galteLixDependencies;
      }

      @Override
      public PlayerGalteLix2 get() {
        return iu.h_2.e(galteLixDependencies.getPlayerGalteLix());
      }
    }

    private static final class GetPlayerGalteLixStorageProvider implements vv.a_2<GalteLixStorage> {
      private final GalteLixDependencies galteLixDependencies;

      GetPlayerGalteLixStorageProvider(GalteLixDependencies galteLixDependencies) {
        this.galteLixDependencies = galteLixDependencies;
      }

      @Override
      public GalteLixStorage get() {
        return iu.h_2.e(galteLixDependencies.getPlayerGalteLixStorage());
      }
    }

    private static final class GetPlayerGalteLixInfoProviderProvider implements vv.a_2<CaptionsInfoProvider> {
      private final GalteLixDependencies galteLixDependencies;

      GetPlayerGalteLixInfoProviderProvider(GalteLixDependencies galteLixDependencies) {
        this.galteLixDependencies = galteLixDependencies;
      }

      @Override
      public CaptionsInfoProvider get() {
        return iu.h_2.e(galteLixDependencies.getPlayerGalteLixInfoProvider());
      }
    }

    private static final class GetAnalyticsTrackerProvider implements vv.a_2<ActionsSource> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetAnalyticsTrackerProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public ActionsSource get() {
        return iu.h_2.e(vodPlayerDependencies.getAnalyticsTracker());
      }
    }

    private static final class GetCloudPathWrapperProvider implements vv.a_2<AnalyticsEventSource> {
      private final VodPlayerDependencies vodPlayerDependencies;

      GetCloudPathWrapperProvider(VodPlayerDependencies vodPlayerDependencies) {
        this.vodPlayerDependencies = vodPlayerDependencies;
      }

      @Override
      public AnalyticsEventSource get() {
        return iu.h_2.e(vodPlayerDependencies.getCloudPathWrapper());
      }
    }
  }
}
