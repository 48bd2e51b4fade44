/*
 * Base Application that prepares process-wide services. attachBaseContext loads preferences and
 * picks a default language before the base context is wrapped in the stored locale. initApp then
 * runs a fixed sequence of data, analytics, logging, error-handling, image and lifecycle setup.
 * LaunchDarkly's user key is the mParticle user id, so LaunchDarkly is started from initApp only
 * if mParticle has started, from the mParticle start callback on success, or on first activity
 * start, and it is released when the last activity stops. The same first-start and last-stop
 * callbacks add and remove the cloud-path observer that sends signed-in analytics, and getActivity
 * reads two activity trackers fed by callbacks registered in initApp.
 */
package com.cylara.commonui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.multidex.MultiDex;

import com.facebook.stetho.Stetho;
import com.mparticle.kits.IterableKit;
import com.cylara.analytics.mparticle.data.MParticleDispatcher;
import com.cylara.app.feature.FeatureLifecycleCallbacks;
import com.cylara.app.logger.AppLogger;
import com.cylara.app.gardatix.DebugGardatixUrlProvider;
import com.cylara.app.gardatix.GardatixUrlProvider;
import com.cylara.authentication.managers.MParticleManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.base.feature.ActivityProvider;
import com.cylara.base.feature.ActivityTracker;
import com.cylara.base.feature.FeatureActivityLifecycleCallbacks;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonapp.di.app.NetworkProvider;
import com.cylara.commonui.analytics.AnalyticsTracker;
import com.cylara.commonui.components.loader.ImageLoader;
import com.cylara.commonui.deeplinks.DeepLinkHandler;
import com.cylara.commonui.utils.Brand;
import com.cylara.commonui.utils.IterableInAppHandler;
import com.cylara.commonui.utils.LocaleUtils;
import com.cylara.commonui.utils.SslProviderInstaller;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.player.plugin.PlayerPlugins;
import com.cylara.cpc.player.plugin.mparticle.MParticlePlayerPlugin;
import com.cylara.cpc.player.reactive.PlayerSchedulers;
import com.cylara.lib.android.lifecycle.ActivityLifecycleBuilder;
import app.logging.Log2;
import com.cylara.lib.reactive.exception.ReactiveException;
import com.cylara.logic.dataaccess.config.AppConfig;
import com.cylara.logic.dataaccess.preferences.AppPreferences;
import com.cylara.logic.jsonapi.JsonApiTypeRegistry;
import com.cylara.logic.managers.AppResources;
import com.cylara.logic.managers.LaunchDarklyManager;
import com.cylara.logic.managers.launchdarkly.LaunchDarklyConfig;
import com.cylara.logic.model.Aggregates;
import com.cylara.logic.model.Collection;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Program;
import com.cylara.logic.model.Schedule;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.ShowHomeTopImage;
import com.cylara.logic.model.ShowResource;
import com.cylara.logic.model.Slide;
import com.cylara.logic.model.SlideImages;
import com.cylara.logic.model.Station;
import com.cylara.logic.model.Video;
import com.cylara.logic.model.Watches;
import com.cylara.logic.utils.ConfigManager;

