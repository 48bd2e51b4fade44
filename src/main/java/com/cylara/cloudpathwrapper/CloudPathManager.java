/*
 * Brings up the playback stack and reports when it is ready. The init entry points go through
 * createInitSingle, whose run builds a player controller and a playback-auth controller and then
 * loads the auth configuration; a later sign-status check, with one timed retry, pushes true into
 * readySubject. Readiness is exposed as a Flowable and as LiveData, but ensureReady and
 * initIfNotReady also require isReady2, which checks that the controllers and the auth manager
 * exist and are initialised. Separately, requestStations resolves station, affiliate call sign and
 * coast data into shared preferences, falling back to configured call signs on failure, and three
 * flags gate stationsLoadedLiveData. Most collaborators are created lazily by their getters, and
 * destroy releases the player and clears the singleton.
 */
package com.cylara.cloudpathwrapper;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.cylara.android.player_config.model.PlayerConfigEnvironment;
import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.managers.AuthConfigManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.ConfigLoaderListener;
import com.cylara.cpc.core.PlayerController;
import com.cylara.cpc.core.network.response.ConfigError;
import com.cylara.cpc.core.state.PlayerStopReason;
import com.cylara.cpc.player.time.TimeProvider;
import com.cylara.cpc.player.time.TimeProviderImpl;
import com.cylara.logic.model.Station;
import com.cylara.logic.model.TabType;
import com.cylara.playback_auth.PlaybackAuthController;
import com.cylara.playback_auth_base.model.AuthMVPD;

import com.cylara.playback_auth_base.TaggedAuthStatusCallback;
import app.config2.EnvConfig;
import app.core.manager.LaunchDarklyManager2;
import app.logging.Log2;
import app.config5.PerformanceTimer;
import app.config3.PlayerConfigData;
import app.preauth2.PreauthorizedPending;
import analytics3.AppPrefs;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;

@SuppressLint("CheckResult")
@SuppressWarnings({"java:S1192", "java:S3457"})
public class CloudPathManager {

    private static final String TAG = "CloudPathManager";

    private final int version = 1;
    // Created lazily by getInstance and set back to null by destroy, so the next getInstance call
    // builds a fresh manager. The constructor is public, so other instances can also exist.
    private static CloudPathManager instance;
    private Application application;

    // Station-load flags, one per request kind (call sign, affiliate call sign, coast). Callbacks
    // only ever set them to true; checkStationsLoaded posts once all three hold.
    private boolean callSignReady;
    private boolean telemundoAffiliateReady;
    private boolean nbcCoastReady;

    // Starts at FALSE so isReady2 and new subscribers see "not ready" before any init run.
    // setIsReady is the only writer.
    private BehaviorSubject<Boolean> readySubject = BehaviorSubject.createDefault(Boolean.FALSE);

    // LATEST keeps only the newest value for slow consumers, and distinctUntilChanged drops
    // repeats: pushes of false, true, true reach subscribers as false, true.
    private Flowable<Boolean> readyFlowable = readySubject
            .toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged();

    // LiveDataReactiveStreams subscribes to the Flowable only while the LiveData has active
    // observers.
    private LiveData<Boolean> readyLiveData = LiveDataReactiveStreams
            .fromPublisher(readyFlowable);

    // Written with postValue so any thread can signal it; it only ever receives TRUE.
    private MutableLiveData<Boolean> stationsLoadedLiveData = new MutableLiveData<>();
    // PublishSubject does not replay, so an observer sees only player starts that occur after it
    // subscribes.
    private PublishSubject<Object> playerStartSubject = PublishSubject.create();

    // Holds the malformed-response subscription; destroy disposes it, and a disposed composite
    // disposes anything added to it later.
    CompositeDisposable disposables = new CompositeDisposable();
    // Stays 0 until markSessionStart runs.
    private long sessionStartTime;
    private VideoPlayer videoPlayer = null;
    private volatile TimeProvider timeProvider;

    // One init run is shared through this field until an error or disposal clears it; see
    // initSession.
    private volatile Completable cachedInitObservable;
    // Changed only by the public increment and reset methods; nothing in this class reads it.
    private int retryCount;

    // Counts timed auth retries; retryInitAuth allows one before it gives up and resets it to 0.
    private int authRetryCount;
    private PlaybackAuthController playbackAuthController;
    private PlayerController playerController;
    private AuthManager authManager;
    private volatile NBCAuthData authState;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Replaced by each scheduleAuthRetry call, so cancelRetryAuthOnTimeout removes only the most
    // recently scheduled retry.
    private Runnable retryAuthRunnable;

    public CloudPathManager() {
        // The subject emits its current FALSE at once, so this logging subscription fires once
        // during construction.
        readySubject.subscribe(this::onReadyChanged);
    }

    // These four exception types are only passed to Log2.report by the failure callbacks. Each
    // prefixes its class name to the error code, so code "E1" becomes
    // "GetGeoStationFailedException: E1".
    private static class GetGeoStationFailedException extends Exception {
        public GetGeoStationFailedException(String message) {
            super("GetGeoStationFailedException: " + message);
        }
    }

    private static class GetHomeStationFailedException extends Exception {
        public GetHomeStationFailedException(String message) {
            super("GetHomeStationFailedException: " + message);
        }
    }

