/*
 * Builds the app's object graph by hand. builder() collects the Application, and build() creates
 * the root component, whose initialize() wires each root provider once; most are memoized with
 * DoubleCheck, so every get() returns one shared instance. NBCTVApplication is then injected with
 * three things: a dispatching injector over a class-to-factory map, the ordered set of startup
 * initializers and a lazy DependencyProvider. When an activity or fragment is injected, the
 * dispatching injector picks a factory by the instance's class, and that factory builds a small
 * subcomponent reading the root providers, so event sources, coordinator and playback controls are
 * shared across screens. Feature components read their dependency objects from the
 * DependencyProvider, which builds them on request from the same root providers.
 */
package app.di3;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.cylara.commonui.components.base.activity.BaseBindingActivity_MembersInjector;
import com.cylara.commonui.components.ui.main.analytics.MainAnalyticsImpl;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.components.ui.main.router.MainRouterImpl;
import com.cylara.commonui.components.utils.ProviderViewModelFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.analytics.NetworkNotIncludedAnalyticsImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.interactor.NetworkNotIncludedInteractorImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.router.NetworkNotIncludedRouterImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.view.NetworkNotIncludedActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject.OutOfPackageNbcAuthModule;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject.OutOfPackageNbcAuthModule_ProvideDataFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject.OutOfPackageNbcAuthModule_ProvideInteractorFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject.OutOfPackageNbcAuthModule_ProvideMainAnalyticsFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject.OutOfPackageNbcAuthModule_ProvideRouterFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject.OutOfPackageNbcAuthModule_ProvideViewModelFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view.OutOfPackageNbcAuthActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject.OutOfPackageNoCreditsModule;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject.OutOfPackageNoCreditsModule_ProvideDataFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject.OutOfPackageNoCreditsModule_ProvideInteractorFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject.OutOfPackageNoCreditsModule_ProvideMainAnalyticsFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject.OutOfPackageNoCreditsModule_ProvideRouterFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject.OutOfPackageNoCreditsModule_ProvideViewModelFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.view.OutOfPackageNoCreditsActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;
import com.cylara.nbctvapp.ui.moviedetails.view.MovieDetailsActivity;
import com.cylara.commonui.components.base.fragment.BaseBindingFragment;
import com.cylara.commonui.components.ui.onboarding.analytics.OnboardingAnalyticsImpl;
import com.cylara.commonui.components.ui.onboarding.announcer.OnboardingAnnouncerImpl;
import com.cylara.commonui.components.ui.onboarding.interactor.OnboardingInteractorImpl;
import com.cylara.commonui.components.ui.onboarding.router.OnboardingExitFragment;
import com.cylara.commonui.components.ui.onboarding.router.OnboardingRouterImpl;
import com.cylara.commonui.components.ui.onboarding.view.OnboardActivity;
import com.cylara.commonui.components.ui.onboarding.view.OnboardingCategoriesFragment;
import com.cylara.commonui.components.ui.onboarding.view.OnboardingFavoritesFragment;
import com.cylara.commonui.components.ui.onboarding.view.OnboardingIdentityFragment;
import com.cylara.commonui.components.ui.onboarding.view.OnboardingIdentitySuccessFragment;
import com.cylara.commonui.components.ui.onboarding.view.OnboardingMvpdFragment;
import com.cylara.commonui.components.ui.onboarding.view.OnboardingMvpdSuccessFragment;
import com.cylara.commonui.components.ui.onboarding.view.OnboardingSuccessFragment;
import com.cylara.commonui.components.ui.onboarding.view.OnboardingWelcomeFragment;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.moviedetails.di.MovieDetailsModule;
import app.moviedetails.di.MovieDetailsModule_ProvideAnalyticsFactory;
import app.moviedetails.di.MovieDetailsModule_ProvideControllerFactory;
import app.moviedetails.di.MovieDetailsModule_ProvidePresenterFactory;
import app.moviedetails.di.MovieDetailsModule_ProvideRouterFactory;
import app.moviedetails.di.MovieDetailsModule_ProvideUrlAliasFactory;
import moviedetails.MovieDetailsController;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.inject.OutOfPackageUseCreditModule;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.inject.OutOfPackageUseCreditModule_ProvideDataFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.inject.OutOfPackageUseCreditModule_ProvideInteractorFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.inject.OutOfPackageUseCreditModule_ProvideMainAnalyticsFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.inject.OutOfPackageUseCreditModule_ProvideRouterFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.inject.OutOfPackageUseCreditModule_ProvideViewModelFactory;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.view.OutOfPackageUseCreditActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel;
import com.cylara.commonui.components.ui.splash.SplashScreen_MembersInjector;
import com.cylara.nbctvapp.ApplicationInjector;
import com.cylara.nbctvapp.NBCTVApplication;
import com.cylara.nbctvapp.activity.SplashScreen;
import com.cylara.nbctvapp.inject.SplashScreenSubcomponent;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.cylara.nbctvapp.ui.main.view.MainActivity_MembersInjector;
import com.cylara.nbctvapp.ui.main.viewmodel.MainViewModel2;

import activity.Dependencies;
import activity.DependencyProvider;

import app.auth.guard.Initializer;
import app.auth.guard.ListenerSetFactory;
import app.config.ConfigApiFactory;
import app.config.ConfigManagerImplFactory;
import app.config.ConfigModule;
import app.config.ConfigRepository;
import app.config.ConfigRepositoryFactory;
import app.config.ConfigSourceFactory;
import app.config.ConfigStoreImplFactory;
import app.config.ConverterFactoryFactory;
import app.config.GsonFactory;
import app.config.SelectedPathFactory;
import app.config2.EnvironmentConfigInitializer;
import app.deeplink.BranchDeepLinkAppInitializer;
import app.deeplink.BranchDeepLinkManager;
import app.di7.AppConfigDataFactory;
import app.di7.AppModule;
import app.di7.AppResourcesFactory;
import app.di7.AuthManagerFactory;
import app.di7.ContextFactory;
import app.di7.PreferencesFactory;
import app.di7.ResourcesFactory;
import app.di7.SettingsFactory;
import app.di7.TrackerFactory;
import app.dralerel.MenuEventSource;
import app.home.JsonApiAppInitializer;
import app.home.ResourceManagerAppInitializer;
import app.startup.LaunchDarklyStartupInitializer;
import app.startup2.AppInitializer;

import initializer.ChromecastFactory;
import initializer.LaunchDarklyInitializer;
import initializer.MParticleInitializer;
import initializer.ManagerFactory;
import initializer.ProviderFactory;
import initializer.ServiceFactory;

import app.cast.ChromecastDataFactory;
import app.cast.ChromecastDataProvider;
import analytics.ViewAllAnalytics;
import app.factory.ResizerFactory;
import app.factory.ViewAllViewModel;
import app.factory2.PlayerInputProvider;
import app.factory2.ViewAllProviderFactory;
import app.factory2.ViewAllTVFragmentSubcomponent;
import app.showhome.ShowHomeComponent;
import app.showhome.di.CacheFactory;
import app.showhome.di.ClientFactory;
import app.showhome.di.ReporterFactory;
import com.cylara.showhome.tv.ShowHomeTVFeatureActivity;
import app.favorites.ViewAllRepository;
import app.gradient.GradientBackgroundViewModel;
import app.viewall.injection.ViewAllTVFragmentInjector;
import com.cylara.app.feature.viewall.tv.view.ViewAllTVFragment;
import gardatix.coordinator.EmptyCoordinator;

import app.core.manager.StringResolver;
import app.config2.EnvConfig;
import app.config5.DeviceType;
import app.di7.CacheManagerFactory;
import app.di7.CacheStoreFactory;
import app.di7.OfflineFactory;
import app.di7.SchedulerProviderFactory;
import app.di7.SessionStoreFactory;
import app.allshows.AllShowsViewModel;
import app.deeplink.DeepLinkData;
import app.showhome.analytics.ShowAnalytics;
import app.shows.di.ShowsAppDataProvider;
import app.shows.di.ShowsDeepLinkProvider;
import app.shows.di.ShowsFragmentSubcomponent;
import app.shows.di.ShowsModule;
import app.shows.di.ShowsPresenterProvider;
import app.shows.di.ShowsRepositoryProvider;
import app.shows.di.ShowsTrackerProvider;
import app.shows.di.ShowsViewModelFactoryProvider;
import com.cylara.nbctvapp.ui.shows.view.ShowsFragment;
import app.networks.di.BrandFactory;
import app.networks.di.NetworksAnalyticsFactory;
import app.networks.di.NetworksFragmentSubcomponent;
import app.networks.di.NetworksInteractorFactory;
import app.networks.di.NetworksModule;
import app.networks.di.NetworksPresenterFactory;
import app.networks.di.NetworksRouterFactory;
import app.networks.di.NetworksViewModelFactory;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;
import com.cylara.nbctvapp.ui.networks.view.NetworksFragment;
import networks.NetworksViewModel2;
import app.brivetec.BrandIdentifierFactory;
import app.brivetec.BrandTitleFactory;
import app.brivetec.BriveTecAnalyticsFactory;
import app.brivetec.BriveTecInteractorFactory;
import app.brivetec.BriveTecModule;
import app.brivetec.BriveTecPresenterFactory;
import app.brivetec.BriveTecRouterFactory;
import app.brivetec.BriveTecTrackerFactory;
import app.brivetec.BriveTecTvSubcomponent;
import app.brivetec.TvFlagFactory;
import app.zaldavan.BriveTecViewModel;
import com.cylara.commonui.components.ui.brands.analytics.BriveTecAnalytics;
import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment;
import app.navigation3.MoreNavigatorImpl;
import com.cylara.commonui.components.ui.settings.analytics.SettingsAnalyticsImpl;
import com.cylara.commonui.components.ui.settings.interactor.SettingsInteractorImpl;
import com.cylara.nbctvapp.ui.settings.SettingsFragment;
import com.cylara.nbctvapp.ui.settings.SettingsViewModel2;
import com.cylara.nbctvapp.ui.about.di.AboutFragmentSubcomponent;
import com.cylara.nbctvapp.ui.about.view.AboutFragment;
import com.cylara.nbctvapp.ui.faq_contactUs.view.FAQContactUsFragment;
import com.cylara.nbctvapp.ui.myprofile.view.MyProfileFragment;
import com.cylara.nbctvapp.ui.language.view.LanguageFragment;
import app.language.LanguagePresenter;
import app.language.di.LanguageFragmentSubcomponent;
import app.language.di.LanguageModule;
import app.config5.ResourceProvider;
import app.di4.FaqContactUsSubcomponent;
import app.providers2.MyProfileFragmentSubcomponent;
import app.providers2.ProviderModule;
import settings.SettingsItemViewModel;
import app.ui.info.AppInfoViewModel;
import app.player.controller.PlayerControllerPool;
import app.playback3.PlaybackControls;
import app.playback3.PlaybackPresenterFactory;
import app.prefs.UserPrefsStore;
import app.storage.json.JsonConfigStore;
import com.cylara.commonui.components.base.fragment.FragmentViewModelInjector;
import data.api.ApiHelperImpl;
import data.api.BffGraphqlService;
import data.api.FavoriteApi;
import data.api.IdmApi;
import gardatix.coordinator.Coordinator;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import scheduling.Schedulers;