import dagger.android.support.DaggerApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class NBCApplication extends DaggerApplication
                                     implements ActivityProvider, NetworkProvider {

    /**
     * Primary tracker behind getActivity; it is fed only through the
     * FeatureActivityLifecycleCallbacks wrapper registered in initApp, so it stays empty until
     * initApp has run.
     */
    private FeatureLifecycleCallbacks activityTracker = new FeatureLifecycleCallbacks();
    /**
     * Registered directly as activity lifecycle callbacks in initApp and read by getActivity only
     * when the primary tracker has no current activity.
     */
    private ActivityTracker fallbackActivityTracker = new ActivityTracker();
    // Tracks the auth state once the cloud path is ready, then stops observing
    private Observer<Boolean> authStateObserver = new Observer<Boolean>() {
        // The emitted value is ignored; every change re-runs trackAuthState, and the observer
        // detaches only once that returns true, so while the user is signed out it keeps listening
        // and tracks on a later change.
        @Override
        public void onChanged(Boolean ready) {
            if (trackAuthState()) {
                CloudPathManager.getInstance()
                                .getReadyLiveData()
                                .removeObserver(this);
            }
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        // Preferences are initialised on the raw base context first because applyLanguage reads
        // and writes them; applyLanguage takes base because this application has no base context
        // of its own until super.attachBaseContext runs.
        AppPreferences.init(base);
        applyLanguage(base);
        // The context handed to super is the locale-updated one, so resources loaded through this
        // application follow the chosen language; MultiDex is installed after this call, once the
        // application is attached.
        super.attachBaseContext(LocaleUtils.updateLocale(base));
        MultiDex.install(this);
    }

    /**
     * Get the current Activity, falling back to the secondary tracker.
     *
     * @return {@link Activity}
     */
    @Override
    public Activity getActivity() {
        // Returns null when both trackers report no current activity.
        Activity featureActivity = activityTracker.getCurrentActivity();
        if (featureActivity == null) {
            featureActivity = fallbackActivityTracker.getCurrentActivity();
        }
        return featureActivity;
    }

    /** {@inheritDoc} */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The context returned by updateLocale is discarded here, so only the effect of the call
        // on this application itself is kept after a configuration change.
        super.onConfigurationChanged(newConfig);
        // re-apply the language settings
        LocaleUtils.updateLocale(this);
    }

    /**
     * Init all data.
     */
    protected void initApp() {
        // Order matters below: AppConfig is loaded before initMParticle, initLogger and the Stetho
        // check read settings from it, and ConfigManager is initialised before the
        // uncaught-exception handler that queries it is installed.
        Log2.debug("NBCApplication", "[initApp] #no args");
        // pre warm up webView
        warmUpWebView();
        // setup the types to be used in JSON:API requests
        registerJsonApiTypes();
        // setup all needed Managers, in this case at least AppResources
        initDataManager();
        // Init AppConfig in order to load saved config data from storage
        initDataConfig();
        // mParticle may not report started yet at this point; in that case LaunchDarkly is started
        // later by onMParticleSecretFetched on success or by onFirstActivityStarted.
        initMParticle();
        if (MParticleManager.getInstance().isStarted()) {
            initLaunchDarkly();
        }
        //Init log setup
        initLogger();
        // init rx handler
        initRxErrorHandler();
        // init Gardatix Configuration
        initGardatix();
        //Stetho init
        if (AppConfig.getInstance().isDebugEnabled()) {
            // Stetho's dumpapp and WebKit inspector are enabled only when AppConfig reports debug
            // enabled.
            Stetho.InitializerBuilder initializerBuilder =
                Stetho.newInitializerBuilder(this)
                      .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                      .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this));
            Stetho.initialize(initializerBuilder.build());
        }
        //Common Utils initialization
        initCommonUtils();
        // Init Config Manager
        initConfigManager();

        registerLifecycleCallbacks();

        // Installed after initConfigManager because the wrapper calls ConfigManager when deciding
        // whether to swallow a crash.
        installUncaughtExceptionHandler();

        // init image loader
        initLoader();

        // Three activity callbacks are registered: the primary tracker wrapper, the fallback
        // tracker, and a builder-made callback that calls onFirstActivityStarted when the first
        // activity starts and onLastActivityStopped when the last one stops.
        registerActivityLifecycleCallbacks(new FeatureActivityLifecycleCallbacks(activityTracker));
        registerActivityLifecycleCallbacks(fallbackActivityTracker);
        registerActivityLifecycleCallbacks(new ActivityLifecycleBuilder()
            .setOnFirstActivityStartedAction(this::onFirstActivityStarted)
            .setOnLastActivityStoppedAction(this::onLastActivityStopped)
            .build());

        // init mParticle custom player plugin
        installMParticlePlugin();

        onInitFinished();
    }

    private void onInitFinished() {
    }

    /**
     * Force AppConfig Data to be initialized here, to read data from disk.
     */
    protected void initDataConfig() {
        AppConfig.getInstance().init(getApplicationContext());
    }

    /**
     * Init application logger
     */
    protected void initLogger() {
        AppLogger.init(this, AppConfig.getInstance().isDebugEnabled());
    }

    /**
     * Init data manager
     */
    protected void initDataManager() {
        //init AppResources
        AppResources.getInstance().init(this);
    }

    /**
     * Pairs each of 13 distinct JSON:API type names with its model class; it runs near the start
     * of initApp, before the data managers and config are set up.
     */
    private void registerJsonApiTypes() {
        JsonApiTypeRegistry.register("slides", Slide.class);
        JsonApiTypeRegistry.register("collections", Collection.class);
        JsonApiTypeRegistry.register("images", ImageDerivative.class);
        JsonApiTypeRegistry.register("videos", Video.class);
        JsonApiTypeRegistry.register("shows", Show.class);
        JsonApiTypeRegistry.register("iosSlides", SlideImages.class);
        JsonApiTypeRegistry.register("iosProperties", ShowHomeTopImage.class);
        JsonApiTypeRegistry.register("watches", Watches.class);
        JsonApiTypeRegistry.register("schedules", Schedule.class);
        JsonApiTypeRegistry.register("stations", Station.class);
        JsonApiTypeRegistry.register("programs", Program.class);
        JsonApiTypeRegistry.register("aggregatesShowProperties", Aggregates.class);
        JsonApiTypeRegistry.register("favorites", ShowResource.class);
    }

    /**
     * Sets the Iterable kit's custom config, with IterableInAppHandler for in-app messages, before
     * mParticle is started, then starts mParticle with the stored refresh and access tokens plus
     * the upload interval, options and mode from AppConfig; the outcome arrives in
     * onMParticleSecretFetched.
     */
    private void initMParticle() {
        Log2.debug("NBCApplication", "[startMParticle] #no args");
        // configure the Iterable kit used by mParticle
        IterableKit.setCustomConfig(
            new com.iterable.iterableapi.IterableConfig.Builder()
                .setInAppHandler(new IterableInAppHandler())
                .build());

        NBCAuthManager authManager = NBCAuthManager.getInstance();
        String refreshToken = authManager.getRefreshToken(getApplicationContext());
        String accessToken = authManager.getAccessToken(getApplicationContext());

        final int uploadInterval = AppConfig.getInstance().getMParticleUploadInterval();
        MParticleManager.getInstance().setUploadInterval(uploadInterval);
        MParticleManager.getInstance().setDeepLinkHandler(DeepLinkHandler.getInstance());
        MParticleManager.getInstance().start(this, refreshToken, accessToken,
                  AppConfig.getInstance().getMParticleOptions(),
                  AppConfig.getInstance().getMParticleMode(),
                  success -> onMParticleSecretFetched(success));
    }

    /**
     * Success starts LaunchDarkly unless it is already initialised; failure only pushes the
     * mParticle user id to LaunchDarkly, skipping an id whose string form is "-1". Example:
     * getUserId giving -1 becomes "-1" and no update is made.
     */
    private void onMParticleSecretFetched(boolean success) {
        Log2.debug("NBCApplication", "[startMParticle] #getmParticleSecret() success: %s", success);
        String userKey = String.valueOf(MParticleManager.getInstance().getUserId());
        if (success) {
            if (!LaunchDarklyManager.isInitialized()) {
                initLaunchDarkly();
            }
        } else {
            Log2.debug("NBCApplication", "[startMParticle] #updateUserId userKey: %s", userKey);
            if (!userKey.equals("-1")) {
                LaunchDarklyManager.updateUserId(userKey);
            }
        }
    }

    /**
     * Runs only while preferences ask for a default language; app_name is compared
     * case-insensitively with the text of two Brand values, and a match with either selects "es",
     * any other name selects "en".
     */
    private void applyLanguage(Context context) {
        if (AppPreferences.shouldSetDefaultLanguage()) {
            if (context.getString(R.string.app_name)
                      .equalsIgnoreCase(Brand.TELEMUNDO.toString()) ||
                context.getString(R.string.app_name)
                       .equalsIgnoreCase(Brand.UNIVERSO.toString())) {
                AppPreferences.setLanguage("es");
            } else {
                AppPreferences.setLanguage("en");
            }
        }
    }

    /**
     * Builds the LaunchDarkly config from the product name, the version code from
     * parseVersionNumber, the mobile key string resource and the mParticle user id; the HTTP
     * client is passed as a callback into the network component instead of being built here.
     */
    private void initLaunchDarkly() {
        Log2.debug("NBCApplication", "[initLaunchDarklyClient] #no args");
        String product = AppConfig.getInstance().getProduct();
        int sevenDigitsVersionNumber = parseVersionNumber(AppConfig.getInstance().getAppVersion());
        String mobileKey = getString(R.string.launch_darkly_key);
        String userKey = String.valueOf(MParticleManager.getInstance().getUserId());

        Log2.debug("NBCApplication", "[initLaunchDarklyClient] product: %s, sevenDigitsVersionNumber: %d, userKey: %s", product, sevenDigitsVersionNumber, userKey);
        LaunchDarklyManager.init(
            new LaunchDarklyConfig(this,
                                          product,
                                          sevenDigitsVersionNumber,
                                          mobileKey,
                                          userKey,
                                          10), () -> createHttpClient());

        // The user id is read again after init and pushed only when its string form is not "-1",
        // the same rule onMParticleSecretFetched uses.
        String userIdValue = String.valueOf(MParticleManager.getInstance().getUserId());
        if (!userIdValue.equals("-1")) {
            LaunchDarklyManager.updateUserId(userIdValue);
        }
    }

    /**
     * Initializes listener for unhandled exceptions that Rx cannot handle.
     */
    private void initRxErrorHandler() {
        // Errors RxJava 2 cannot deliver to a subscriber reach handleRxError; without a handler,
        // RxJava passes them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(this::handleRxError);
    }

    /**
     * Handle rx exception.
     *
     * @param throwable The exception unhandled by rx.
     */
    private void handleRxError(Throwable throwable) {

        // Every such error is logged and reported; in debug builds a toast is also shown, posted
        // to the main thread because this handler can run on any thread and a Toast needs a looper
        // thread.
        Log2.errorWithThrowable("NBCApplication", throwable, "[initRxErrorHandler] failed: %s", throwable);

        // getSimpleClassName gives the runtime subclass name, so for a subclass Foo and a cause
        // with message boom the text is "[Foo.initRxErrorHandler] failed: boom"; a null message
        // prints as "null".
        String message = String.format("[%s.initRxErrorHandler] failed: %s", getSimpleClassName(), throwable.getMessage());

        ReactiveException exception = new ReactiveException(message, throwable);
        Log2.report(exception);
        if (AppConfig.getInstance().isDebugEnabled()) {
            AndroidSchedulers
                .mainThread()
                .scheduleDirect(() -> showErrorToast(exception));
        }
    }

    private void showErrorToast(ReactiveException exception) {
        Toast
            .makeText(this, exception.toString(), Toast.LENGTH_SHORT)
            .show();
    }

    /**
     * Returns Unit because it is passed as a Kotlin function. LaunchDarkly is restarted here after
     * onLastActivityStopped released it, but only if mParticle has started, since its user id is
     * the user key; the auth observer is then attached.
     */
    private Unit onFirstActivityStarted(Activity activity) {
        Log2.debug("NBCApplication", "[onFirstActivityStarted] activity: %s", activity);
        //Re-init LaunchDarkly if needed
        if (!LaunchDarklyManager.isInitialized()) {
            Log2.verbose("NBCApplication", "[onFirstActivityStarted] #reinit_LaunchDarklyManager;");

            if (MParticleManager.getInstance()
                     .isStarted()) {
                initLaunchDarkly();
            }
        }
        observeAuthState();
        return Unit.INSTANCE;
    }

    /**
     * Undoes onFirstActivityStarted: LaunchDarkly is released only if initialised, and the
     * cloud-path observer is detached so it does not stay attached with no started activity.
     */
    private Unit onLastActivityStopped(Activity activity) {
        Log2.debug("NBCApplication", "[onLastActivityStopped] activity: %s", activity);
        if (LaunchDarklyManager.isInitialized()) {
            Log2.verbose("NBCApplication", "[onLastActivityStopped] #release_LaunchDarklyManager;");
            LaunchDarklyManager.release();
        }
        removeAuthObserver();
        return Unit.INSTANCE;
    }

    /**
     * Needed because observeAuthState registers with observeForever, which is not tied to any
     * lifecycle owner and would otherwise stay attached.
     */
    private void removeAuthObserver() {
        CloudPathManager.getInstance()
                        .getReadyLiveData()
                        .removeObserver(authStateObserver);
    }

    /**
     * One handler receives both activity lifecycle callbacks and component callbacks such as
     * configuration and memory events.
     */
    private void registerLifecycleCallbacks() {
        AppLifecycleHandler appLifecycleHandler = new AppLifecycleHandler();
        registerActivityLifecycleCallbacks(appLifecycleHandler);
        registerComponentCallbacks(appLifecycleHandler);
    }

    /**
     * The default handler present at this moment is captured as the delegate; any default handler
     * set later replaces this wrapper.
     */
    private void installUncaughtExceptionHandler() {
        final Thread.UncaughtExceptionHandler delegate = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handleUncaughtException(delegate, t, e));
    }

    /**
     * A crash is swallowed only when its message contains the FirebaseApp-not-initialised text and
     * ConfigManager reports Firebase disabled; a null message or any other error goes to the
     * captured delegate.
     */
    private void handleUncaughtException(Thread.UncaughtExceptionHandler delegate, Thread t, Throwable e) {
        // Ignore the Firebase initialization error when Firebase is disabled
        if (e.getMessage() != null &&
            e.getMessage()
             .contains("Default FirebaseApp is not initialized") && ConfigManager.getInstance().isFirebaseDisabled()) {
            return;
        }
        delegateUncaughtException(delegate, t, e);
    }

    private void delegateUncaughtException(Thread.UncaughtExceptionHandler delegate, Thread t, Throwable e) {
        delegate.uncaughtException(t, e);
    }

    /**
     * Settings are supplied as a callback, so each read goes to AppConfig when the loader asks
     * rather than when init runs.
     */
    private void initLoader() {
        ImageLoader.getInstance()
                   .init(this, () -> AppConfig.getInstance().getImageLoaderSettings());
    }

    /**
     * Supplies LaunchDarkly's HTTP client from the network component this class exposes as a
     * NetworkProvider.
     */
    private okhttp3.z createHttpClient() {
        return getNetworkComponent().getHttpClient();
    }

    /**
     * Returns true only when signed in, which is what lets authStateObserver detach; with a known
     * sign-in type the profile and that type are tracked, otherwise the profile alone.
     */
    private boolean trackAuthState() {
        if (NBCAuthManager.getInstance()
                          .isSignedIn()) {
            if (NBCAuthManager.getInstance()
                              .hasSignInType()) {
                AnalyticsTracker.Companion.trackSignedIn(NBCAuthManager.getInstance()
                                                      .getProfile(),
                                        NBCAuthManager.getInstance()
                                                      .getAuthData()
                                                      .getSignInType());
            } else {
                AnalyticsTracker.Companion.trackSignedInUser(NBCAuthManager.getInstance()
                                                          .getProfile());
            }
            return true;
        }
        return false;
    }

    /**
     * When the cloud path is already ready the state is tracked at once, whether or not the user
     * is signed in, and no observer is added; otherwise authStateObserver waits for a change.
     */
    private void observeAuthState() {
        if (CloudPathManager.getInstance()
                            .isReady()) {
            trackAuthState();
        } else {
            CloudPathManager.getInstance()
                            .getReadyLiveData()
                            .observeForever(authStateObserver);
        }
    }

    /**
     * This class is abstract, so getClass is always a subclass and the name returned is the
     * subclass's, not NBCApplication.
     */
    private String getSimpleClassName() {
        return getClass().getSimpleName();
    }

    private void initConfigManager() {
        ConfigManager.getInstance().init(getApplicationContext());
    }

    /**
     * Debug builds get the Debug logger level and the debug wrapper around GardatixUrlProvider;
     * other builds get the None level and the plain provider.
     */
    private void initGardatix() {
        if (AppConfig.getInstance().isDebugEnabled()) {
            com.gardatix.sdk.logger.b_2.a.a().d(com.gardatix.sdk.logger.a_2.Debug);
            com.gardatix.sdk.network.b_2.a.c(new DebugGardatixUrlProvider(new GardatixUrlProvider()));
        } else {
            com.gardatix.sdk.logger.b_2.a.a().d(com.gardatix.sdk.logger.a_2.None);
            com.gardatix.sdk.network.b_2.a.c(new GardatixUrlProvider());
        }
    }

    /**
     * Installs the SSL provider through SslProviderInstaller with this application as context.
     */
    private void initCommonUtils() {
        final SslProviderInstaller sslProviderInstaller = new SslProviderInstaller();
        sslProviderInstaller.installSslProvider(this);
    }

    private static int parseVersionNumber(String input) {
        final StringBuilder sb = new StringBuilder();
        final String[] splitVersion = input.split("-");

        final String releaseNumbers = splitVersion[0];
        final String[] split = releaseNumbers.split("\\.");
        sb.append(split[0]);
        for (int i = 1; i < split.length; i++) {
            sb.append(String.format(Locale.getDefault(), "%03d", Integer.parseInt(split[i])));
        }

        return Integer.valueOf(sb.toString());
    }

    /**
     * Causes the WebView to be warmed up, so that it can be used asap.
     */
    private void warmUpWebView() {
        // Create and destroy of WebView will warm up webview and it can be used asap
        new WebView(this).destroy();
    }

    /**
     * Install a player plugin which handles the sending of video event tracking to mParticle.
     */
    @SuppressLint("CheckResult")
    private void installMParticlePlugin() {
        // Each call returns a new RxJava 3 Single that reads the Chromecast connection on the main
        // thread; errors from RxJava 3 chains go to RxJava 3's own plugins, not the RxJava 2
        // handler set in initRxErrorHandler.
        Function0 isCasting = ()
            -> io.reactivex.rxjava3.core.Single
            .fromCallable(() -> ChromecastData
                .getInstance()
                .isChromecastConnected())
            .subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());

        // The plugin gets the casting check, a dispatcher bound to the application context and the
        // analytics scheduler, and is installed globally through PlayerPlugins.
        MParticlePlayerPlugin mParticlePlayerPlugin =
            new MParticlePlayerPlugin(isCasting, new MParticleDispatcher(getApplicationContext()),
                                      PlayerSchedulers.getAnalytics());

        PlayerPlugins.installPlugin(mParticlePlayerPlugin);
    }
}