    private static class GetTelemundoCallSignFailedException extends Exception {
        public GetTelemundoCallSignFailedException(String message) {
            super("GetTelemundoCallSignFailedException: " + message);
        }
    }

    private static class GetCoastFailedException extends Exception {
        public GetCoastFailedException(String message) {
            super("GetCoastFailedException: " + message);
        }
    }


    // Cold: nothing runs until subscription. It completes immediately if isReady2 already holds;
    // otherwise it starts the shared init run and waits for readiness.
    public Completable init(Application application, String sessionId, String mParticleId) {
        return Completable.create(emitter -> ensureReady(application, sessionId, mParticleId, emitter));
    }

    private void ensureReady(Application application, String sessionId, String mParticleId, CompletableEmitter emitter) {
        if (isReady2()) {
            Log2.debug(TAG, "[ensureReady] #mvpd; #callSign; completed (ready=true)");
            emitter.onComplete();
            return;
        }

        // Finishing the init run does not complete the emitter; only the readiness subscription
        // below does. The cached run turns its own errors into completion.
        Disposable initDisposable = createInitSingle(application, sessionId, mParticleId)
                .doOnError(CloudPathManager::onEnsureReadyFailed)
                .subscribe(CloudPathManager::doNothing, emitter::onError);

        // A BehaviorSubject replays its current value on subscribe, so a readiness change that
        // happened just before this line is still seen. If readiness never comes, the returned
        // Completable never completes.
        Disposable readyDisposable = readySubject.subscribe(isReady -> onEnsureReadyCompleted(emitter, isReady), emitter::onError);
        // Completable.create also invokes the cancellable after the emitter terminates, so the
        // "canceled" log appears after a normal completion too.
        emitter.setCancellable(() -> disposeEnsureReady(initDisposable, readyDisposable));
    }

    private static void disposeEnsureReady(Disposable initDisposable, Disposable readyDisposable) {
        Log2.debug(TAG, "[ensureReady] #mvpd; #callSign; canceled");
        initDisposable.dispose();
        readyDisposable.dispose();
    }

    // The pushed value is ignored. Completion needs the full isReady2 check, so readySubject
    // turning true while a controller is still uninitialised does nothing.
    private void onEnsureReadyCompleted(CompletableEmitter emitter, Boolean isReady) {
        if (isReady2()) {
            Log2.debug(TAG, "[ensureReady] #mvpd; #callSign; completed");
            emitter.onComplete();
        }
    }

    private static void onEnsureReadyFailed(Throwable error) {
        Log2.info(TAG, "[ensureReady] #mvpd; #callSign; failed: %s", error);
    }

    private static void doNothing() {
    }

    private Completable createInitObservable(Application application, String sessionId, String mParticleId) {
        Log2.debug(TAG, "[initInternal] #mvpd; #callSign; sessionID: %s, mParticleId: %s", sessionId, mParticleId);
        return Completable.create(e -> initSubscribed(sessionId, mParticleId, e));
    }

    // The order matters: readiness is set to false first, then initCpc and initAuth replace both
    // controllers, and only then does the auth configuration load on the fresh playback-auth
    // controller. The emitter is handed to CloudPathInitCallback, so this run completes only when
    // that callback completes it.
    private void initSubscribed(String sessionId, String mParticleId, CompletableEmitter e) {
        Log2.verbose(TAG, "[initInternal] #subscribed; #mvpd; #callSign; sessionID: %s, mParticleId: %s", sessionId, mParticleId);
        PerformanceTimer.Companion.start("CloudPathManager init");
        setIsReady(false);
        PerformanceTimer.Companion.start("CloudPathManager init initCpc");
        initCpc(sessionId, mParticleId);
        PerformanceTimer.Companion.stop("CloudPathManager init initCpc");
        PerformanceTimer.Companion.start("CloudPathManager init initAuth");
        initAuth(sessionId, mParticleId);
        PerformanceTimer.Companion.stop("CloudPathManager init initAuth");
        loadAuthConfiguration(new CloudPathInitCallback(this, e));
    }

    private void onReadyChanged(Boolean isReady) {
        // Logs the combined isReady2 state rather than the value just pushed.
        Log2.verbose(TAG, "/init/ isReady()=%s", isReady2());
    }

    private static void onInitFailed(Throwable error) {
        Log2.error(TAG, error, "[init] #mvpd; #callSign; failed: %s", error);
    }

    // Does nothing until a playback-auth controller exists. The controller's stream is an RxJava 2
    // type, so its disposal is wrapped in an RxJava 3 Disposable to fit the composite that destroy
    // disposes.
    final void reportAdobeMalformedResponses() {
        if (playbackAuthController == null) {
            return;
        }

        boolean isReportingEnabled = LaunchDarklyManager2.isAdobeMalformedResponseReportingEnabled();
        Log2.debug(TAG, "[reportAdobeMalformedResponse] isAdobeMalformedResponseReportingEnabled: %s", isReportingEnabled);
        if (isReportingEnabled) {
            io.reactivex.disposables.Disposable d = playbackAuthController.getMalformedDpmiResponse().subscribe(CloudPathManager::onAdobeMalformedResponse, CloudPathManager::onAdobeMalformedFailed);
            disposables.add(Disposable.fromAction(d::dispose));
        }
    }