import app.dralerel.MenuNavigationState;
import app.home.factory.HomeAnalyticsFactory;
import app.home.factory.HomeEventFactory;
import app.home.factory.HomeFragmentKeyFactory;
import app.home.factory.HomeFragmentSubcomponent;
import app.home.factory.HomeFragmentUrlFactory;
import app.home.factory.HomeInteractorFactory;
import app.home.factory.HomeModule;
import app.home.factory.HomePageTypeFactory;
import app.home.factory.HomeRouterFactory;
import app.home.factory.HomeViewModelFactory;
import app.home.factory.MockPageProviderFactory;
import app.playback.PlaybackProgressTracker;
import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProvider;
import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;
import com.cylara.commonui.components.ui.home.helper.HomePageType;
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor;
import com.cylara.commonui.components.ui.home.router.HomeRouter;
import com.cylara.nbctvapp.ui.home.view.HomeFragment;
import com.cylara.nbctvapp.ui.home.view.HomeFragmentSetters;
import home.HomeViewModel;
import app.search.SearchResultsViewModel;
import app.search.di.SearchModule;
import app.search.di.SearchModule_ProvideAnalyticsFactory;
import app.search.di.SearchModule_ProvideHelperFactory;
import app.search.di.SearchModule_ProvideInteractorFactory;
import app.search.di.SearchModule_ProvidePresenterFactory;
import app.search.di.SearchModule_ProvideRouterFactory;
import app.search.di.TVSearchFragmentSubcomponent;
import com.cylara.nbctvapp.ui.search.view.TVSearchFragment;
import app.evtedex.EvtedexFeatureDepModule;
import app.component.EvtedexFeatureModule;
import app.liveplayer.di.AdPlaybackCallbackFactory;
import app.liveplayer.di.AppConfigFactory;
import app.liveplayer.di.CallbacksHandlerFactory;
import app.liveplayer.di.ContentLoadHandlerFactory;
import app.liveplayer.di.ContentPlaybackCallbackFactory;
import app.liveplayer.di.ContentTypeFactory;
import app.liveplayer.di.DeepLinkPart2Factory;
import app.liveplayer.di.DeepLinkPart3Factory;
import app.liveplayer.di.EventsSubjectFactory;
import app.liveplayer.di.GuideEventsSubjectFactory;
import app.liveplayer.di.LivePidFactory;
import app.liveplayer.di.LivePlayerControllerFactory;
import app.liveplayer.di.LivePlayerDataFactory;
import app.liveplayer.di.LivePlayerFragmentSubcomponent;
import app.liveplayer.di.LivePlayerInteractorFactory;
import app.liveplayer.di.LivePlayerModule;
import app.liveplayer.di.LivePlayerRouterFactory;
import app.liveplayer.di.LivePrineNixFactory;
import app.liveplayer.di.NextProgramItemFinderFactory;
import app.liveplayer.di.NotificationFactory;
import app.liveplayer.di.OnAirBrandFactory;
import app.liveplayer.di.ShelfMachineNameFactory;
import app.liveplayer.di.StatusEventHandlerFactory;
import app.liveplayer.di.StillWatchingManagerFactory;
import app.liveplayer.di.StreamHelperFactory;
import app.liveplayer.di.WindowAuthHandlerFactory;
import auth.config.MediaTrackSelector;
import com.cylara.cloudpathwrapper.AnalyticsEventSourceImpl;
import com.cylara.cloudpathwrapper.VideoLauncher;
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix;
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNixImpl_Factory;
import com.cylara.commonui.components.ui.player.live.callback.AdPlaybackEventHandler_Factory;
import com.cylara.commonui.components.ui.player.live.callback.ContentPlaybackEventHandler_Factory;
import com.cylara.commonui.components.ui.player.live.callback.LivePlayerCallbacksHandler;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractor;
import com.cylara.commonui.components.ui.player.live.router.LivePlayerRouter;
import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;
import livetv.TvLivePlayerViewModel;
import player.track.CaptionsInfoProvider;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The root of the dagger-android graph, written in the style of the generated components: builder()
 * takes the Application, build() wires the providers once, and inject() fills what
 * {@link NBCTVApplication} and its base read (the android injector, appInitializers and the
 * dependency provider). Activities reach their own subcomponents through the dispatching injector.
 */
public final class AppComponentFactories {
  /**
   * Only builder() creates components.
   */
  private AppComponentFactories() {
  }