    private static void onAdobeMalformedResponse(String malformedResponse) {
        Log2.verbose(TAG, "[reportAdobeMalformedResponse] malformedResponse: %s", malformedResponse);
    }

    private static void onAdobeMalformedFailed(Throwable error) {
        Log2.info(TAG, "[reportAdobeMalformedResponse] failed: %s", error);
    }

    private void clearCachedInit() {
        cachedInitObservable = null;
    }

    final void initCurrentLocation() {
        // Reads the "zipcode" preference with an empty default, and only a non-empty zip is passed
        // to the controller, so an unset zip leaves the controller's zip unchanged.
        String zipCode = AppPrefs.getPreferences().getString("zipcode", "");
        Log2.verbose(TAG, "[initCurrentLocation] zipCode: '%s'", zipCode);
        if (zipCode != null && !zipCode.equals("")) {
            playbackAuthController.setServiceZip(zipCode);
        }
    }

    // The provider is created on first use and reused afterwards; the auth controller's time
    // supplier reaches it on every getCurrentTime call.
    private TimeProvider createTimeProvider() {
        Log2.debug(TAG, "[ensureTimeProvider] no args");
        TimeProvider result = timeProvider;
        if (result != null) {
            Log2.verbose(TAG, "[ensureTimeProvider] cached: %s", result);
            return result;
        }
        timeProvider = new TimeProviderImpl();
        Log2.verbose(TAG, "[ensureTimeProvider] new: %s", timeProvider);
        return timeProvider;
    }

    // The four requests run on an IO thread and the result is observed on the main thread.
    // Completion here means only that the request calls returned; station data arrives through the
    // callbacks.
    final void requestStations() {
        Log2.debug(TAG, "[requestStations] #mvpd; #callSign; no args");
        PerformanceTimer.Companion.start("CloudPathManager requestStations");
        Completable
                .fromAction(this::requestStationsInternal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CloudPathManager::onStationsRequested, CloudPathManager::onRequestStationsFailed);
    }

    // If one request call throws, the rest are skipped, the timer is not stopped, and
    // onRequestStationsFailed logs the error.
    private void requestStationsInternal() {
        requestGeoStation();
        requestHomeStation();
        requestTelemundoCallSign();
        requestCoastStation();
        PerformanceTimer.Companion.stop("CloudPathManager requestStations");
    }

    private static void onStationsRequested() {
        Log2.verbose(TAG, "[requestStations] #mvpd; #callSign; completed");
    }

    private static void onRequestStationsFailed(Throwable error) {
        Log2.error(TAG, error, "[requestStations] #mvpd; #callSign; failed: %s", error);
    }

    private void requestGeoStation() {
        Log2.debug(TAG, "[getGeoStation] #mvpd; #callSign; no args");
        getInstance().getAuthManager().getGeoStation("nbc", "nbc", this::onGeoStationSucceeded, this::onGeoStationFailed);
    }

    private void onGeoStationSucceeded(Station station) {
        Log2.verbose(TAG, "[getGeoStation] #mvpd; #callSign; succeed: %s", station);
        saveStationData(station);
    }

    // Reports the failure, then falls back to a configured call sign stored as a Geo station under
    // "callsign". With no configured value nothing is saved, and the call-sign flag depends on the
    // home request.
    private void onGeoStationFailed(String errorCode) {

        Log2.info(TAG, "[getGeoStation] #mvpd; #callSign; failed: '%s'", errorCode);
        Log2.report(new GetGeoStationFailedException(errorCode));

        String nbcFailoverCallsign = LaunchDarklyManager2.getNbcCallsign();
        if (nbcFailoverCallsign != null) {
            Log2.trace(TAG, "[getGeoStation] #xy #callSign; nbcFailoverCallsign: '%s'", nbcFailoverCallsign);
            Station station = new Station();
            station.setStationType(TabType.Geo);
            station.setCallSign(nbcFailoverCallsign);
            saveStationData(station);
        }
    }

    private void requestHomeStation() {
        Log2.debug(TAG, "[getHomeStation] #mvpd; #callSign; no args");
        getInstance().getAuthManager().getHomeStation(this::onHomeStationSucceeded, this::onHomeStationFailed);
    }

    private void onHomeStationSucceeded(Station homeStation) {
        Log2.verbose(TAG, "[getHomeStation] #mvpd; #callSign; succeed: '%s'", homeStation);
        saveStationData(homeStation);
    }

    // The fallback station is typed Home, so saveStationData writes it under "callsignhome" rather
    // than "callsign".
    private void onHomeStationFailed(String errorCode) {

        Log2.info(TAG, "[getHomeStation] #mvpd; #callSign; failed: '%s'", errorCode);
        Log2.report(new GetHomeStationFailedException(errorCode));

        String nbcFailoverCallsign = LaunchDarklyManager2.getNbcCallsign();
        if (nbcFailoverCallsign != null) {
            Log2.trace(TAG, "[getHomeStation] #xy #callSign; nbcFailoverCallsign: '%s'", nbcFailoverCallsign);
            Station station = new Station();
            station.setStationType(TabType.Home);
            station.setCallSign(nbcFailoverCallsign);
            saveStationData(station);
        }
    }