  /**
   * Each call returns a fresh Builder; application(...) must be called on it before build().
   */
  public static NBCTVApplicationComponent.NBCTVApplicationComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder implements NBCTVApplicationComponent.NBCTVApplicationComponentBuilder {
    /**
     * Set by application(); build() refuses to run while it is still null.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null at once with a NullPointerException rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public NBCTVApplicationComponent build() {
      // Throws IllegalStateException when application(...) was never called, so a half-configured
      // graph is never created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() gets its own pair of modules; the component keeps them and every later
      // provider call goes through them.
      return new NBCTVApplicationComponentImpl(new AppModule(), new ConfigModule(), application);
    }
  }

  private static final class NBCTVApplicationComponentImpl implements NBCTVApplicationComponent {
    /**
     * Alias of this for the anonymous DependencyProvider below, where a bare this would mean the
     * anonymous class; its fallback branch returns the root component through it.
     */
    private final NBCTVApplicationComponentImpl appComponent = this;

    private final AppModule appModule;

    private final ConfigModule configModule;

    private final Application application;

    /**
     * Providers are assigned once in initialize() and never reassigned. The lambdas read other
     * provider fields only when get() runs, so a provider may refer to one assigned after it.
     */
    private Provider<Context> contextProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<SharedPreferences> preferencesProvider;

    private Provider<OkHttpClient> httpClientProvider;

    private Provider<Gson> gsonProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<KeyDownPressedEvent> keyDownPressedEventProvider;

    private Provider<GradientBackgroundEvent> gradientBackgroundEventProvider;

    private Provider<MenuEventSource> menuEventSourceProvider;

    /**
     * Each get() on these factory providers returns a new factory object; the factories hold only
     * a reference to this component, and the class-to-factory map wraps them by screen class.
     */
    private Provider<SplashScreenSubcomponent.Builder> splashScreenSubcomponentFactoryProvider;

    private Provider<MainActivitySubcomponent.MainActivitySubcomponentBuilder> mainActivitySubcomponentFactoryProvider;

    private Provider<ViewAllTVFragmentSubcomponent.Builder> viewAllTVFragmentSubcomponentFactoryProvider;

    /**
     * Built on its first get(), through the Lazy made in injectNBCTVApplication, then reused; it
     * hands out feature dependency objects keyed by class.
     */
    private Provider<DependencyProvider> dependencyProvider;

    private Provider<Application> applicationProvider;

    private Provider<Schedulers> schedulersProvider;

    /**
     * Memoized, so every screen, feature and out-of-package activity that reads it shares one BFF
     * data manager for the component's life.
     */
    private Provider<PlaybackControls> playbackControlsProvider;

    private Provider<PlayerControllerPool> playerControllerPoolProvider;

    private Provider<Coordinator> coordinatorProvider;

    private Provider<ShowsFragmentSubcomponent.Builder> showsFragmentSubcomponentFactoryProvider;

    private Provider<HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentFactoryProvider;


    private Provider<NetworksFragmentSubcomponent.Builder> networksFragmentSubcomponentFactoryProvider;

    private Provider<BriveTecTvSubcomponent.Builder> briveTecTvSubcomponentFactoryProvider;

    private Provider<SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder> settingsFragmentSubcomponentFactoryProvider;

    private Provider<AboutFragmentSubcomponent.Builder> aboutFragmentSubcomponentFactoryProvider;

    private Provider<FaqContactUsSubcomponent.Builder> faqContactUsSubcomponentFactoryProvider;

    private Provider<MyProfileFragmentSubcomponent.Builder> myProfileFragmentSubcomponentFactoryProvider;

    private Provider<LanguageFragmentSubcomponent.Builder> languageFragmentSubcomponentFactoryProvider;

    private Provider<TVSearchFragmentSubcomponent.TVSearchFragmentSubcomponentBuilder> tVSearchFragmentSubcomponentFactoryProvider;

    private Provider<LivePlayerFragmentSubcomponent.Builder> livePlayerFragmentSubcomponentFactoryProvider;

    private Provider<ShowHomeTVFeatureActivitySubcomponent.ShowHomeTVFeatureActivitySubcomponentBuilder> showHomeTVFeatureActivitySubcomponentFactoryProvider;

    /**
     * initialize() must run before the component is returned: the subcomponent factories and
     * inject() read the provider fields, which are null until then.
     */
    private NBCTVApplicationComponentImpl(AppModule appModule, ConfigModule configModule,
        Application application) {
      this.appModule = appModule;
      this.configModule = configModule;
      this.application = application;
      initialize();
    }

    private void initialize() {
      // Memoized, so every collaborator sees the same Context; resources and preferences are
      // derived from it on their first get().
      this.contextProvider = DoubleCheck.provider((Provider<Context>) () -> ContextFactory.provideInstance(appModule, application));
      // Not memoized: each get() asks ResourcesFactory again with the shared Context.
      this.resourcesProvider = () -> ResourcesFactory.provideInstance(appModule, contextProvider.get());
      this.preferencesProvider = DoubleCheck.provider((Provider<SharedPreferences>) () -> PreferencesFactory.provideInstance(appModule, contextProvider.get()));
      // One OkHttpClient for the app: the config API, the BFF Retrofit, the VOD module and the
      // LaunchDarkly startup all pull it from here, so they share one client instance.
      this.httpClientProvider = DoubleCheck.provider((Provider<OkHttpClient>) () -> new OkHttpClient.Builder().build());
      this.gsonProvider = DoubleCheck.provider((Provider<Gson>) () -> GsonFactory.proxyProvideGson(configModule));
      // Built at most once by configRepository(), the first time a reader such as the splash
      // screen's inject() asks for it.
      this.configRepositoryProvider = DoubleCheck.provider((Provider<ConfigRepository>) this::configRepository);
      // These three event sources are app-wide singletons; sharing them lets MainActivity, its
      // fragments and their view models hold the same key, menu and gradient streams.
      this.keyDownPressedEventProvider = DoubleCheck.provider((Provider<KeyDownPressedEvent>) KeyDownPressedEvent::new);
      this.gradientBackgroundEventProvider = DoubleCheck.provider((Provider<GradientBackgroundEvent>) GradientBackgroundEvent::new);
      this.menuEventSourceProvider = DoubleCheck.provider((Provider<MenuEventSource>) MenuEventSource::new);
      // Method references to the inner factory constructors: each get() yields a new factory,
      // which is enough because the factories keep no per-call state.
      this.splashScreenSubcomponentFactoryProvider = SplashScreenSubcomponentFactory::new;
      this.mainActivitySubcomponentFactoryProvider = MainActivitySubcomponentFactory::new;
      this.viewAllTVFragmentSubcomponentFactoryProvider = ViewAllTVFragmentSubcomponentFactory::new;
      // Exposes the already built Application as a Provider for the feature factories that take
      // one; InstanceFactory rejects null.
      this.applicationProvider = InstanceFactory.create(application);
      // Whether schedulers are memoized is up to SchedulerProviderFactory; every reader below goes
      // through this provider.
      this.schedulersProvider = SchedulerProviderFactory.create(appModule);
      // Built on first use: the BFF base URL is the loaded config's, which the splash has set by then.
      this.playbackControlsProvider = DoubleCheck.provider((Provider<PlaybackControls>) this::playbackControls);
      // One player controller pool for the app, built over a cache store on the shared Context;
      // the coordinator and the show home dependencies both read this instance.
      this.playerControllerPoolProvider = DoubleCheck.provider((Provider<PlayerControllerPool>) () ->
          CacheManagerFactory.provideInstance(CacheStoreFactory.provideInstance(contextProvider.get())));
      // The coordinator needs the player pool, so its first get() also builds the pool if nothing
      // has yet; it also takes the environment settings.
      this.coordinatorProvider = DoubleCheck.provider((Provider<Coordinator>) () -> OfflineFactory.provideInstance(
          contextProvider.get(), SettingsFactory.provideInstance(appModule), playerControllerPoolProvider.get()));
      this.showsFragmentSubcomponentFactoryProvider = ShowsFragmentSubcomponentFactory::new;
      this.homeFragmentSubcomponentFactoryProvider = HomeFragmentSubcomponentFactory::new;
      this.networksFragmentSubcomponentFactoryProvider = NetworksFragmentSubcomponentFactory::new;
      this.briveTecTvSubcomponentFactoryProvider = BriveTecTvSubcomponentFactory::new;
      this.settingsFragmentSubcomponentFactoryProvider = SettingsFragmentSubcomponentFactory::new;
      this.aboutFragmentSubcomponentFactoryProvider = AboutFragmentSubcomponentFactory::new;
      this.faqContactUsSubcomponentFactoryProvider = FaqContactUsSubcomponentFactory::new;
      this.myProfileFragmentSubcomponentFactoryProvider = MyProfileFragmentSubcomponentFactory::new;
      this.languageFragmentSubcomponentFactoryProvider = LanguageFragmentSubcomponentFactory::new;
      this.tVSearchFragmentSubcomponentFactoryProvider = TVSearchFragmentSubcomponentFactory::new;
      this.livePlayerFragmentSubcomponentFactoryProvider = LivePlayerFragmentSubcomponentFactory::new;
      this.showHomeTVFeatureActivitySubcomponentFactoryProvider = ShowHomeTVFeatureActivitySubcomponentFactory::new;
      // Memoized, so one anonymous DependencyProvider serves every request; each getDependencies
      // call still builds a new object for the listed classes.
      this.dependencyProvider = DoubleCheck.provider((Provider<DependencyProvider>) () -> new DependencyProvider() {
        @Override
        public <T extends Dependencies> T getDependencies(Class<T> dependenciesClass) {
          // The root graph itself is the holder of the feature dependencies it implements; the show
          // home's are built by its modules.
          if (dependenciesClass == tv.host.ShelfHost.class) {
            // Matching is by exact Class identity, tested in this order; a request for a subtype
            // or supertype of these classes falls through to the last branch.
            return dependenciesClass.cast(shelfHost());
          }
          if (dependenciesClass == ShowHomeComponent.class) {
            return dependenciesClass.cast(showHomeComponent());
          }
          if (dependenciesClass == app.resources18.VodPlayerDependencies.class) {
            return dependenciesClass.cast(vodPlayerDependencies());
          }
          if (dependenciesClass == app.component.GalteLixDependencies.class) {
            return dependenciesClass.cast(galteLixDependencies());
          }
          if (dependenciesClass == com.cylara.commonui.components.ui.peacock.PeacockFeatureDependencies.class) {
            return dependenciesClass.cast(peacockFeatureDependencies());
          }
          // Any other dependencies interface must be implemented by the root component itself;
          // Class.cast throws ClassCastException when it is not.
          return dependenciesClass.cast(appComponent);
        }
      });
    }

    /**
     * The end card's dependencies (its component, app/di5, reads them through the dependency provider): its
     * resources, analytics and announcer as di/module builds them.
     */
    private tv.host.ShelfHost shelfHost() {
      // A new module and end card on each request; the one ResourceLookup goes both to the factory
      // and to the announcer, so both read the same resources.
      di.module.EndCardModule module = new di.module.EndCardModule();
      Context context = contextProvider.get();
      app.resources15.ResourceLookup resources = module.provideEndCardResources(context);
      return new di.module.EndCardFactory().createEndCard(resources, module.provideEndCardAnalytics(context),
          module.provideEndCardAnnouncer(resources));
    }

    private ConfigRepository configRepository() {
      // Read once from the shared preferences and handed to both the store and the repository, so
      // the two agree on which config path they address.
      String selectedPath = SelectedPathFactory.proxyProvideSelectedPath(configModule, preferencesProvider.get());
      // One AppConfigData instance feeds both the config manager and the repository.
      com.cylara.config.AppConfigData appConfigData =
          AppConfigDataFactory.provideInstance(appModule, resourcesProvider.get());
      // Nesting from the inside out: a store over preferences and Gson, a manager over the config
      // API (shared client plus a Gson converter), the repository over both, then the
      // ConfigSourceFactory wrapper.
      return ConfigSourceFactory.proxyProvideConfigSource(configModule,
          ConfigRepositoryFactory.newInstance(
              ConfigStoreImplFactory.newInstance(preferencesProvider.get(), gsonProvider.get(), selectedPath),
              ConfigManagerImplFactory.newInstance(
                  ConfigApiFactory.proxyProvideConfigApi(configModule, httpClientProvider.get(),
                      ConverterFactoryFactory.proxyProvideConverterFactory(configModule, gsonProvider.get())),
                  appConfigData),
              selectedPath,
              appConfigData));
    }

    /**
     * The BFF data manager: the GraphQL, favorites and IDM services on the config's BFF base URL,
     * the session store on the app's preferences.
     */
    private PlaybackControls playbackControls() {
      // This method only runs on the memoized provider's first get(), so the base URL, app name
      // and locale read here stay fixed for the component's life.
      EnvConfig envConfig = SettingsFactory.provideInstance(appModule);
      // One Retrofit instance creates the three service interfaces, so they share the base URL,
      // the client, the Gson converter and the RxJava2 call adapter.
      Retrofit retrofit = new Retrofit.Builder()
          .baseUrl(envConfig.getBffBaseUrl())
          .client(httpClientProvider.get())
          .addConverterFactory(GsonConverterFactory.create(gsonProvider.get()))
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .build();
      // One StringResolver is shared by the API helper and the JSON config store.
      StringResolver stringResolver = new StringResolver(contextProvider.get());
      // The session store wraps a new UserPrefsStore over the same memoized SharedPreferences that
      // hold the selected config path.
      return PlaybackPresenterFactory.newPresenter(
          new ApiHelperImpl(retrofit.create(BffGraphqlService.class), retrofit.create(FavoriteApi.class),
              retrofit.create(IdmApi.class), DeviceType.getInstance(), gsonProvider.get(), stringResolver,
              envConfig.getBffAppName(), envConfig.getLocale()),
          SessionStoreFactory.provideInstance(appModule, new UserPrefsStore(preferencesProvider.get())),
          new JsonConfigStore(stringResolver, gsonProvider.get()));
    }

    /**
     * Builds a new set on each call, and injectNBCTVApplication is its only reader. LinkedHashSet
     * keeps insertion order, so the set yields the AppInitializer first and the MParticle
     * initializer last.
     */
    private Set<Initializer> setOfInitializer() {
      // The capacity of 11 matches the eleven add calls below; an initializer equal to one already
      // added would be dropped by the set.
      Set<Initializer> set = new LinkedHashSet<>(11);
      set.add(new AppInitializer());
      set.add(new EnvironmentConfigInitializer(SettingsFactory.provideInstance(appModule)));
      set.add(new ResourceManagerAppInitializer(AppResourcesFactory.provideInstance(appModule)));
      set.add(ProviderFactory.newInstance(TrackerFactory.provideInstance(appModule)));
      set.add(ChromecastFactory.newInstance(ChromecastDataFactory.provide(new ChromecastDataProvider())));
      set.add(ManagerFactory.newInstance());
      set.add(ServiceFactory.newInstance());
      set.add(new JsonApiAppInitializer());
      set.add(new BranchDeepLinkAppInitializer());
      // The LaunchDarkly startup receives the Application, the shared HTTP client, the environment
      // settings and the auth manager.
      set.add(new LaunchDarklyInitializer(new LaunchDarklyStartupInitializer(application, httpClientProvider.get(),
          SettingsFactory.provideInstance(appModule), AuthManagerFactory.provideInstance(appModule))));
      // The MParticle context gets its own session store over a fresh UserPrefsStore, plus the
      // deep-link manager singleton, the settings and the auth manager.
      set.add(new MParticleInitializer(app.startup.ContextFactory.newInstance(application,
          SessionStoreFactory.provideInstance(appModule, new UserPrefsStore(preferencesProvider.get())),
          SettingsFactory.provideInstance(appModule), BranchDeepLinkManager.getInstance(), AuthManagerFactory.provideInstance(appModule))));
      // Returned read-only; add or remove on it throws UnsupportedOperationException.
      return Collections.unmodifiableSet(set);
    }

    /**
     * Keys are concrete classes, and the dispatching injector looks up the exact class of the
     * instance it injects, so a subclass is not matched by its parent's entry; a class missing
     * here cannot be injected this way.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The raw Provider casts get past generic invariance: each value is a Provider of a specific
      // builder type, while the map wants Provider<AndroidInjector.Factory<?>>. The nine
      // onboarding fragments all map to OnboardingFragmentInjectorFactory. build() throws
      // IllegalArgumentException if a class is put twice.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
          .put(SplashScreen.class, (Provider) splashScreenSubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(ViewAllTVFragment.class, (Provider) viewAllTVFragmentSubcomponentFactoryProvider)
          .put(ShowsFragment.class, (Provider) showsFragmentSubcomponentFactoryProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
          .put(NetworksFragment.class, (Provider) networksFragmentSubcomponentFactoryProvider)
          .put(BriveTecTvFragment.class, (Provider) briveTecTvSubcomponentFactoryProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
          .put(AboutFragment.class, (Provider) aboutFragmentSubcomponentFactoryProvider)
          .put(FAQContactUsFragment.class, (Provider) faqContactUsSubcomponentFactoryProvider)
          .put(MyProfileFragment.class, (Provider) myProfileFragmentSubcomponentFactoryProvider)
          .put(LanguageFragment.class, (Provider) languageFragmentSubcomponentFactoryProvider)
          .put(TVSearchFragment.class, (Provider) tVSearchFragmentSubcomponentFactoryProvider)
          .put(LivePlayerFragment.class, (Provider) livePlayerFragmentSubcomponentFactoryProvider)
          .put(ShowHomeTVFeatureActivity.class, (Provider) showHomeTVFeatureActivitySubcomponentFactoryProvider)
          .put(OutOfPackageNbcAuthActivity.class, (Provider) (Provider<OutOfPackageNbcAuthActivitySubcomponent.OutOfPackageNbcAuthActivitySubcomponentBuilder>) OutOfPackageNbcAuthActivitySubcomponentFactory::new)
          .put(OutOfPackageUseCreditActivity.class, (Provider) (Provider<OutOfPackageUseCreditActivitySubcomponent.OutOfPackageUseCreditActivitySubcomponentBuilder>) OutOfPackageUseCreditActivitySubcomponentFactory::new)
          .put(OutOfPackageNoCreditsActivity.class, (Provider) (Provider<OutOfPackageNoCreditsActivitySubcomponent.OutOfPackageNoCreditsActivitySubcomponentBuilder>) OutOfPackageNoCreditsActivitySubcomponentFactory::new)
          .put(NetworkNotIncludedActivity.class, (Provider) (Provider<NetworkNotIncludedActivitySubcomponent.NetworkNotIncludedActivitySubcomponentBuilder>) NetworkNotIncludedActivitySubcomponentFactory::new)
          .put(MovieDetailsActivity.class, (Provider) (Provider<MovieDetailsActivitySubcomponent.MovieDetailsActivitySubcomponentBuilder>) MovieDetailsActivitySubcomponentFactory::new)
          .put(OnboardActivity.class, (Provider) (Provider<OnboardActivitySubcomponent.OnboardActivitySubcomponentBuilder>) OnboardActivitySubcomponentFactory::new)
          .put(OnboardingWelcomeFragment.class, (Provider) (Provider<OnboardingFragmentInjectorFactory>) OnboardingFragmentInjectorFactory::new)
          .put(OnboardingIdentityFragment.class, (Provider) (Provider<OnboardingFragmentInjectorFactory>) OnboardingFragmentInjectorFactory::new)
          .put(OnboardingIdentitySuccessFragment.class, (Provider) (Provider<OnboardingFragmentInjectorFactory>) OnboardingFragmentInjectorFactory::new)
          .put(OnboardingMvpdFragment.class, (Provider) (Provider<OnboardingFragmentInjectorFactory>) OnboardingFragmentInjectorFactory::new)
          .put(OnboardingMvpdSuccessFragment.class, (Provider) (Provider<OnboardingFragmentInjectorFactory>) OnboardingFragmentInjectorFactory::new)
          .put(OnboardingCategoriesFragment.class, (Provider) (Provider<OnboardingFragmentInjectorFactory>) OnboardingFragmentInjectorFactory::new)
          .put(OnboardingFavoritesFragment.class, (Provider) (Provider<OnboardingFragmentInjectorFactory>) OnboardingFragmentInjectorFactory::new)
          .put(OnboardingSuccessFragment.class, (Provider) (Provider<OnboardingFragmentInjectorFactory>) OnboardingFragmentInjectorFactory::new)
          .put(OnboardingExitFragment.class, (Provider) (Provider<OnboardingFragmentInjectorFactory>) OnboardingFragmentInjectorFactory::new)
          .build();
    }

    /**
     * Each call makes a new DispatchingAndroidInjector over a newly built map; the application,
     * the splash screen and the show home activity each get their own, all over the same
     * providers.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // No string-keyed bindings exist, so the second map is empty.
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public OkHttpClient getHttpClient() {
      return httpClientProvider.get();
    }

    @Override
    public void inject(NBCTVApplication arg0) {
      // The private injector returns the instance for chaining; the result is not needed here.
      injectNBCTVApplication(arg0);
    }

    private NBCTVApplication injectNBCTVApplication(NBCTVApplication instance) {
      // Order: the android injector first, then the initializer set, then the dependency provider.
      // The set is built during this call, so every initializer object is created at inject()
      // time.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      instance.setAppInitializers(ListenerSetFactory.provide(setOfInitializer()));
      // DoubleCheck.lazy delays creating the DependencyProvider until the first Lazy.get() and
      // caches it after that.
      ApplicationInjector.setInjector(instance, DoubleCheck.lazy(dependencyProvider));
      return instance;
    }

    /**
     * The subcomponent of the launcher: it gets the config repository that the splash loads.
     */
    private final class SplashScreenSubcomponentFactory implements SplashScreenSubcomponent.Builder {
      @Override
      public SplashScreenSubcomponent create(SplashScreen arg0) {
        // Fails fast with a NullPointerException; the activity is not stored, as this subcomponent
        // takes nothing from it.
        Preconditions.checkNotNull(arg0);
        return new SplashScreenSubcomponentImpl();
      }
    }

    private final class SplashScreenSubcomponentImpl implements SplashScreenSubcomponent {
      @Override
      public void inject(SplashScreen arg0) {
        // The splash gets its own dispatching injector over the full map.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(arg0, dispatchingAndroidInjectorOfObject());
        // The memoized config repository: the splash and any later reader share this one instance,
        // so what the splash loads is what the rest of the graph reads.
        SplashScreen_MembersInjector.injectAppConfig(arg0, configRepositoryProvider.get());
      }
    }

    /**
     * Returns a subcomponent that keeps no reference to the activity; null is rejected by
     * checkNotNull.
     */
    private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.MainActivitySubcomponentBuilder {
      @Override
      public MainActivitySubcomponent create(MainActivity arg0) {
        Preconditions.checkNotNull(arg0);
        return new MainActivitySubcomponentImpl();
      }
    }

    private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
      @Override
      public void inject(MainActivity arg0) {
        // The method reference serves as the provider, so each draw from this factory builds a new
        // MainViewModel2.
        BaseBindingActivity_MembersInjector.injectViewModelFactory(arg0,
            new ProviderViewModelFactory<MainViewModel2>(this::mainViewModel2));
        // The same KeyDownPressedEvent instance goes to MainActivity, the home fragment and the
        // view-all fragment.
        MainActivity_MembersInjector.injectKeyDownPressedEvent(arg0, keyDownPressedEventProvider.get());
      }

      /**
       * The router is created per view model and the analytics take the Application; the gradient
       * and menu sources are the root singletons.
       */
      private MainViewModel2 mainViewModel2() {
        return new MainViewModel2(new MainRouterImpl(), new MainAnalyticsImpl(application),
            gradientBackgroundEventProvider.get(), menuEventSourceProvider.get());
      }
    }