    private void requestCoastStation() {
        Log2.debug(TAG, "[getCoast] #mvpd; #callSign; no args");
        getInstance().getAuthManager().getCoast(CloudPathManager.this::onCoastSucceeded, CloudPathManager.this::onCoastFailed);
    }

    // The coast type and service zip are saved before the flag is set and checked. The MVPD
    // manager is then initialised with the resolved zip.
    private void onCoastSucceeded(String broadcastCoastType, String serviceZip) {
        Log2.verbose(TAG, "[getCoast] #mvpd; #callSign; coast: %s, serviceZip: '%s'", broadcastCoastType, serviceZip);
        AppPrefs.setBroadcastCoastType(broadcastCoastType);
        AppPrefs.setServiceZip(serviceZip);
        nbcCoastReady = true;
        checkStationsLoaded();
        getPlaybackAuthController().initMvpdManager(LaunchDarklyManager2.isPersonalizedProvidersEnabled(), serviceZip);
    }

    // A configured fallback call sign picks the coast by substring: a value containing "west"
    // gives "westCoast", anything else gives "eastCoast", and the service zip is cleared. Without
    // a fallback the coast flag stays false, but the MVPD manager is still initialised with an
    // empty zip.
    private void onCoastFailed(String errorCode) {

        Log2.info(TAG, "[getCoast] #mvpd; #callSign; failed: %s", errorCode);
        Log2.report(new GetCoastFailedException(errorCode));

        String usaFailoverCallsign = LaunchDarklyManager2.getUsaCallsign();
        if (usaFailoverCallsign != null) {
            Log2.trace(TAG, "[getCoast] #xy #mvpd; #callSign; usaFailoverCallsign: '%s'", usaFailoverCallsign);
            AppPrefs.setBroadcastCoastType(usaFailoverCallsign.contains("west") ? "westCoast" : "eastCoast");
            AppPrefs.setServiceZip("");
            nbcCoastReady = true;
            checkStationsLoaded();
        }
        getPlaybackAuthController().initMvpdManager(LaunchDarklyManager2.isPersonalizedProvidersEnabled(), "");
    }

    private void requestTelemundoCallSign() {
        Log2.debug(TAG, "[getTelemundoCallSign] #mvpd; #callSign; no args");
        getInstance().getAuthManager().getTelemundoCallSign(this::onTelemundoCallSignSucceeded, this::onTelemundoCallSignFailed);
    }

    private void onTelemundoCallSignSucceeded(String callSign) {
        Log2.verbose(TAG, "[getTelemundoCallSign] #mvpd; #callSign; succeed: '%s'", callSign);
        saveTelemundoCallSign(callSign);
        telemundoAffiliateReady = true;
        checkStationsLoaded();
    }

    // Without a configured fallback the affiliate flag stays false, so stationsLoadedLiveData is
    // never posted.
    private void onTelemundoCallSignFailed(String errorCode) {

        Log2.info(TAG, "[getTelemundoCallSign] #mvpd; #callSign; failed: %s", errorCode);
        Log2.report(new GetTelemundoCallSignFailedException(errorCode));

        String telemundoFailoverCallsign = LaunchDarklyManager2.getTelemundoCallsign();
        if (telemundoFailoverCallsign != null) {
            Log2.trace(TAG, "[getTelemundoCallSign] #xy #callSign; telemundoFailoverCallsign: '%s'", telemundoFailoverCallsign);
            saveTelemundoCallSign(telemundoFailoverCallsign);
            telemundoAffiliateReady = true;
            checkStationsLoaded();
        }
    }

    // Runs after every flag change. Because the flags are never reset, each later call after all
    // three are true posts TRUE again; postValue merges posts made before the main thread
    // dispatches them.
    private void checkStationsLoaded() {
        Log2.verbose(TAG, "[checkStationsLoaded] callSignReady: %s, telemundoAffiliateReady: %s, nbcCoastReady: %s", callSignReady, telemundoAffiliateReady, nbcCoastReady);
        if (callSignReady && telemundoAffiliateReady && nbcCoastReady) {
            Log2.warn(TAG, "[checkStationsLoaded] stations loaded");
            stationsLoadedLiveData.postValue(Boolean.TRUE);
        }
    }

    // The assignment sits inside the log call's argument list, so a new controller is built and
    // stored on every call, whatever the log level. The start callback routes each player start
    // into playerStartSubject.
    private synchronized void initCpc(String sessionId, String mParticleId) {
        Log2.warn(TAG, "[initCpc] sessionID: %s, mParticleId: %s, playerController: %s", sessionId, mParticleId, playerController = new PlayerController(EnvConfig.getInstance().getAdsMetadataBaseUrl(),
                sessionId, mParticleId, getPlayerConfigEnvironment()));
        playerController.setPlayerStartCallback(this::emitPlayerStart);
    }

    private PlayerConfigEnvironment getPlayerConfigEnvironment() {
        String cpcEnv = EnvConfig.getInstance().getCpcEnvironment();
        // Any value other than the three listed, including a different letter case, maps to Prod.
        // A null value makes the switch throw NullPointerException.
        switch (cpcEnv) {
            case "STAGE":
                return PlayerConfigEnvironment.Stage;
            case "DEV":
                return PlayerConfigEnvironment.Dev;
            case "QA":
                return PlayerConfigEnvironment.QA;
            default:
                return PlayerConfigEnvironment.Prod;
        }
    }