    /**
     * The TV view-all screen (TvFragmentProvider opens it): its view model with the search
     * repository, its analytics and its router, the key events and the gradient's view model.
     */
    private final class ViewAllTVFragmentSubcomponentFactory implements ViewAllTVFragmentSubcomponent.Builder {
      @Override
      public ViewAllTVFragmentSubcomponent create(ViewAllTVFragment arg0) {
        // Null is rejected; the fragment is not kept.
        Preconditions.checkNotNull(arg0);
        return new ViewAllTVFragmentSubcomponentImpl();
      }
    }

    private final class ViewAllTVFragmentSubcomponentImpl implements ViewAllTVFragmentSubcomponent {
      @Override
      public void inject(ViewAllTVFragment arg0) {
        // The view-all factory is assembled by ResizerFactory from three parts: a
        // ViewAllRepository constructor reference, a supplier of analytics over the Application,
        // and a provider factory over a new PlayerInputProvider.
        ViewAllTVFragmentInjector.injectViewModelProvider(arg0, new ProviderViewModelFactory<ViewAllViewModel>(
            ResizerFactory.create(ViewAllRepository::new, () -> new ViewAllAnalytics(application),
                ViewAllProviderFactory.create(new PlayerInputProvider()))));
        ViewAllTVFragmentInjector.injectKeyDownEvent(arg0, keyDownPressedEventProvider.get());
        // The gradient view model has its own factory; each draw calls
        // gradientBackgroundViewModel() below.
        ViewAllTVFragmentInjector.injectAdapterProvider(arg0,
            new ProviderViewModelFactory<GradientBackgroundViewModel>(this::gradientBackgroundViewModel));
      }

      /**
       * Takes an EmptyCoordinator instead of the root coordinator, while the gradient and menu
       * sources are the shared singletons.
       */
      private GradientBackgroundViewModel gradientBackgroundViewModel() {
        return new GradientBackgroundViewModel(new EmptyCoordinator(), gradientBackgroundEventProvider.get(),
            menuEventSourceProvider.get());
      }
    }

    /**
     * The shows grid: its repository on the BFF data manager, router, analytics and the fragment's
     * deep-link parts.
     */
    private final class ShowsFragmentSubcomponentFactory implements ShowsFragmentSubcomponent.Builder {
      @Override
      public ShowsFragmentSubcomponent create(ShowsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // A fresh ShowsModule per fragment; the fragment itself is needed for its deep-link data.
        return new ShowsFragmentSubcomponentImpl(new ShowsModule(), arg0);
      }
    }

    private final class ShowsFragmentSubcomponentImpl implements ShowsFragmentSubcomponent {
      /**
       * Assigned once in the constructor; inject() only wraps it in a view model factory.
       */
      private Provider<AllShowsViewModel> allShowsViewModelProvider;

      private ShowsFragmentSubcomponentImpl(ShowsModule showsModule, ShowsFragment arg0) {
        // Memoized per subcomponent, so the presenter and the view-model factory provider share
        // one ShowAnalytics.
        Provider<ShowAnalytics> showAnalyticsProvider = DoubleCheck.provider(
            ShowsAppDataProvider.create(showsModule, applicationProvider));
        // The deep-link data comes from the fragment instance; this provider is not memoized.
        Provider<DeepLinkData> deepLinkDataProvider = ShowsDeepLinkProvider.create(showsModule,
            InstanceFactory.create(arg0));
        // schedulersProvider is passed twice, to the repository and to the presenter; the
        // coordinator and menu events are the root singletons.
        this.allShowsViewModelProvider = ShowsPresenterProvider.create(showsModule,
            ShowsRepositoryProvider.create(showsModule, playbackControlsProvider, schedulersProvider),
            ShowsTrackerProvider.create(showsModule), showAnalyticsProvider, coordinatorProvider,
            schedulersProvider, menuEventSourceProvider,
            ShowsViewModelFactoryProvider.create(showsModule, showAnalyticsProvider), deepLinkDataProvider);
      }

      @Override
      public void inject(ShowsFragment arg0) {
        FragmentViewModelInjector.injectViewModelFactory(arg0,
            new ProviderViewModelFactory<AllShowsViewModel>(allShowsViewModelProvider));
      }
    }

    /**
     * The networks grid: the brand of a brand-choice deep link from the fragment's arguments.
     */
    private final class NetworksFragmentSubcomponentFactory implements NetworksFragmentSubcomponent.Builder {
      @Override
      public NetworksFragmentSubcomponent create(NetworksFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // The fragment is needed: BrandFactory reads the brand from it.
        return new NetworksFragmentSubcomponentImpl(new NetworksModule(), arg0);
      }
    }

    private final class NetworksFragmentSubcomponentImpl implements NetworksFragmentSubcomponent {
      private Provider<NetworksViewModel2> networksViewModelProvider;

      private NetworksFragmentSubcomponentImpl(NetworksModule networksModule, NetworksFragment arg0) {
        // Memoized per fragment so the view model and the presenter factory receive the same
        // NetworksAnalytics.
        Provider<NetworksAnalytics> networksAnalyticsProvider = DoubleCheck.provider(
            NetworksAnalyticsFactory.create(networksModule, applicationProvider));
        // The interactor runs on the shared playback controls and schedulers; the gradient, menu
        // and coordinator providers are the root singletons.
        this.networksViewModelProvider = NetworksViewModelFactory.create(networksModule,
            NetworksInteractorFactory.create(networksModule, playbackControlsProvider, schedulersProvider),
            NetworksRouterFactory.create(networksModule), networksAnalyticsProvider, menuEventSourceProvider,
            BrandFactory.create(networksModule, InstanceFactory.create(arg0)), gradientBackgroundEventProvider,
            NetworksPresenterFactory.create(networksModule, networksAnalyticsProvider), coordinatorProvider);
      }

      @Override
      public void inject(NetworksFragment arg0) {
        FragmentViewModelInjector.injectViewModelFactory(arg0,
            new ProviderViewModelFactory<NetworksViewModel2>(networksViewModelProvider));
      }
    }

    /**
     * A brand's page (the networks grid and the menu's Peacock open it): the brand's BFF page by
     * the fragment's brand argument, its title for the analytics, and whether the menu opened it.
     */
    private final class BriveTecTvSubcomponentFactory implements BriveTecTvSubcomponent.Builder {
      @Override
      public BriveTecTvSubcomponent create(BriveTecTvFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // A new BriveTecModule per fragment.
        return new BriveTecTvSubcomponentImpl(new BriveTecModule(), arg0);
      }
    }

    private final class BriveTecTvSubcomponentImpl implements BriveTecTvSubcomponent {
      private Provider<BriveTecViewModel> briveTecViewModelProvider;

      private BriveTecTvSubcomponentImpl(BriveTecModule briveTecModule, BriveTecTvFragment arg0) {
        // One instance provider for the fragment feeds three readers: the brand identifier for
        // analytics, the brand title for the interactor and the TV flag.
        Provider<BriveTecTvFragment> fragmentProvider = InstanceFactory.create(arg0);
        // Memoized so the presenter and the tracker report through one BriveTecAnalytics.
        Provider<BriveTecAnalytics> briveTecAnalyticsProvider = DoubleCheck.provider(
            BriveTecAnalyticsFactory.create(briveTecModule, applicationProvider,
                BrandIdentifierFactory.create(briveTecModule, fragmentProvider)));
        // schedulersProvider goes both to the interactor and to the presenter itself.
        this.briveTecViewModelProvider = BriveTecPresenterFactory.create(briveTecModule,
            BriveTecInteractorFactory.create(briveTecModule, playbackControlsProvider, schedulersProvider,
                BrandTitleFactory.create(briveTecModule, fragmentProvider)),
            BriveTecRouterFactory.create(briveTecModule), briveTecAnalyticsProvider, gradientBackgroundEventProvider,
            coordinatorProvider, schedulersProvider, menuEventSourceProvider,
            BriveTecTrackerFactory.create(briveTecModule, briveTecAnalyticsProvider),
            TvFlagFactory.create(briveTecModule, fragmentProvider));
      }

      @Override
      public void inject(BriveTecTvFragment arg0) {
        FragmentViewModelInjector.injectViewModelFactory(arg0,
            new ProviderViewModelFactory<BriveTecViewModel>(briveTecViewModelProvider));
      }
    }

    /**
     * The search screen: the BFF search interactor, the Algolia client, router and analytics.
     */
    private final class TVSearchFragmentSubcomponentFactory
        implements TVSearchFragmentSubcomponent.TVSearchFragmentSubcomponentBuilder {
      @Override
      public TVSearchFragmentSubcomponent create(TVSearchFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new TVSearchFragmentSubcomponentImpl(new SearchModule());
      }
    }

    private final class TVSearchFragmentSubcomponentImpl implements TVSearchFragmentSubcomponent {
      private Provider<SearchResultsViewModel> searchResultsViewModelProvider;