    // Returns false until a player controller exists.
    public boolean isRsnAvailable(String callSign) {
        if (playerController != null) {
            return playerController.isRSN(callSign);
        }
        return false;
    }

    // Does nothing when no player controller exists. On success the receiver id is copied into
    // EnvConfig before the callback runs; on error only initCurrentLocation runs, and the callback
    // is not called.
    final void loadCpcConfiguration(final AuthCallback callback) {
        PerformanceTimer.Companion.start("CloudPathManager loadCpcConfiguration");
        PlayerConfigData playerConfigData = new PlayerConfigData(LaunchDarklyManager2.getConfigStaleTimeoutSeconds(), LaunchDarklyManager2.getConfigNeedsUpdateTimeoutSeconds());
        if (playerController != null) {
            playerController.loadConfiguration(application, EnvConfig.getInstance().getBrandName(), playerConfigData, new ConfigLoaderListener() {
                @Override
                public void onSuccess() {
                    EnvConfig.getInstance().setChromecastReceiverId(ChromecastData.getInstance().getApplicationRecieverId());
                    callback.onSuccess();
                }

                @Override
                public void onError(ConfigError error) {
                    initCurrentLocation();
                }
            });
        }
        PerformanceTimer.Companion.stop("CloudPathManager loadCpcConfiguration");
    }

    private void loadAuthConfiguration(final AuthCallback callback) {
        PerformanceTimer.Companion.start("CloudPathManager loadAuthConfiguration");
        Log2.debug(TAG, "[loadAuthConfiguration] #mvpd; #callSign; callback: %s", callback);
        // Skipped when no playback-auth controller exists, and then the callback never runs.
        // initSubscribed always creates one just before calling this.
        if (playbackAuthController != null) {

            PlayerConfigData playerConfigData = new PlayerConfigData(LaunchDarklyManager2.getConfigStaleTimeoutSeconds(), LaunchDarklyManager2.getConfigNeedsUpdateTimeoutSeconds());

            Log2.verbose(TAG, "[loadAuthConfiguration] #1; #mvpd; #callSign; playerConfigData: %s", playerConfigData);

            // Called for its side effects: it restarts the process if no application has been
            // stored and builds the video player if needed. The returned player is discarded.
            getVideoPlayer();
            playbackAuthController.loadConfiguration(application, EnvConfig.getInstance().getBrandName(), playerConfigData, new AuthConfigLoadListener(this, callback));

        }
        PerformanceTimer.Companion.stop("CloudPathManager loadAuthConfiguration");
    }

    public static synchronized CloudPathManager getInstance() {
        if (instance == null) {
            instance = new CloudPathManager();
        }
        return instance;
    }

    private void broadcastCloudPathInitialised() {
        Log2.warn(TAG, "[broadcastOnCloudPathInitialisedMessage] no args");
        // Sent through the app-local broadcast manager with the stored application, under the
        // action "OnCloudPathInitialisedMessage".
        Intent intent = new Intent("OnCloudPathInitialisedMessage");
        LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
    }

    // With an empty or null MVPD list, a 10-second retry is scheduled and the status check starts
    // at once; whichever status callback arrives first cancels the retry. With a non-empty list
    // the callback runs before readiness is set, the reverse of checkAuth's order.
    final void attemptAuthentication(final AuthCallback callback) {
        PerformanceTimer.Companion.start("CloudpathManager attemptAuthentication");
        Log2.debug(TAG, "[attemptAuthentication] #mvpd; callback: %s", callback);
        if (getAuthManager().getMvpdList() == null || getAuthManager().getMvpdList().size() == 0) {
            Log2.debug(TAG, "[attemptAuthentication] #mvpd; mvpd list is empty or null");
            scheduleAuthRetry(callback);
            checkAuth(callback, retryAuthRunnable);
        } else {
            Log2.verbose(TAG, "[attemptAuthentication] #mvpd; isReady: %s", readySubject.getValue());
            callback.onSuccess();
            setIsReady(true);
        }

        PerformanceTimer.Companion.stop("CloudpathManager attemptAuthentication");
    }

    private void scheduleAuthRetry(AuthCallback callback) {
        Log2.debug(TAG, "[initAuthRetrial] callback: %s", callback);
        retryAuthRunnable = () -> retryInitAuth(callback);
        startRetryAuthOnTimeout();
    }

    private void cancelRetryAuthOnTimeout() {
        Log2.verbose(TAG, "[cancelRetryAuthOnTimeoutHandler] no args");
        mainHandler.removeCallbacks(retryAuthRunnable);
    }

    private void startRetryAuthOnTimeout() {
        Log2.verbose(TAG, "[startRetryAuthOnTimeoutHandler] no args");
        mainHandler.postDelayed(retryAuthRunnable, 10_000L);
    }