      private TVSearchFragmentSubcomponentImpl(SearchModule searchModule) {
        // The helper is built from the shared Context provider; playback controls and schedulers
        // feed the interactor, while the menu events and coordinator go straight to the presenter.
        this.searchResultsViewModelProvider = SearchModule_ProvidePresenterFactory.create(searchModule,
            SearchModule_ProvideInteractorFactory.create(searchModule, playbackControlsProvider, schedulersProvider),
            SearchModule_ProvideRouterFactory.create(searchModule),
            SearchModule_ProvideAnalyticsFactory.create(searchModule, applicationProvider),
            SearchModule_ProvideHelperFactory.create(searchModule, contextProvider), menuEventSourceProvider,
            coordinatorProvider);
      }

      @Override
      public void inject(TVSearchFragment arg0) {
        FragmentViewModelInjector.injectViewModelFactory(arg0,
            new ProviderViewModelFactory<SearchResultsViewModel>(searchResultsViewModelProvider));
      }
    }

    /**
     * The live player: its channel, pid, brand and deep-link parts from the fragment's arguments, the
     * player callbacks over one player data and events subject, the still-watching manager.
     */
    private final class LivePlayerFragmentSubcomponentFactory implements LivePlayerFragmentSubcomponent.Builder {
      @Override
      public LivePlayerFragmentSubcomponent create(LivePlayerFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // A new LivePlayerModule per fragment; most of the player's inputs are read from the
        // fragment by the factories below.
        return new LivePlayerFragmentSubcomponentImpl(new LivePlayerModule(), arg0);
      }
    }

    private final class LivePlayerFragmentSubcomponentImpl implements LivePlayerFragmentSubcomponent {
      private Provider<TvLivePlayerViewModel> tvLivePlayerViewModelProvider;

      private LivePlayerFragmentSubcomponentImpl(LivePlayerModule module, LivePlayerFragment arg0) {
        // Wrapped once and passed to each factory that reads the fragment: content type, on-air
        // brand, deep-link parts 2 and 3, notification, pid, shelf machine name, the
        // still-watching manager.
        Provider<LivePlayerFragment> fragmentProvider = InstanceFactory.create(arg0);
        // Memoized per player: the data object and the view model share this interactor.
        Provider<LivePlayerInteractor> interactorProvider = DoubleCheck.provider(
            LivePlayerInteractorFactory.create(module, playbackControlsProvider, schedulersProvider));
        // One LivePlayerData per fragment subcomponent; every handler below, the guide events and
        // the view model read this instance, so state set by one is seen by the others.
        Provider<LivePlayerData> dataProvider = DoubleCheck.provider(LivePlayerDataFactory.create(module,
            contextProvider, ContentTypeFactory.create(module, fragmentProvider),
            OnAirBrandFactory.create(module, fragmentProvider), interactorProvider,
            DeepLinkPart3Factory.create(module, fragmentProvider), NotificationFactory.create(module, fragmentProvider),
            DeepLinkPart2Factory.create(module, fragmentProvider), LivePidFactory.create(module, fragmentProvider),
            ShelfMachineNameFactory.create(module, fragmentProvider)));
        // One events subject shared by the ad, content-load, content-playback and status handlers
        // and by the view model.
        Provider<LivePlayerEventsSubject> eventsSubjectProvider = DoubleCheck.provider(EventsSubjectFactory.create(module));
        // One video launcher, shared by the analytics and the view model.
        Provider<VideoLauncher> videoLauncherProvider = DoubleCheck.provider(StreamHelperFactory.create(module));
        // Built by LivePrineNixImpl_Factory over the Application and the launcher, then memoized
        // so the handlers, the still-watching manager and the view model use one object.
        Provider<LivePrineNix> analyticsProvider = DoubleCheck.provider(LivePrineNixFactory.create(module,
            LivePrineNixImpl_Factory.create(applicationProvider, videoLauncherProvider)));
        Provider<LivePlayerRouter> routerProvider = DoubleCheck.provider(LivePlayerRouterFactory.create(module));
        // Not memoized: each get() builds a new MediaTrackSelector through mediaTrackSelector().
        Provider<MediaTrackSelector> mediaTrackSelectorProvider = this::mediaTrackSelector;
        // Memoized; it groups five handlers: ad playback, content load, content playback (with the
        // track selector and a next-program finder over the player data), status events and window
        // auth.
        Provider<LivePlayerCallbacksHandler> callbacksProvider = DoubleCheck.provider(CallbacksHandlerFactory.create(module,
            AdPlaybackCallbackFactory.create(module,
                AdPlaybackEventHandler_Factory.create(dataProvider, eventsSubjectProvider, analyticsProvider)),
            ContentLoadHandlerFactory.create(module, dataProvider, eventsSubjectProvider, contextProvider),
            ContentPlaybackCallbackFactory.create(module, ContentPlaybackEventHandler_Factory.create(dataProvider,
                eventsSubjectProvider, analyticsProvider, mediaTrackSelectorProvider,
                NextProgramItemFinderFactory.create(module, dataProvider))),
            StatusEventHandlerFactory.create(module, dataProvider, eventsSubjectProvider, analyticsProvider),
            WindowAuthHandlerFactory.create(module, dataProvider)));
        // The still-watching manager shares router, data and analytics with the view model; a new
        // AnalyticsEventSourceImpl over the shared Context is made on each get() of the last
        // provider.
        this.tvLivePlayerViewModelProvider = LivePlayerControllerFactory.create(module, interactorProvider,
            routerProvider, analyticsProvider, dataProvider, eventsSubjectProvider,
            GuideEventsSubjectFactory.create(module, dataProvider), callbacksProvider, keyDownPressedEventProvider,
            menuEventSourceProvider, videoLauncherProvider,
            StillWatchingManagerFactory.create(module, fragmentProvider, routerProvider, dataProvider, analyticsProvider),
            AppConfigFactory.create(module), () -> new AnalyticsEventSourceImpl(contextProvider.get()));
      }

      /**
       * The captions selection of the player, as the evtedex feature builds it: the current player's
       * tracks, the stored captions choice and the system's captions settings.
       */
      private MediaTrackSelector mediaTrackSelector() {
        // A new dep module and a new CaptionsInfoProvider on each call.
        EvtedexFeatureDepModule depModule = new EvtedexFeatureDepModule();
        CaptionsInfoProvider captionsInfoProvider = depModule.provideCaptionsInfoProvider(contextProvider.get());
        // The single CaptionsInfoProvider goes to both the storage and the interactor, and the
        // storage is given the root SharedPreferences.
        return new EvtedexFeatureModule().provideGalteLixInteractor(
            depModule.providePlayerGalteLix(depModule.provideCloudpathGalteLix()),
            depModule.providePlayerGalteLixStorage(preferencesProvider.get(), captionsInfoProvider), captionsInfoProvider);
      }

      @Override
      public void inject(LivePlayerFragment arg0) {
        FragmentViewModelInjector.injectViewModelFactory(arg0,
            new ProviderViewModelFactory<TvLivePlayerViewModel>(tvLivePlayerViewModelProvider));
      }
    }

    /**
     * The settings (MORE) screen: its interactor on the BFF data manager, navigator and analytics.
     */
    private final class SettingsFragmentSubcomponentFactory
        implements SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder {
      @Override
      public SettingsFragmentSubcomponent create(SettingsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Keeps nothing of the fragment; the view model is built on demand in
        // settingsViewModel2().
        return new SettingsFragmentSubcomponentImpl();
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
      @Override
      public void inject(SettingsFragment arg0) {
        FragmentViewModelInjector.injectViewModelFactory(arg0,
            new ProviderViewModelFactory<SettingsViewModel2>(this::settingsViewModel2));
      }

      private SettingsViewModel2 settingsViewModel2() {
        // Built per draw from the playback controls and schedulers (for the interactor), a
        // navigator, analytics on the Application, the Context, the schedulers again, and the menu
        // and gradient singletons.
        return new SettingsViewModel2(new SettingsInteractorImpl(playbackControlsProvider.get(), schedulersProvider.get()),
            new MoreNavigatorImpl(), new SettingsAnalyticsImpl(application), contextProvider.get(),
            schedulersProvider.get(), menuEventSourceProvider.get(), gradientBackgroundEventProvider.get());
      }
    }

    /**
     * The About page of the settings (MORE) screen: its view model on the shared menu events.
     */
    private final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Builder {
      @Override
      public AboutFragmentSubcomponent create(AboutFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // The subcomponent has a single inject method, so the lambda is the subcomponent; arg1 is
        // the fragment later passed to inject(), and each draw builds a SettingsItemViewModel over
        // the shared menu events.
        return arg1 -> FragmentViewModelInjector.injectViewModelFactory(arg1,
            new ProviderViewModelFactory<SettingsItemViewModel>(() -> new SettingsItemViewModel(menuEventSourceProvider.get())));
      }
    }

    /**
     * The FAQ and contact-us pages of the settings (MORE) screen: the app info view model of
     * app/di4's module on the shared menu events.
     */
    private final class FaqContactUsSubcomponentFactory implements FaqContactUsSubcomponent.Builder {
      @Override
      public FaqContactUsSubcomponent create(FAQContactUsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // One module per create() call, shared by the use-case, service, bridge and storage
        // factories.
        app.di4.AppModule module = new app.di4.AppModule();
        // The storage factory reads the Application provider; the menu events are the root
        // singleton.
        return arg1 -> FragmentViewModelInjector.injectViewModelFactory(arg1,
            new ProviderViewModelFactory<AppInfoViewModel>(app.di4.ProvideUseCaseFactory.create(module,
                app.di4.ProvideServiceFactory.create(module), app.di4.ProvideBridgeFactory.create(module),
                app.di4.ProvideStorageFactory.create(module, applicationProvider), menuEventSourceProvider)));
      }
    }

    /**
     * The profile page of the settings (MORE) screen: the profile view model of app/providers2's
     * module on the shared menu events and the app's resources.
     */
    private final class MyProfileFragmentSubcomponentFactory implements MyProfileFragmentSubcomponent.Builder {
      @Override
      public MyProfileFragmentSubcomponent create(MyProfileFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // One ProviderModule per create(); the view model type is viewmodel.HomeViewModel, a
        // different class from the home screen's home.HomeViewModel.
        ProviderModule module = new ProviderModule();
        // A new ResourceProvider over the shared Context is created on each get() of the last
        // provider.
        return arg1 -> FragmentViewModelInjector.injectViewModelFactory(arg1,
            new ProviderViewModelFactory<viewmodel.HomeViewModel>(app.providers2.PresenterFactory.create(module,
                app.providers2.RemoteSourceFactory.create(module), app.providers2.ConfigFactory.create(module),
                app.providers2.LocalStoreFactory.create(module, applicationProvider), menuEventSourceProvider,
                app.providers2.SettingsFactory.create(module), () -> new ResourceProvider(contextProvider.get()))));
      }
    }

    /**
     * The language page of the settings (MORE) screen: the presenter of app/language/di's module
     * on the BFF data manager (the session's locale) and the shared menu events.
     */
    private final class LanguageFragmentSubcomponentFactory implements LanguageFragmentSubcomponent.Builder {
      @Override
      public LanguageFragmentSubcomponent create(LanguageFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // One LanguageModule per create() call, shared by every factory in the lambda.
        LanguageModule module = new LanguageModule();
        // The playback controls provider goes to both the interactor and the presenter.
        return arg1 -> FragmentViewModelInjector.injectViewModelFactory(arg1,
            new ProviderViewModelFactory<LanguagePresenter>(app.language.di.LanguagePresenterFactory.create(module,
                app.language.di.LanguageInteractorFactory.create(module, playbackControlsProvider),
                app.language.di.LanguageNavigatorFactory.create(module),
                app.language.di.LanguageAnalyticsFactory.create(module, applicationProvider),
                playbackControlsProvider, menuEventSourceProvider)));
      }
    }

    /**
     * The home screen (MainActivity's start content): its page type and deep-link parts from the
     * fragment's arguments, the BFF interactor, router and analytics, the preview coordinator.
     */
    private final class HomeFragmentSubcomponentFactory implements HomeFragmentSubcomponent.Builder {
      @Override
      public HomeFragmentSubcomponent create(HomeFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // A fresh HomeModule per fragment; the fragment supplies page type, key and URL.
        return new HomeFragmentSubcomponentImpl(new HomeModule(), arg0);
      }
    }

    private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      /**
       * Kept in a field because initialize() is a separate method that needs it.
       */
      private final HomeModule homeModule;

      /**
       * Each provider field is set once in initialize(), in dependency order.
       */
      private Provider<HomeFragment> arg0Provider;

      private Provider<HomePageType> homePageTypeProvider;

      private Provider<HomeAnalytics> homeAnalyticsProvider;

      private Provider<MockPageProvider> mockPageProvider;

      private Provider<HomeInteractor> homeInteractorProvider;

      private Provider<HomeRouter> homeRouterProvider;

      private Provider<PlaybackProgressTracker> playbackProgressTrackerProvider;

      private Provider<HomeViewModel> homeViewModelProvider;

      private HomeFragmentSubcomponentImpl(HomeModule homeModule, HomeFragment arg0) {
        this.homeModule = homeModule;
        // All providers are in place once the constructor returns, before inject() can be called.
        initialize(arg0);
      }

      private void initialize(HomeFragment arg0) {
        // Must come first: the page-type, key and URL factories take this provider as a value when
        // they are created, so assigning it later would hand them null.
        this.arg0Provider = InstanceFactory.create(arg0);
        // The page type is read from the fragment; both the analytics and the interactor depend on
        // it.
        this.homePageTypeProvider = HomePageTypeFactory.create(homeModule, arg0Provider);
        // Memoized per fragment: the view model and the playback progress tracker share one
        // HomeAnalytics.
        this.homeAnalyticsProvider = DoubleCheck.provider(
            HomeAnalyticsFactory.create(homeModule, applicationProvider, homePageTypeProvider));
        // Built from the shared Context, schedulers and Gson providers; it feeds the interactor.
        this.mockPageProvider = MockPageProviderFactory.create(homeModule, contextProvider, schedulersProvider,
            gsonProvider);
        // The interactor's app name is the BFF app name of the settings (it tells the Telemundo apps apart).
        this.homeInteractorProvider = HomeInteractorFactory.create(homeModule, mockPageProvider,
            playbackControlsProvider, schedulersProvider, homePageTypeProvider,
            () -> SettingsFactory.provideInstance(appModule).getBffAppName());
        this.homeRouterProvider = HomeRouterFactory.create(homeModule);
        // The progress tracker comes from HomeEventFactory over the shared analytics.
        this.playbackProgressTrackerProvider = HomeEventFactory.create(homeModule, homeAnalyticsProvider);
        // MenuNavigationState::new gives a new state object on each get(); key and URL come from
        // the fragment.
        this.homeViewModelProvider = HomeViewModelFactory.create(homeModule, homeInteractorProvider,
            homeRouterProvider, homeAnalyticsProvider, coordinatorProvider, gradientBackgroundEventProvider,
            menuEventSourceProvider, playbackProgressTrackerProvider, MenuNavigationState::new,
            HomeFragmentKeyFactory.create(homeModule, arg0Provider),
            HomeFragmentUrlFactory.create(homeModule, arg0Provider));
      }

      @Override
      public void inject(HomeFragment arg0) {
        FragmentViewModelInjector.injectViewModelFactory(arg0,
            new ProviderViewModelFactory<HomeViewModel>(homeViewModelProvider));
        // Besides the view model factory, the fragment gets the shared key-down source and,
        // through setNavigationState, the root coordinator.
        HomeFragmentSetters.setKeyDownPressedEvent(arg0, keyDownPressedEventProvider.get());
        HomeFragmentSetters.setNavigationState(arg0, coordinatorProvider.get());
      }
    }

    /**
     * The show home's dependencies (DaggerShowHomeComponent reads them through the dependency
     * provider): its repository on the BFF data manager, analytics, resources, navigator, the
     * sign-in check, the player pool and the schedulers.
     */
    private ShowHomeComponent showHomeComponent() {
      // Two distinct ShowHomeModule classes: the shared one builds reporter, cache, client and
      // service, the TV one builds the navigator and assembles the result.
      app.showhome.di.ShowHomeModule module = new app.showhome.di.ShowHomeModule();
      app.di.ShowHomeModule tvModule = new app.di.ShowHomeModule();
      // A new object on each getDependencies request; the player pool, playback controls, Context
      // and schedulers are the root singletons.
      return tvModule.presenter(
          ReporterFactory.provideReporter(module, playbackControlsProvider.get(), schedulersProvider.get()),
          CacheFactory.provideCache(module, contextProvider.get(), schedulersProvider.get()),
          ClientFactory.provideClient(module, contextProvider.get()),
          tvModule.navigator(contextProvider.get()),
          app.showhome.di.ServiceFactory.provideService(module),
          playerControllerPoolProvider.get(),
          schedulersProvider.get());
    }

    /**
     * The VOD player's collaborators as app/di6/VodModule builds them, with its navigator
     * (app/bellabex/PlayerNavigator).
     */
    private app.di6.VodPlayerDependencies vodPlayerDependencies() {
      // A new VodModule and a new dependency object per request.
      app.di6.VodModule module = new app.di6.VodModule();
      Context context = contextProvider.get();
      Schedulers schedulers = schedulersProvider.get();
      // The one validator is passed both as its own argument and to the analytics gateway, so both
      // use the same instance.
      app.vod.player.VodPlaybackGate validator = module.provideVodValidator(context);
      // The analytics gateway takes its captions storage from a new galteLixDependencies() call;
      // the repository takes the Application, playback controls, client and schedulers.
      return new app.di6.VodPlayerDependencies(module.provideVodPreferences(context),
          module.provideVodRepository(application, playbackControlsProvider.get(), httpClientProvider.get(), schedulers),
          module.provideVodPlayer(application, schedulers), validator,
          module.provideVodAnalyticsGateway(context, httpClientProvider.get(),
              galteLixDependencies().getPlayerGalteLixStorage(), schedulers, validator),
          module.provideVodActionMessageGateway(schedulers), new app.bellabex.PlayerNavigator(context),
          module.provideVodPlayerResources(context), module.provideVodPlayerConfig(), schedulers,
          module.provideAccessibilityManager(context), module.provideDeviceManager(context), context);
    }

    /**
     * The Peacock upsell's needs (its feature component reads them): the root graph's schedulers and playback
     * controls.
     */
    private com.cylara.commonui.components.ui.peacock.PeacockFeatureDependencies peacockFeatureDependencies() {
      // Built per request from the root playback controls and schedulers.
      return new features.peacock.PeacockFeatureDependenciesFactory().create(playbackControlsProvider.get(),
          schedulersProvider.get());
    }

    /**
     * The player's captions pieces, as the evtedex feature builds them.
     */
    private app.component.GalteLixDependencies galteLixDependencies() {
      // Same assembly as mediaTrackSelector(): one captions info provider per call, shared by the
      // storage and the returned object.
      EvtedexFeatureDepModule depModule = new EvtedexFeatureDepModule();
      CaptionsInfoProvider captionsInfoProvider = depModule.provideCaptionsInfoProvider(contextProvider.get());
      return depModule.provideGalteLixDependencies(depModule.providePlayerGalteLix(depModule.provideCloudpathGalteLix()),
          depModule.providePlayerGalteLixStorage(preferencesProvider.get(), captionsInfoProvider), captionsInfoProvider);
    }