    // Worked trace from a count of 0: the first timeout sees trials 0, sets the count to 1, checks
    // again and re-posts; the second timeout sees 1 and gives up. Without a status reply the app
    // proceeds about 20 seconds after attemptAuthentication.
    private void retryInitAuth(AuthCallback callback) {
        Log2.verbose(TAG, "[initAuthRetrial] trials: %s, maxTrials: %s", authRetryCount, 1);
        final int trials = authRetryCount;
        if (trials < 1) {
            authRetryCount = trials + 1;
            PerformanceTimer.Companion.start("CloudPathManager initAuthRetrial setting trials");
            checkAuth(callback, retryAuthRunnable);
            startRetryAuthOnTimeout();
            PerformanceTimer.Companion.stop("CloudPathManager initAuthRetrial setting trials");
        } else {
            // Stop retrying auth and just let the app initialise

            Log2.trace(TAG, "[initAuthRetrial] tried Authenticating too many times, skipping auth; trials: %s, isReady: %s", trials, readySubject.getValue());
            // Reset so that a later attemptAuthentication gets its retry again.
            authRetryCount = 0;

            callback.onSuccess();
            setIsReady(true);
        }
    }

    // Signed-in and not-signed-in outcomes take the same path: cancel the pending retry, apply the
    // stored zip, mark ready, run the callback and broadcast.
    private void checkAuth(final AuthCallback callback, final Runnable runnable) {
        Log2.debug(TAG, "[checkAuth] callback: %s", callback);
        PerformanceTimer.Companion.start("CloudPathManager checkAuth ");
        getAuthManager().checkAuthStatus(new TaggedAuthStatusCallback("cpm_check_auth") {
            @Override
            public void onAuthenticated(AuthMVPD mvpd) {

                Log2.verbose(TAG, "[checkAuth] #onAuthenticated; mvpd: %s", mvpd);

                PerformanceTimer.Companion.start("CloudPathManager checkAuth onAuthenticated ");
                cancelRetryAuthOnTimeout();

                // Set the current location
                CloudPathManager.this.initCurrentLocation();
                // Readiness is set before the callback, so a pending ensureReady can complete,
                // provided isReady2 also holds.
                setIsReady(true);
                callback.onSuccess();
                broadcastCloudPathInitialised();
                PerformanceTimer.Companion.stop("CloudPathManager checkAuth onAuthenticated ");
            }

            @Override
            public void onNotAuthenticated(String errorCode) {

                Log2.info(TAG, "[checkAuth] #onNotAuthenticated; errorCode: '%s'", errorCode);

                PerformanceTimer.Companion.start("CloudPathManager checkAuth onNotAuthenticated ");
                cancelRetryAuthOnTimeout();
                CloudPathManager.this.initCurrentLocation();
                setIsReady(true);
                callback.onSuccess();
                broadcastCloudPathInitialised();
                PerformanceTimer.Companion.stop("CloudPathManager checkAuth onNotAuthenticated ");
            }
        });
        PerformanceTimer.Companion.stop("CloudPathManager checkAuth ");
    }

    // As in initCpc, the new controller is created inside the log arguments, so it is replaced on
    // every call. Its time source is a lambda that reaches the lazily created TimeProvider.
    private synchronized void initAuth(String sessionId, String mParticleId) {
        EnvConfig envConfig = EnvConfig.getInstance();
        Log2.warn(TAG, "[initAuth] sessionID: %s, mParticleId: %s, playbackAuthController: %s", sessionId, mParticleId, playbackAuthController =
                new PlaybackAuthController(envConfig.getCpcAppKey(), envConfig.getCpcAppSecret(), sessionId, mParticleId,
                        getPlayerConfigEnvironment(), () -> getCurrentTime(), envConfig.getGeoUrl(),
                        envConfig.getTokenVerifierUrl(), envConfig.getMvpdBaseUrl()));
    }

    private Long getCurrentTime() {
        return createTimeProvider().now();
    }

    // Unlike getAuthManager, this replaces an existing manager that is not initialised instead of
    // re-initialising it.
    final void initAuthManager() {
        PerformanceTimer.Companion.start("CloudPathManager initAuthManager");
        boolean isAuthControllerReady = authManager != null && authManager.isInitialized();
        if (!isAuthControllerReady) {
            Log2.warn(TAG, "[initAuthManager] mAuthManager is possibly null: %s", authManager);
            authManager = new AuthManager(application, getPlaybackAuthController());
        }
        PerformanceTimer.Companion.stop("CloudPathManager initAuthManager");
    }

    private CompletableSource initIfNotReady(final Application application, final String sessionId, final String mParticleId) {
        if (!isReady2()) {
            Log2.warn(TAG, "[initIfNotReady] #mvpd; #callSign; Not ready");
            return createInitSingle(application, sessionId, mParticleId);
        } else {
            Log2.warn(TAG, "[initIfNotReady] #mvpd; #callSign; Ready");
            return Completable.complete();
        }
    }

    // Defer moves the readiness check to subscription time, so a Completable created before
    // readiness can still complete at once when subscribed later.
    public Completable initIfNotReadySingle(Application application, String sessionId, String mParticleId) {
        return Completable.defer(() -> initIfNotReady(application, sessionId, mParticleId));
    }


    // Only the Geo key "callsign" counts here; a saved home call sign alone does not.
    public boolean isStationDataSaved() {
        return AppPrefs.getPreferences().getString("callsign", null) != null
                && AppPrefs.getPreferences().getString("telemundocallsign", null) != null
                && AppPrefs.getBroadcastCoastType() != null;
    }

    // A Geo station goes under "callsign". Any other type, or a null station, goes under
    // "callsignhome"; a null station stores "" there.
    private void saveStationData(Station station) {
        SharedPreferences.Editor editor = AppPrefs.getPreferences().edit();
        final TabType stationType = station != null ? station.getStationType() : null;
        final boolean stationTypeGeo = TabType.Geo.equals(stationType);
        final String stationCallSign = station != null ? station.getCallSign() : null;
        final String keyCallSign = stationTypeGeo ? "callsign" : "callsignhome";

        Log2.debug(TAG, "[saveStationData] #mvpd; #callSign; station.type: %s, station.callSign: %s, keyCallSign: %s, station: %s", stationType, stationCallSign, keyCallSign, station);

        editor.putString(keyCallSign, station != null ? station.getCallSign() : "");
        if (stationTypeGeo) {
            editor.putBoolean("isCurrentChannelAuthorized", station != null && station.isAuthorized());
            editor.putString("dma_code", station != null ? station.getDmaCode() : "");

            String callSign = station != null ? station.getCallSign() : null;
            Log2.verbose(TAG, "[saveStationData] #mvpd; #callSign; #coastDebug; saving callSign: '%s'", callSign);
            // A null call sign given to putString removes the key, so a Geo station without a call
            // sign makes isStationDataSaved return false.
            editor.putString("callsign", callSign);
        }

        editor.apply();
        // Any saved station sets the call-sign flag, so the first of the geo and home results to
        // be saved, or their fallbacks, satisfies it.
        callSignReady = true;
        checkStationsLoaded();
    }

    private void saveTelemundoCallSign(String callSign) {
        SharedPreferences.Editor editor = AppPrefs.getPreferences().edit();
        editor.putString("telemundocallsign", callSign);
        editor.apply();
    }

    private void setIsReady(boolean isReady) {
        Log2.warn(TAG, "[setIsReady] isReady: %s", isReady);
        readySubject.onNext(isReady);
    }

    public Flowable<Boolean> getReadyFlowable() {
        return readyFlowable;
    }

    public LiveData<Boolean> getStationsLoadedLiveData() {
        return stationsLoadedLiveData;
    }

    public LiveData<Boolean> getReadyLiveData() {
        return readyLiveData;
    }

    // Stores the application as a side effect. Until it is set, restartProcessIfNeeded restarts the process.
    public Completable createInitSingle(Application application, String sessionId, String mParticleId) {
        // The application is stored at call time, even if the returned Completable is never
        // subscribed.
        this.application = application;
        Log2.debug(TAG, "[init] #mvpd; #callSign; sessionID: %s, mParticleId: %s", sessionId, mParticleId);
        return Completable.defer(() -> initSession(sessionId, mParticleId, application));
    }

    // All callers share one cached run while it exists. Errors are logged, clear the cached run
    // and are turned into completion, and cache() replays the result to later subscribers.
    private CompletableSource initSession(final String sessionId, final String mParticleId, final Application application) {
        Completable cached = cachedInitObservable;
        if (cached != null) {
            Log2.verbose(TAG, "[init] #cached; #mvpd; #callSign; sessionID: %s, mParticleId: %s", sessionId, mParticleId);
            return cached;
        }

        // A run that completes normally stays cached. If it did not lead to readiness, later init
        // calls get the replayed completion and nothing is rebuilt until an error or a disposal
        // clears the cache.
        cachedInitObservable = createInitObservable(application, sessionId, mParticleId)
                .doOnError(error -> {
                    onInitFailed(error);
                    clearCachedInit();
                })
                .onErrorComplete()
                .doOnDispose(this::clearCachedInit) // Wipe cache on dispose
                .cache(); // replay cached value for each new subscriber

        Log2.verbose(TAG, "[init] #new; #mvpd; #callSign; sessionID: %s, mParticleId: %s", sessionId, mParticleId);
        return cachedInitObservable;
    }

    /** Keeps the NBC account state handed over when the app finds the IDM session no longer valid. */
    public void setAuthState(NBCAuthData authState) {
        this.authState = authState;
        Log2.debug(TAG, "[setAuthState] authState: %s", authState);
    }

    public void setMParticleId(Long mParticleId) {
        // Stores the id as its decimal string in a shared static field; a null argument throws
        // NullPointerException when it is unboxed.
        CloudpathShared.mParticleId = Long.toString(mParticleId);
    }

    // The pending auth retry is cancelled before anything is released. Each playback resource is
    // stopped and released, and then dropped. The ready subject and the cached init run are left
    // as they are, since the cleared singleton means the next getInstance builds a new manager.
    public void destroy() {
        Log2.warn(TAG, "[destroy] no args");

        authManager = null;
        cancelRetryAuthOnTimeout();
        if (playerController != null) {
            playerController.playerStop(new PlayerStopReason.Error("Destroy from CloudPathManager"));
            playerController.releaseCPC();
            playerController = null;
        }

        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }

        disposables.dispose();
        instance = null;
    }

    public void restartProcessIfNeeded(final Application application) {
        // Without an initialised application the state is reset and the process restarted
        if (this.application == null) {
            // EnvConfig is torn down before this manager, and the process is then restarted with
            // the application passed in.
            EnvConfig.getInstance().destroy();
            destroy();
            ProcessPhoenix.triggerRebirth(application);
        }
    }

    public void markSessionStart() {
        sessionStartTime = System.currentTimeMillis();
    }

    public String getSessionMinutes() {
        // Elapsed milliseconds are converted to minutes and rounded to the nearest whole minute:
        // 90,000 ms gives 1.5 and prints "2", while 89,999 ms prints "1".
        return String.valueOf(Math.round(((double) System.currentTimeMillis() - sessionStartTime) / 1000.0 / 60.0));
    }

    public boolean isVideoPlayerIdle() {
        // An absent or released player counts as idle.
        return videoPlayer == null || videoPlayer.isReleased();
    }

    // A new player is created when none exists or the current one has been released.
    // Before createInitSingle has stored an application, the restart and the player take the one EnvConfig holds.
    public synchronized VideoPlayer getVideoPlayer() {
        final Application app = application != null ? application : (Application) EnvConfig.getInstance().getContext();
        // Runs on every call, before the player is built.
        restartProcessIfNeeded(app);

        VideoPlayer vp = videoPlayer;
        if (vp == null || vp.isReleased()) {
            // As elsewhere, the new player is assigned inside the log arguments, so it is created
            // whatever the log level.
            Log2.warn(TAG, "[getPlayer] mVideoPlayer: %s", videoPlayer = new VideoPlayer(app, getPlayerController(), getAuthManager()));
        }
        return videoPlayer;
    }

    public void updateAuthList(List<PreauthorizedPending> preauthorizedPendingList) {
        playbackAuthController.updateLiveChannels(preauthorizedPendingList);
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void incrementRetryCount() {
        ++retryCount;
    }

    public void resetRetryCount() {
        retryCount = 0;
    }

    // Both use the controller field directly rather than getPlayerController, so they need initCpc
    // to have run already.
    public String getNielsenOptOutUrl() {
        return playerController.getNielsenOptOutUrl();
    }

    public void setNielsenUrl(String clientId) {
        playerController.setNielsenUrl(clientId);
    }

    // Dropping the reference forces getVideoPlayer to build a new player. The old player is
    // released first.
    public void reInitiateVideoPlayer() {
        Log2.warn(TAG, "[reInitiateVideoPlayer] no args");
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        videoPlayer = null;
        getVideoPlayer();
        // After the new player exists, the auth manager is checked and initialised again if it
        // needs to be.
        reinitAuthManagerIfNeeded();
    }

    public PlaybackAuthController getPlaybackAuthController() {
        if (playbackAuthController == null) {
            Log2.warn(TAG, "[getPlaybackAuthController] playbackAuthController is null");
            // A missing controller is built with the session and tracking ids held by the other
            // managers instead of the ones passed to init.
            initAuth(AuthConfigManager.getInstance().getSessionId(), NBCAuthManager.getInstance().getMParticleId());
        }
        return playbackAuthController;
    }

    public void reinitAuthManagerIfNeeded() {
        Log2.warn(TAG, "[reinitAuthManagerIfNeeded] no args");
        // The first getAuthManager call already creates a missing manager or re-initialises an
        // existing one; the branches below run only if the manager is still uninitialised after
        // that.
        final boolean isAuthControllerReady = getAuthManager().isInitialized();
        if (!isAuthControllerReady) {
            if (authManager == null) {
                getAuthManager();
            } else {
                getAuthManager().initialize(getPlaybackAuthController());
            }
        }
    }

    private void emitPlayerStart() {
        // Kotlin's Unit is the payload; observers only learn that a start occurred.
        playerStartSubject.onNext(Unit.INSTANCE);
    }

    public Observable<Object> getPlayerStartObservable() {
        return playerStartSubject;
    }

    public synchronized PlayerController getPlayerController() {
        if (playerController == null) {
            Log2.warn(TAG, "[getPlayerController] playerController is null");
            initCpc(AuthConfigManager.getInstance().getSessionId(), NBCAuthManager.getInstance().getMParticleId());
        }
        return playerController;
    }

    public synchronized AuthManager getAuthManager() {
        if (authManager == null) {
            // The new manager receives whatever application is stored, which is null before
            // createInitSingle has been called.
            Log2.warn(TAG, "[getAuthManager] mAuthManager: %s", authManager = new AuthManager(application, getPlaybackAuthController()));
        } else if (!authManager.isInitialized()) {
            authManager.initialize(getPlaybackAuthController());
        }
        return authManager;
    }

    /** The sign-in state the player reports to and reads: the auth manager (resources, auth kill switch). */
    public AuthManager getPlayerView() {
        return getAuthManager();
    }

    /** The user's sign-in state (subscribed with a TV provider): the auth manager. */
    public AuthManager getUserState() {
        return getAuthManager();
    }

    // This class only ever calls onSuccess; onError is never invoked here.
    public interface AuthCallback {
        void onSuccess();

        void onError();
    }

    public boolean isReady2() {
        // A true readiness value is not enough by itself: both controllers and the auth manager
        // must also exist and report initialised.
        return playerController != null
                && readySubject.getValue() != null
                && readySubject.getValue()
                && playbackAuthController != null
                && playbackAuthController.isInitialized()
                && authManager != null
                && authManager.isInitialized();
    }
}