    private final class ShowHomeTVFeatureActivitySubcomponentFactory
        implements ShowHomeTVFeatureActivitySubcomponent.ShowHomeTVFeatureActivitySubcomponentBuilder {
      @Override
      public ShowHomeTVFeatureActivitySubcomponent create(ShowHomeTVFeatureActivity arg0) {
        // Nothing is taken from the activity; injection only hands it a dispatching injector.
        Preconditions.checkNotNull(arg0);
        return new ShowHomeTVFeatureActivitySubcomponentImpl();
      }
    }

    private final class ShowHomeTVFeatureActivitySubcomponentImpl implements ShowHomeTVFeatureActivitySubcomponent {
      @Override
      public void inject(ShowHomeTVFeatureActivity arg0) {
        // A new dispatching injector over the full class-to-factory map, set through the
        // activity's own setter.
        arg0.setAndroidInjector(dispatchingAndroidInjectorOfObject());
      }
    }

    /**
     * The out-of-package screens that the VOD player's gating opens: each reads its package data
     * from the activity's intent (OutOfPackageIntentHelper).
     */
    private final class OutOfPackageNbcAuthActivitySubcomponentFactory
        implements OutOfPackageNbcAuthActivitySubcomponent.OutOfPackageNbcAuthActivitySubcomponentBuilder {
      @Override
      public OutOfPackageNbcAuthActivitySubcomponent create(OutOfPackageNbcAuthActivity arg0) {
        Preconditions.checkNotNull(arg0);
        // The returned lambda is the subcomponent; a new module is made per inject call, and the
        // activity passed to inject() feeds the data factory.
        return activity -> {
          OutOfPackageNbcAuthModule module = new OutOfPackageNbcAuthModule();
          // The view model is built only when the factory is drawn from: an interactor on the
          // playback controls and schedulers, a router, analytics on the Application and the
          // out-of-package data read from the activity.
          BaseBindingActivity_MembersInjector.injectViewModelFactory(activity,
              new ProviderViewModelFactory<OutOfPackageNbcAuthViewModel>(() -> OutOfPackageNbcAuthModule_ProvideViewModelFactory.provideViewModel(module,
                  OutOfPackageNbcAuthModule_ProvideInteractorFactory.provideInteractor(module, playbackControlsProvider.get(), schedulersProvider.get()),
                  OutOfPackageNbcAuthModule_ProvideRouterFactory.provideRouter(module),
                  OutOfPackageNbcAuthModule_ProvideMainAnalyticsFactory.provideMainAnalytics(module, application),
                  OutOfPackageNbcAuthModule_ProvideDataFactory.provideData(module, activity))));
        };
      }
    }

    private final class OutOfPackageUseCreditActivitySubcomponentFactory
        implements OutOfPackageUseCreditActivitySubcomponent.OutOfPackageUseCreditActivitySubcomponentBuilder {
      @Override
      public OutOfPackageUseCreditActivitySubcomponent create(OutOfPackageUseCreditActivity arg0) {
        Preconditions.checkNotNull(arg0);
        // Same pattern as the auth screen, with the use-credit module's factories.
        return activity -> {
          OutOfPackageUseCreditModule module = new OutOfPackageUseCreditModule();
          BaseBindingActivity_MembersInjector.injectViewModelFactory(activity,
              new ProviderViewModelFactory<OutOfPackageUseCreditViewModel>(() -> OutOfPackageUseCreditModule_ProvideViewModelFactory.provideViewModel(module,
                  OutOfPackageUseCreditModule_ProvideInteractorFactory.provideInteractor(module, playbackControlsProvider.get(), schedulersProvider.get()),
                  OutOfPackageUseCreditModule_ProvideRouterFactory.provideRouter(module),
                  OutOfPackageUseCreditModule_ProvideMainAnalyticsFactory.provideMainAnalytics(module, application),
                  OutOfPackageUseCreditModule_ProvideDataFactory.provideData(module, activity))));
        };
      }
    }

    private final class OutOfPackageNoCreditsActivitySubcomponentFactory
        implements OutOfPackageNoCreditsActivitySubcomponent.OutOfPackageNoCreditsActivitySubcomponentBuilder {
      @Override
      public OutOfPackageNoCreditsActivitySubcomponent create(OutOfPackageNoCreditsActivity arg0) {
        Preconditions.checkNotNull(arg0);
        // Same pattern again, with the no-credits module's factories.
        return activity -> {
          OutOfPackageNoCreditsModule module = new OutOfPackageNoCreditsModule();
          BaseBindingActivity_MembersInjector.injectViewModelFactory(activity,
              new ProviderViewModelFactory<OutOfPackageNoCreditsViewModel>(() -> OutOfPackageNoCreditsModule_ProvideViewModelFactory.provideViewModel(module,
                  OutOfPackageNoCreditsModule_ProvideInteractorFactory.provideInteractor(module, playbackControlsProvider.get(), schedulersProvider.get()),
                  OutOfPackageNoCreditsModule_ProvideRouterFactory.provideRouter(module),
                  OutOfPackageNoCreditsModule_ProvideMainAnalyticsFactory.provideMainAnalytics(module, application),
                  OutOfPackageNoCreditsModule_ProvideDataFactory.provideData(module, activity))));
        };
      }
    }

    /**
     * The live player's network-not-included screen: it has no module, so its parts are built as the
     * other out-of-package screens' modules build theirs.
     */
    private final class NetworkNotIncludedActivitySubcomponentFactory
        implements NetworkNotIncludedActivitySubcomponent.NetworkNotIncludedActivitySubcomponentBuilder {
      @Override
      public NetworkNotIncludedActivitySubcomponent create(NetworkNotIncludedActivity arg0) {
        Preconditions.checkNotNull(arg0);
        // The package data is read, at view model creation, from the intent's bundle extra "data"
        // under "out_of_package_key"; a missing value ends in NullPointerException and another
        // Serializable type in ClassCastException.
        return activity -> BaseBindingActivity_MembersInjector.injectViewModelFactory(activity,
            new ProviderViewModelFactory<NetworkNotIncludedViewModel>(() -> new NetworkNotIncludedViewModel(
                new NetworkNotIncludedInteractorImpl(playbackControlsProvider.get(), schedulersProvider.get()),
                new NetworkNotIncludedRouterImpl(),
                new NetworkNotIncludedAnalyticsImpl(application),
                Preconditions.checkNotNull((OutOfPackageData) activity.getIntent().getBundleExtra("data").getSerializable("out_of_package_key")))));
      }
    }

    private final class MovieDetailsActivitySubcomponentFactory
        implements MovieDetailsActivitySubcomponent.MovieDetailsActivitySubcomponentBuilder {
      @Override
      public MovieDetailsActivitySubcomponent create(MovieDetailsActivity arg0) {
        Preconditions.checkNotNull(arg0);
        // A new MovieDetailsModule per inject call; the URL alias is read from the activity and
        // feeds the presenter.
        return activity -> {
          MovieDetailsModule module = new MovieDetailsModule();
          BaseBindingActivity_MembersInjector.injectViewModelFactory(activity,
              new ProviderViewModelFactory<MovieDetailsController>(() -> MovieDetailsModule_ProvideControllerFactory.proxyProvideController(module,
                  MovieDetailsModule_ProvidePresenterFactory.proxyProvidePresenter(module, playbackControlsProvider.get(), schedulersProvider.get(),
                      MovieDetailsModule_ProvideUrlAliasFactory.proxyProvideUrlAlias(module, activity)),
                  MovieDetailsModule_ProvideRouterFactory.proxyProvideRouter(module),
                  MovieDetailsModule_ProvideAnalyticsFactory.proxyProvideAnalytics(module, application))));
        };
      }
    }

    /**
     * The onboarding (the content-preference deep link opens it): its view model with the BFF
     * interactor, the router of its steps, analytics and announcer.
     */
    private final class OnboardActivitySubcomponentFactory
        implements OnboardActivitySubcomponent.OnboardActivitySubcomponentBuilder {
      @Override
      public OnboardActivitySubcomponent create(OnboardActivity arg0) {
        Preconditions.checkNotNull(arg0);
        // Each draw builds a new OnboardingViewModel from an interactor on the playback controls
        // and schedulers, a router, analytics on the Application and an announcer.
        return activity -> BaseBindingActivity_MembersInjector.injectViewModelFactory(activity,
            new ProviderViewModelFactory<OnboardingViewModel>(() -> new OnboardingViewModel(
                new OnboardingInteractorImpl(playbackControlsProvider.get(), schedulersProvider.get()),
                new OnboardingRouterImpl(), new OnboardingAnalyticsImpl(application), new OnboardingAnnouncerImpl())));
      }
    }

    /**
     * The onboarding's steps: each shares its activity's view model (the activity's subcomponent
     * holds it; the steps are its children).
     */
    private final class OnboardingFragmentInjectorFactory
        implements AndroidInjector.Factory<BaseBindingFragment<?, OnboardingViewModel>> {
      @Override
      public AndroidInjector<BaseBindingFragment<?, OnboardingViewModel>> create(BaseBindingFragment<?, OnboardingViewModel> arg0) {
        Preconditions.checkNotNull(arg0);
        // The lookup runs when the fragment's factory is drawn from, not at inject().
        // requireActivity() throws IllegalStateException if the fragment is unattached then, and
        // ViewModelProvider returns the OnboardingViewModel held in the activity's store, so the
        // steps share the activity's instance.
        return fragment -> FragmentViewModelInjector.injectViewModelFactory(fragment,
            new ProviderViewModelFactory<OnboardingViewModel>(
                () -> new ViewModelProvider(fragment.requireActivity()).get(OnboardingViewModel.class)));
      }
    }
  }
}
