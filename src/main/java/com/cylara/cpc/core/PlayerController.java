package com.cylara.cpc.core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.app.MediaRouteButton;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.moat.analytics.mobile.nbz.MoatAnalytics;
import com.moat.analytics.mobile.nbz.MoatOptions;
import com.cylara.android.player_config.model.PlayerConfigEnvironment;
import com.cylara.cpc.adobeConcurrency.ConcurrencyHeartbeat;
import com.cylara.cpc.adobeConcurrency.ConcurrencyInit;
import com.cylara.cpc.adobeConcurrency.ConcurrencyTerminate;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import app.analytics.AdvertIdHelper;
import app.config5.DeviceType;
import com.cylara.cpc.conviva.ConvivaPayload;
import com.cylara.cpc.conviva.ConvivaSingleton;
import com.cylara.cpc.core.analytics.CloudpathAudienceManager;
import com.cylara.cpc.core.config.AudienceManager;
import com.cylara.cpc.core.config.CPCConfig;
import com.cylara.cpc.core.config.Comscore;
import com.cylara.cpc.core.config.Concurrency;
import com.cylara.cpc.core.config.ConvivaConfig;
import com.cylara.cpc.core.config.GlobalConfig;
import com.cylara.cpc.core.config.Module;
import com.cylara.android.player_config.model.ModuleConfig;
import com.cylara.cpc.core.config.Nielsen;
import com.cylara.cpc.core.exceptions.ModuleManagerException;
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.Channel;
import com.cylara.cpc.core.model.ChannelAdIds;
import com.cylara.cpc.core.model.ClosedCaptionsFormat;
import com.cylara.cpc.core.model.CpcMVPD;
import com.cylara.cpc.core.model.PlayerData;
import com.cylara.cpc.core.model.PlayerDataFer;
import com.cylara.cpc.core.model.PlayerDataLive;
import com.cylara.cpc.core.model.PlayerDataSle;
import com.cylara.cpc.core.model.PlayerDataVod;
import com.cylara.cpc.core.module.ModuleManager;
import com.cylara.cpc.core.network.response.ConfigError;
import com.cylara.cpc.core.nielsen.NielsenConfigData;
import com.cylara.cpc.core.nielsen.NielsenDataMapperKt;
import com.cylara.cpc.core.nielsen.NielsenTracking;
import com.cylara.cpc.core.nielsen.NielsenTrackingImpl;
import com.cylara.cpc.core.prefetch.PreFetchManager;
import com.cylara.cpc.core.state.PlayerState;
import com.cylara.cpc.core.state.PlayerStopReason;
import com.cylara.cpc.core.utils.ExecutionTracker;
import com.cylara.cpc.core.utils.ScreenStateBroadcastReceiver;
import com.cylara.cpc.metadata.AccessMetadataResponse;
import com.cylara.cpc.metadata.MetaDataVOD;
import com.cylara.cpc.player.AmazonBiddingWrapperKt;
import com.cylara.cpc.player.CPCPlayer;
import com.cylara.cpc.player.PlaybackPayload;
import com.cylara.cpc.player.PlaybackPayloadKt;
import com.cylara.cpc.player.analytics.nielsen.NielsenGatewayImpl;
import com.cylara.cpc.player.cvsdk.SkyPlayer;
import com.cylara.cpc.player.helper.PlayerTrack;
import com.cylara.cpc.player.ottchromecast.OTTCastPlayer;

import amazon.bidding.AmazonTargetingParams;
import amazon.bidding.TargetingParams;

import tracking.SessionEvent;

import app.config3.PlayerConfigData;
import app.config3.PlayerConfigManager;

import app.logging.Log2;

import logging.ErrorLogger;

import java.util.Objects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import privacy.OneTrustPrefs;

import retrofit2.HttpException;

import disposables.DisposableContainer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Flowable;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds at most one player module at a time in player. init, preInit,
 * createDummyPlayerForChromecast and releaseCPC replace or clear it, and the public control
 * methods forward to whichever module is current. Because the fields below are written from
 * several asynchronous callbacks, the order in which loadConfiguration, setPlayerView and
 * playVideo are called decides what each step sees.
 */
public class PlayerController {
  private final static String TAG = "Player-Controller";
  private static final String ENTITY_TYPE_FER = "FER";
  private static final String ENTITY_TYPE_SLE = "SLE";
  private final Gson gson = new Gson();
  /**
   * Concurrency results are observed on this main-thread scheduler, so their callbacks write
   * playerState, isInConcurrency and the location header on the same thread as the public methods.
   */
  private final Scheduler uiScheduler = AndroidSchedulers.mainThread();
  /**
   * The current player module. It is replaced by init, preInit and createDummyPlayerForChromecast,
   * and set to null only by releaseCPC.
   */
  private CPCPlayer player = null;
  private ModuleManager moduleManager;
  /**
   * Start position in seconds. It comes from the "resumeFromKey" option or from the playing
   * position when casting starts or stops, and playerStop resets it to 0.
   */
  private int resumeFromSec;
  private boolean autoPlay;
  private String serviceZip;
  /**
   * Taken from PlayerData as an untyped value. getLocation passes it on only when it is an android
   * Location, while setGeoZip and the error reports receive it as it is.
   */
  private Object geoLocation;
  private CpcMVPD mvpd;
  private Context context;
  /**
   * Held weakly, so the controller does not keep the cast context alive on its own; each use
   * re-reads it and checks for null.
   */
  private WeakReference<CastContext> mCastContextRef;
  private ChromecastSessionManager chromecastSessionManager;
  private CPCConfig currentCPCConfig;
  private CPMediaItem currentCPMediaItem;
  /**
   * The value "Live" selects the live paths throughout the class. Any other non-empty value is
   * treated as a VOD or event id for lookups, prefetch and metadata.
   */
  private String eventID = null;
  private String channelID;
  private String externalAdvertiseID;
  private PlayerData playerData;
  private PlayerConfigEnvironment environment = PlayerConfigEnvironment.Prod;
  private Application application;
  private CastSession mCastSession;
  private NielsenTracking nielsenTracking;
  private Comscore comscore;
  private boolean muteOnStart;
  /**
   * play() starts muted when any of muteOnStart, isControllerMuted or mutedAutoPlay is true. mute
   * and unMute keep this flag, and videoPlayer clears it for each new playback.
   */
  private boolean isControllerMuted = false;
  private boolean overrideSettings = false;
  /**
   * Reset to false on every play and set only from the "mutedAutoPlay" option when "externalURL"
   * is also present.
   */
  private boolean mutedAutoPlay = false;
  private CastStateListener mCastStateListener;
  private boolean isExpandedControlsOpen;
  private boolean isCurrentlyInBackground;
  /**
   * True only while the body of playerStop runs. checkIfPlayerStopped waits for it to clear before
   * starting the next playback.
   */
  private boolean isPlayerStopping = false;
  /**
   * Keyed by the ID_CCR_* constants, so the heartbeat stream can be disposed alone through
   * dispose(ID_CCR_HEARTBEAT) while init, ping and terminate requests keep their own slots.
   */
  private final DisposableContainer disposables = new DisposableContainer();
  /**
   * Holds user-agent, config, bidding and config-applier subscriptions. playerStop clears it,
   * which disposes pending requests while leaving the container usable for the next play.
   */
  private final CompositeDisposable networkDisposables = new CompositeDisposable();
  private boolean isPrefetching = false;
  private ViewGroup playerView;
  private VideoPlayerCallback videoPlayerCallback;
  private PlayerStartCallback mPlayerStartCallback;
  private String videoScreen;
  private String resourceID;
  private boolean isInConcurrency;
  private boolean isNBCProfile;
  /**
   * Set only after a registration pass in which both the state and session listeners were present,
   * so addChromecastListeners registers them once per controller.
   */
  private volatile boolean areChromecastListenersAdded = false;
  /**
   * Set when the cast device disconnects while expanded controls are open. It is sent in the
   * payload and makes init treat cast as absent for the concurrency check, until
   * setResumedFromChromecast clears it.
   */
  private boolean isResumingFromChromecast;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Slot keys for disposables: the init request, the resume ping, the periodic heartbeat and the
   * terminate call each keep a separate disposable.
   */
  private static final int ID_CCR_INIT = 1;
  private static final int ID_CCR_PING = 2;
  private static final int ID_CCR_HEARTBEAT = 3;
  private static final int ID_CCR_TERMINATE = 4;

  /**
   * Progress marker for the current playback. init skips module lookup when it holds
   * PreInitialized, and initAndPlayLive aborts when it is a PlayerStopped.
   */
  private PlayerState playerState = PlayerState.Uninitialized.INSTANCE;

  private Context videoContext;
  /**
   * playerStop sets it to true. playVideoInternal and play return early while it is set, and
   * playVideo, init and onNewProgramAuthorized reset it to false.
   */
  private boolean dontProceedAsyncLoad = false;
  /**
   * Views passed to the player as ad friendly obstructions, taken from the
   * "adsFriendlyObstruction" option or left as an empty list.
   */
  private ArrayList<View> friendlyObstruction;
  /**
   * The listener of the latest VOD metadata request. playerStop sets it to null, and the listener
   * compares itself with it to ignore stale responses.
   */
  private MetaDataVOD.CompletionListener metaDataVODCompletionListener;

  /**
   * Parses a decimal int and maps any failure to -1; for example "42" gives 42, while "abc" or ""
   * give -1.
   */
  private static int parseIntSafely(@NonNull final String value) {
    try {
      return Integer.parseInt(value);
    } catch (final Throwable e) {
      return -1;
    }
  }

  // Called when a video is about to start playing.
  public interface PlayerStartCallback {

    void onPlayerIsAboutToPlay();
  }

  /**
   * Stores the session id, analytics id and ad base URL in CloudpathShared static fields, so they
   * are process-wide and a later controller overwrites them. A null appSessionId is stored as an
   * empty string.
   */
  public PlayerController(
      final String adAdmBaseUrl,
      final String appSessionId,
      final String mParticleId,
      final PlayerConfigEnvironment environment) {
    Log2.warn(TAG, "<init> appSessionId: %s, mParticleId: %s, environment: %s, this: %s",
        appSessionId,
        mParticleId,
        environment,
        this);
    // no analytics session yet (mParticle not started): the shared field's "" (readers map it to N/A)
    CloudpathShared.appSessionId = appSessionId != null ? appSessionId : "";
    CloudpathShared.mParticleId = mParticleId;
    CloudpathShared.adAdmBaseUrl = adAdmBaseUrl;
    this.environment = environment;
  }

  /**
   * Forwards the opt-out URL only while NielsenDCR is enabled, which is the same condition under
   * which setUpNielsen creates nielsenTracking, so the tracker exists whenever it is called here.
   */
  public void setNielsenUrl(final String nonProgUrl) {
    if ((currentCPCConfig.getGlobalConfig().getNielsenDCR() != null) && currentCPCConfig.getGlobalConfig().getNielsenDCR().isEnable()) {
      nielsenTracking.setOptOut(nonProgUrl);
    }
  }

  /**
   * Returns the tracker's opt-out URL under the same NielsenDCR guard and an empty string when
   * Nielsen is disabled; it needs currentCPCConfig to be loaded.
   */
  public String getNielsenOptOutUrl() {
    if ((currentCPCConfig.getGlobalConfig().getNielsenDCR() != null) && currentCPCConfig.getGlobalConfig().getNielsenDCR().isEnable()) {
      return nielsenTracking.getOptOutUrl();
    }
    return "";
  }


  /**
   * Builds the Nielsen tracker from the DCR config. The app name is the application label plus "
   * Android" (label "Player" gives "Player Android") and the version is the package versionName;
   * if package lookup fails, both stay empty. The mapped config is serialized with Gson and handed
   * to the gateway.
   */
  private void setUpNielsen(final Context appContext) {
    if ((currentCPCConfig.getGlobalConfig().getNielsenDCR() != null) && currentCPCConfig.getGlobalConfig().getNielsenDCR().isEnable()) {
      final Nielsen nielsenDCR = currentCPCConfig.getGlobalConfig().getNielsenDCR();
      String appVersion = "";
      String appName = "";
      try {
        final PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
        appVersion = pInfo.versionName;
        appName = appContext.getString(appContext.getApplicationInfo().labelRes) + " Android";
      } catch (final PackageManager.NameNotFoundException e) {
        Log2.info("CPC", String.valueOf(e));
      }
      final NielsenConfigData nielsenConfigData = NielsenDataMapperKt.mapNielsenConfig(nielsenDCR, appName, appVersion);
      final String jsonNielsenConfig = gson.toJson(nielsenConfigData);
      final NielsenGatewayImpl nielsenGateway = new NielsenGatewayImpl(appContext, jsonNielsenConfig);
      nielsenTracking = new NielsenTrackingImpl(nielsenGateway);
    }
  }

  /**
   * Pushes the merged Conviva config and its enable flag into the Conviva singleton; it runs after
   * useChannelParameters, so channel overrides are already applied.
   */
  private void setUpConviva() {
    Log2.debug(TAG, "[setUpConviva] #conviva; no args");
    final ConvivaConfig convivaConfig = currentCPCConfig.getGlobalConfig().getConviva();
    ConvivaSingleton.getInstance().setConvivaConfig(convivaConfig);
    ConvivaSingleton.getInstance().setConvivaEnabled(convivaConfig.isEnable());
  }

  public void onEndCardTriggered() {
    if (player != null) {
      player.onEndCardTriggered();
    }
  }

  /**
   * Resolves the user agent on the io scheduler, stores it in CloudpathShared and only then runs
   * the main loadConfiguration overload on the main thread. The callback runs on failure as well,
   * with a null user agent, so config loading always follows. appName is stored first because
   * useChannelParameters looks up the channel by it.
   */
  public void loadConfiguration(final Application application, final String appName, final PlayerConfigData playerConfigData,
      final ConfigLoaderListener listener) {
    Log2.debug(TAG, "[loadConfiguration] #conviva; appName: %s, playerConfigData: %s", appName, playerConfigData);
    CloudpathShared.appName = appName;
    context = application.getApplicationContext();
    networkDisposables.add(Single.fromCallable(() -> getDefaultUserAgent())
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe((userAgent, throwable) -> {
          Log2.verbose(TAG, "[loadConfiguration] userAgent: %s", userAgent);
          CloudpathShared.userAgent = userAgent;
          loadConfiguration(application, playerConfigData, listener);
        })
    );
  }

  /**
   * Reads context, which both loadConfiguration overloads set before use.
   */
  private String getDefaultUserAgent() {
    try {
      return WebSettings.getDefaultUserAgent(context);
    } catch (final Exception e) {
      // Fallback when the WebView user agent cannot be read: label, app version, then model and
      // SDK level in parentheses, such as "Player 1.0 (Pixel 7,34)".
      return context.getString(context.getApplicationInfo().labelRes) + " "
          + CloudpathShared.getAppVersion(context) + " (" + Build.MODEL + "," + Build.VERSION.SDK_INT + ")";
    }
  }

  /**
   * Loads the config JSON through PlayerConfigManager, parses it into CPCConfig with Gson on the
   * io scheduler and handles the result on the main thread. A null config means loading or parsing
   * failed and is reported as ConfigError. SessionEvent is initialized and the tracker closed on
   * both outcomes.
   */
  public void loadConfiguration(final Application application, final PlayerConfigData playerConfigData, final ConfigLoaderListener listener) {
    Log2.warn(TAG, "[loadConfig] #conviva; playerConfigData: %s", playerConfigData);
    ExecutionTracker.Companion.start("PlayerController loadConfiguration async");
    this.application = application;
    context = application.getApplicationContext();
    // Needs only context, so ad ids are requested before the config arrives.
    setAdTrackingIds();
    networkDisposables.add(PlayerConfigManager.Companion.getOrCreateInstance(application, environment, playerConfigData)
        .getConfigProvider().loadJson()
        .map(json -> {
          return new Gson().fromJson(json, CPCConfig.class);
        })
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe((config, throwable) -> {
          Log2.verbose(TAG, "[loadConfig] #conviva; playerConfig: %s", config);
          if (config != null) {
            onConfigLoadSuccess(config, listener);
          } else {
            Log2.info(TAG, "[loadConfig] #conviva; failed: %s", throwable);
            if (listener != null) {
              listener.onError(new ConfigError());
            }
          }
          SessionEvent.initialize(application);
          ExecutionTracker.Companion.end("PlayerController loadConfiguration async");
        })
    );
  }

  /**
   * Stores the config and builds the ModuleManager synchronously, so later calls see them at once.
   * The per-SDK setup then runs on the io scheduler, and Nielsen and Chromecast are set up on the
   * main thread afterwards. Both the success and error branches report onSuccess, so a failing SDK
   * setup does not fail the load, but on error Nielsen and Chromecast setup are skipped.
   */
  private void onConfigLoadSuccess(final CPCConfig config, final ConfigLoaderListener listener) {
    ExecutionTracker.Companion.start("PlayerController onConfigLoadSuccess ");
    currentCPCConfig = config;
    moduleManager = new ModuleManager(currentCPCConfig.getModules());
    final Completable configApplier = Completable.fromAction(() -> {
      // Runs first so that comScore, Conviva and Moat setup read the globals already merged with
      // the app channel's overrides.
      useChannelParameters();
      setAutoPlay(config.getGlobalConfig().isAutoPlay());
      setMuteOnStart(config.getGlobalConfig().isMuteOnStart());
      setUpComscore(context);
      setUpConviva();
      if (config.getGlobalConfig().getMoat() != null && config.getGlobalConfig().getMoat().isEnable()) {
        setupMoat(application);
      }
    });
    networkDisposables.add(configApplier
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> {
              /* success listener */
              setUpNielsen(context);
              // Runs after setUpNielsen, so nielsenTracking exists when the session listener later
              // reports cast connects and disconnects.
              initialiseChromeCast();
              Log2.debug(TAG, "[onConfigLoadSuccess] no args");
              if (listener != null) {
                listener.onSuccess();
              }
            },
            throwable -> {
          /* error listener */
              Log2.info(TAG, "onConfigLoadSuccess #chromecast; #nielsen; Exception: %s", throwable);
              if (listener != null) {
                listener.onSuccess();
              }
            })
    );
    ExecutionTracker.Companion.end("PlayerController onConfigLoadSuccess ");
  }

  public void setVolume(final int volume) {
    if (player != null) {
      player.setVolume(volume);
    }
  }

  /**
   * Returns 0 when no player module is set.
   */
  public int getVolume() {
    if (player != null) {
      return player.getVolume();
    }
    return 0;
  }

  /**
   * Requests the Google advertising id when Google Play services are available, and the Amazon advertising id.
   */
  private void setAdTrackingIds() {
    // The Google id is requested only when Play services are available; the helper reads the
    // Amazon (Fire TV) id on TV devices.
    if (isGoogleApiAvailable() == ConnectionResult.SUCCESS || DeviceType.getInstance().isTvDevice()) {
      AdvertIdHelper.create().refreshAdvertIds(context);
    }
  }

  /**
   * Proceeds only when the config enables Chromecast with a non-empty app id. With Play services
   * present, it sets the receiver id, creates the listeners and registers them; otherwise it
   * broadcasts a GooglePlayServicesUpdateRequired error instead.
   */
  private void initialiseChromeCast() {
    final int gmsStatus = isGoogleApiAvailable();

    if (isChromecastAvailable()) {
      if (gmsStatus == ConnectionResult.SUCCESS) {
        context.getSharedPreferences("dev_setting_pref", Context.MODE_PRIVATE).getString("chromeCastId", "");
        final String receiverAppId = currentCPCConfig.getGlobalConfig().getChromecast().getAppId();
        ChromecastData.getInstance().setApplicationReceiverId(receiverAppId);
        setupCastListeners(receiverAppId);
        addChromecastListeners();
      } else {
        // Builds a "ClassName|line" string from a frame of the current thread's stack to record
        // where the error was raised.
        final String locationObtainedFrom = Thread.currentThread().getStackTrace()[2].getClassName() + "|" +
            Thread.currentThread().getStackTrace()[2].getLineNumber();
        final CloudpathError error = new CloudpathError(
            CloudpathShared.CPErrorObserver.CloudpathErrorGooglePlayServicesUpdateRequired,
            null,
            locationObtainedFrom,
            null,
            "", "",
            CloudpathShared.getContentType("unknown", null),
            null);

        CloudpathShared.sendBroadcastWithEvent(context,
            CloudpathShared.CPEventType.CPErrorObserver,
            CloudpathShared.CPErrorObserver.CloudpathErrorGooglePlayServicesUpdateRequired,
            error);
      }
    }
  }

  /**
   * Runs only when comScore is enabled. The do-not-sell value from OneTrustPrefs becomes the
   * persistent "cs_ucfr" label (empty without a context), c2 becomes the publisher id and ns_ap_an
   * the application name, and then the analytics SDK is started. The merged comScore config is
   * also kept in the comscore field.
   */
  private void setUpComscore(final Context context) {
    if (currentCPCConfig.getGlobalConfig().getComscore().isEnable()) {
      final HashMap<String, String> persistentLabels = new HashMap<>();
      final String doNotSell = context != null ? new OneTrustPrefs(context).getDoNotSell() : "";
      persistentLabels.put("cs_ucfr", doNotSell);

      comscore = currentCPCConfig.getGlobalConfig().getComscore();
      final PublisherConfiguration publisherConfiguration = new PublisherConfiguration.Builder().publisherId(
              comscore.getC2())
          .persistentLabels(persistentLabels)
          .build();
      Analytics.getConfiguration().addClient(publisherConfiguration);
      Analytics.getConfiguration().setUsagePropertiesAutoUpdateMode(20500);
      Analytics.getConfiguration().setApplicationName(comscore.getNs_ap_an());
      Analytics.start(context);
    }
  }

  /**
   * Finds the channel whose id equals the app name and merges each module it defines over the
   * matching global module with mergeModules. All merges share one try block, so an exception is
   * logged and the merges after it are skipped.
   */
  private void useChannelParameters() {
    final Channel currentChannel = currentCPCConfig.getChannelById(CloudpathShared.appName);
    if (currentCPCConfig.getChannelById(CloudpathShared.appName) != null) {
      try {
        if (currentChannel.getComscore() != null) {
          currentCPCConfig.getGlobalConfig().setComscore(
              CloudpathShared.mergeModules(currentCPCConfig.getGlobalConfig().getComscore(), currentChannel.getComscore()));
        }
        if (currentChannel.getHeartbeat() != null) {
          currentCPCConfig.getGlobalConfig().setHeartbeat(
              CloudpathShared.mergeModules(currentCPCConfig.getGlobalConfig().getHeartbeat(), currentChannel.getHeartbeat()));
        }
        if (currentChannel.getNielsen() != null) {
          currentCPCConfig.getGlobalConfig().setNielsen(
              CloudpathShared.mergeModules(currentCPCConfig.getGlobalConfig().getNielsenDCR(), currentChannel.getNielsen()));
        }
        if (currentChannel.getAudienceManager() != null) {
          currentCPCConfig.getGlobalConfig().setAudienceManager(
              CloudpathShared.mergeModules(currentCPCConfig.getGlobalConfig().getAudienceManager(), currentChannel.getAudienceManager()));
        }
        if (currentChannel.getConviva() != null) {
          currentCPCConfig.getGlobalConfig().setConviva(
              CloudpathShared.mergeModules(currentCPCConfig.getGlobalConfig().getConviva(), currentChannel.getConviva()));
        }
        if (currentChannel.getNielsenOCR() != null) {
          currentCPCConfig.getGlobalConfig().setNielsenOCR(
              CloudpathShared.mergeModules(currentCPCConfig.getGlobalConfig().getNielsenOCR(), currentChannel.getNielsenOCR()));
        }
      } catch (final Exception e) {
        Log2.info(TAG, "[useChannelParameters] failed: %s", e);
      }
    }
  }

  /**
   * Copies single fields (comScore labels, heartbeat and audience-manager network, Nielsen
   * sub-brand, Conviva brand, Nielsen OCR app id) from the given channel onto the global config
   * objects in place. The guard checks the app-name channel rather than the argument, and an
   * exception stops the remaining copies while keeping those already made.
   */
  private void useSubBrandChannelParameters(final Channel currentChannel) {
    if (currentCPCConfig.getChannelById(CloudpathShared.appName) != null) {
      try {
        if (currentChannel.getComscore() != null) {
          currentCPCConfig.getGlobalConfig().getComscore().setNs_st_pu(currentChannel.getComscore().getNs_st_pu());
          currentCPCConfig.getGlobalConfig().getComscore().setC3(currentChannel.getComscore().getC3());
          currentCPCConfig.getGlobalConfig().getComscore().setNs_st_st(currentChannel.getComscore().getNs_st_st());
        }
        if (currentChannel.getHeartbeat() != null) {
          currentCPCConfig.getGlobalConfig().getHeartbeat().setVideoNetwork(currentChannel.getHeartbeat().getVideoNetwork());
        }
        if (currentChannel.getNielsen() != null) {
          currentCPCConfig.getGlobalConfig().getNielsenDCR().setSubBrand(currentChannel.getNielsen().getSubBrand());
        }
        if (currentChannel.getAudienceManager() != null) {
          currentCPCConfig.getGlobalConfig().getAudienceManager().setVideoNetwork(currentChannel.getAudienceManager().getVideoNetwork());
        }
        if (currentChannel.getConviva() != null) {
          currentCPCConfig.getGlobalConfig().getConviva().setBrandName(currentChannel.getConviva().getBrandName());
        }
        if (currentChannel.getNielsenOCR() != null) {
          currentCPCConfig.getGlobalConfig().getNielsenOCR().setApp_id(currentChannel.getNielsenOCR().getApp_id());
        }
      } catch (final Exception e) {
        Log2.info(TAG, "[useSubBrandChannelParameters] failed: %s", e);
      }
    }
  }

  /**
   * Starts Moat with debug logging taken from the config's allowDebug flag; it is called only when
   * Moat is enabled.
   */
  private void setupMoat(final Application application) {
    final MoatOptions options = new MoatOptions();
    options.loggingEnabled = currentCPCConfig.getGlobalConfig().getMoat().getAllowDebug();
    MoatAnalytics.getInstance().start(options, application);
  }

  /**
   * Returns SERVICE_MISSING when the availability check throws or the Play services classes are
   * missing, so callers can compare against ConnectionResult.SUCCESS without handling errors.
   */
  private int isGoogleApiAvailable() {

    int result = ConnectionResult.SERVICE_MISSING;
    try {
      final GoogleApiAvailability api = GoogleApiAvailability.getInstance();
      result = api.isGooglePlayServicesAvailable(context);
    } catch (final Exception | NoClassDefFoundError e) {
      // Google Play services classes may be unavailable
    }
    return result;
  }

  /**
   * With no CastContext, it logs and returns before the listeners are created, which leaves
   * addChromecastListeners nothing to register. Otherwise it sets the receiver id, refreshes the
   * shared cast session and keeps the current session before creating the state and session
   * listeners.
   */
  private void setupCastListeners(final String appId) {
    mCastContextRef = new WeakReference<>(ChromecastData.getInstance().castContext(context));

    if (mCastContextRef.get() == null) {
      ErrorLogger.warn("CastContext is null. Unable to setup cast listeners");
      return;
    }
    ErrorLogger.debug("--- setupCastListeners");
    mCastContextRef.get().setReceiverApplicationId(appId);
    ChromecastData.getInstance().updateCastSession(context);
    mCastSession = mCastContextRef.get().getSessionManager().getCurrentCastSession();
    mCastStateListener = new ChromecastStateListener();
    chromecastSessionManager = new ChromecastSessionManager();
  }

  /**
   * Registers the cast state listener and the session listener once. success becomes false when
   * either listener is missing, so the guard lets a later call try again. An IllegalStateException
   * from getSessionManager is only logged and does not clear success.
   */
  private void addChromecastListeners() {
    if (mCastContextRef != null && mCastContextRef.get() != null && !areChromecastListenersAdded) {
      final CastContext castContext = mCastContextRef.get();
      boolean success = true;

      if (mCastStateListener != null) {
        castContext.addCastStateListener(mCastStateListener);
      } else {
        // mCastStateListener is null, set success to false
        success = false;
      }

      try {
        final SessionManager sessionManager = castContext.getSessionManager();

        if (chromecastSessionManager != null) {
          sessionManager.addSessionManagerListener(chromecastSessionManager, CastSession.class);
        } else {
          // chromecastSessionManager is null, set success to false
          success = false;
        }
      } catch (final IllegalStateException e) {
        Log2.info(TAG, "[addChromecastListeners] #chromecast; could not getSessionManager. Exception: %s", e);
      }

      ErrorLogger.debug("---- addChromecastListeners: %s", success);
      areChromecastListenersAdded = success;
    }
  }

  /**
   * True only when a config is loaded and its Chromecast entry is enabled with a non-empty app id;
   * the button setup and cast initialisation depend on it.
   */
  public boolean isChromecastAvailable() {
    return (currentCPCConfig != null && currentCPCConfig.getGlobalConfig() != null) &&
        (currentCPCConfig.getGlobalConfig().getChromecast() != null &&
            currentCPCConfig.getGlobalConfig().getChromecast().isEnable() &&
            !TextUtils.isEmpty(currentCPCConfig.getGlobalConfig().getChromecast().getAppId()));
  }

  /**
   * Clears isResumingFromChromecast, so the next payload and concurrency check no longer treat
   * playback as coming back from cast.
   */
  public void setResumedFromChromecast() {
    isResumingFromChromecast = false;
  }

  /**
   * Order matters: playerStop sets dontProceedAsyncLoad, so it is reset only after the stop.
   * Resetting it earlier would let the stop drop the new playback. The new playback then starts
   * through checkIfPlayerStopped once isPlayerStopping is false.
   */
  public void playVideo(final PlayerData playerData, final VideoPlayerCallback videoPlayerCallback) {
    Log2.warn(TAG, "[playVideo] #callSign; playerData: %s", playerData);
    playerState = PlayerState.NewPlayVideo.INSTANCE;
    applyPlayerData(playerData);
    this.videoPlayerCallback = videoPlayerCallback;
    Log2.verbose(TAG, "[playVideo] player: %s state: %s", player, playerState);
    playerStop(PlayerStopReason.StoppingPreviousPlay.INSTANCE);
    dontProceedAsyncLoad = false;
    ExecutionTracker.Companion.start("waiting to stop player before starting new one");
    checkIfPlayerStopped(() -> {
      this.playVideoInternal(playerData);
      ExecutionTracker.Companion.end("waiting to stop player before starting new one");
    });
  }

  /**
   * Inflates the cast button into playerView only when no media_route_button is already there, so
   * repeated calls do not add duplicates; only a newly inflated button is wired by
   * CastButtonFactory.
   */
  public void setupChromecastButton(final Context context, final ViewGroup playerView) {
    if (isChromecastAvailable()) {
      MediaRouteButton mrb = playerView.findViewById(R.id.media_route_button);
      if (mrb == null) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.cast_button, playerView, true);
        mrb = viewGroup.findViewById(R.id.media_route_button);
        CastButtonFactory.setUpMediaRouteButton(context, mrb);
      }
    }
  }

  /**
   * Starts the concurrency session for the current media item. Both outcomes continue to
   * getAmazonBidding, so a rejected or failed check does not block playback. Only success sets
   * isInConcurrency, stores the returned location header and, when the feature flag allows, starts
   * the periodic heartbeat.
   */
  private void initConcurrency(final String externalAdId) {
    playerState = PlayerState.PlayerGettingConcurrency.INSTANCE;
    ExecutionTracker.Companion.start("[ExecutionTracker] PlayerController concurrency check");
    final Concurrency concurrency = currentCPCConfig.getGlobalConfig().getConcurrency();
    ExecutionTracker.Companion.start("init() concurrencyTracker init");
    Log2.debug(TAG, "[initConcurrency] #ccr; concurrency: %s, currentCPMediaItem: %s", concurrency, currentCPMediaItem);
    disposables.add(ID_CCR_INIT,
        new ConcurrencyInit(context, concurrency, currentCPMediaItem)
            .execute()
            .observeOn(uiScheduler)
            .subscribe(locationHeader -> {
                  playerState = PlayerState.PlayerGotConcurrency.INSTANCE;
                  ExecutionTracker.Companion.end("[ExecutionTracker] PlayerController concurrency check");
                  Log2.verbose(TAG, "[initConcurrency] #ccr; succeed: '%s'", locationHeader);
                  isInConcurrency = true;
                  currentCPCConfig.getGlobalConfig().getConcurrency().setLocationHeader(locationHeader);
                  if (LaunchDarklyManager.getConcurrencyMonitoringHeartbeat()) {
                    startConcurrencyHB();
                  }
                  getAmazonBidding(eventID, externalAdId, resumeFromSec);
                },
                error -> {
                  playerState = PlayerState.PlayerGotConcurrency.INSTANCE;
                  ExecutionTracker.Companion.end("[ExecutionTracker] PlayerController concurrency check");
                  Log2.info(TAG, "[initConcurrency] #ccr; failed: %s", error);
                  isInConcurrency = false;
                  Log2.trace(TAG, "[initConcurrency.onFailure] #ccr; rejected (skip error is set)");
                  getAmazonBidding(eventID, externalAdId, resumeFromSec);
                }));
  }

  /**
   * Starts a new concurrency session after a terminate or a failed resume ping. isInConcurrency is
   * set before the request, and unlike initConcurrency nothing continues to bidding or player
   * init, because playback is already running.
   */
  private void reInitConcurrency() {
    isInConcurrency = true;
    final Concurrency concurrency = currentCPCConfig.getGlobalConfig().getConcurrency();
    Log2.debug(TAG, "[reInitConcurrency] #ccr; concurrency: %s", concurrency);
    disposables.add(ID_CCR_INIT,
        new ConcurrencyInit(context, concurrency, currentCPMediaItem)
            .execute()
            .observeOn(uiScheduler)
            .subscribe(s -> {
                  Log2.verbose(TAG, "[reInitConcurrency] #ccr; succeed: '%s'", s);
                  currentCPCConfig.getGlobalConfig().getConcurrency().setLocationHeader(s);
                  if (LaunchDarklyManager.getConcurrencyMonitoringHeartbeat()) {
                    Log2.verbose(TAG, "[reInitConcurrency.onSuccess] #ccr; scheduled HB pings");
                    startConcurrencyHB();
                  }
                },
                error -> {
                  Log2.info(TAG, "[reInitConcurrency.onFailure] #ccr; failed: '%s'", error);
                  Log2.trace(TAG, "[reInitConcurrency.onFailure] #ccr; rejected (skip error is set)");
                }));
  }

  /**
   * Sends one heartbeat with the extra true flag after a pause. Success restarts the periodic
   * heartbeat, while failure starts a fresh session with reInitConcurrency. Nothing happens when
   * heartbeats are disabled by the flag.
   */
  private void resumeConcurrency() {
    Log2.debug(TAG, "[resumeConcurrency] #ccr; no args");
    if (!LaunchDarklyManager.getConcurrencyMonitoringHeartbeat()) {
      Log2.trace(TAG, "[resumeConcurrency] #ccr; rejected (hb calls disabled)");
      return;
    }
    final Concurrency concurrency = currentCPCConfig.getGlobalConfig().getConcurrency();
    disposables.add(ID_CCR_PING,
        new ConcurrencyHeartbeat(context, concurrency, currentCPMediaItem, true)
            .execute()
            .observeOn(uiScheduler)
            .subscribe(s -> {
              Log2.verbose(TAG, "[resumeConcurrency] #ccr; succeed: '%s'", s);
              startConcurrencyHB();
            }, error -> {
              Log2.info(TAG, "[resumeConcurrency] #ccr; failed: %s", error);
              reInitConcurrency();
            }));
  }

  /**
   * heartbeatInterval is in seconds. For example, 60 gives a first ping after 60000 ms and one
   * every 60000 ms after that. Each tick runs one heartbeat request; an error ends the stream, and
   * terminateConcurrency(true) then ends the session and starts a new one.
   */
  private void startConcurrencyHB() {
    Log2.debug(TAG, "[startConcurrencyHB] #ccr; no args");
    final Concurrency concurrency = currentCPCConfig.getGlobalConfig().getConcurrency();
    final long initialDelay = 1000L * concurrency.getHeartbeatInterval();
    final long interval = 1000L * concurrency.getHeartbeatInterval();
    disposables.add(ID_CCR_HEARTBEAT,
        Flowable.interval(initialDelay, interval, TimeUnit.MILLISECONDS)
            .flatMapSingle(tick -> {
              return new ConcurrencyHeartbeat(context, concurrency, currentCPMediaItem)
                  .execute();
            })
            .observeOn(uiScheduler)
            .subscribe(
                result -> {
                  Log2.verbose(TAG, "[startConcurrencyHB] #ccr; ping fired");
                },
                error -> {
                  Log2.info(TAG, "[startConcurrencyHB] #ccr; failed: '%s'", error);
                  terminateConcurrency(true);
                }
            )
    );
  }

  /**
   * Disposes the heartbeat before sending the terminate request so no ping overlaps it. On
   * success, it starts a new session only when asked to; playerStop passes false, and a heartbeat
   * failure passes true.
   */
  private void terminateConcurrency(final boolean reInitConcurrency) {
    Log2.debug(TAG, "[terminateConcurrency] #ccr; reInitConcurrency: %s", reInitConcurrency);
    disposables.dispose(ID_CCR_HEARTBEAT);
    final Concurrency concurrency = currentCPCConfig.getGlobalConfig().getConcurrency();
    disposables.add(ID_CCR_TERMINATE,
        new ConcurrencyTerminate(context, concurrency, currentCPMediaItem)
            .execute()
            .observeOn(uiScheduler)
            .subscribe(
                s -> {
                  Log2.verbose(TAG, "[terminateConcurrency] #ccr; succeed: '%s', reInitConcurrency: %s", s, reInitConcurrency);
                  if (reInitConcurrency) {
                    reInitConcurrency();
                  }
                },
                error ->
                    Log2.info(TAG, "[terminateConcurrency] #ccr; failed: '%s'", error)
            ));
  }

  /**
   * Stops periodic pings during a pause without ending the session, so playerResume can ping and
   * restart them.
   */
  private void cancelConcurrencyHB() {
    Log2.debug(TAG, "[cancelConcurrencyHB] #ccr; no args");
    disposables.dispose(ID_CCR_HEARTBEAT);
  }

  /**
   * SLE and FER content and live playback skip bidding and go straight to videoPlayer with empty
   * targeting params; eventID must be non-null here. For other content the bidding request runs on
   * the io scheduler, and a failure also continues with empty params, so playback starts either
   * way.
   */
  private void getAmazonBidding(final String eventID,
      final String externalAdvertiseID,
      final int resumeFromSec) {
    if ((Objects.equals(playerData.getContentType(), ENTITY_TYPE_SLE)) || (Objects.equals(playerData.getContentType(), ENTITY_TYPE_FER))
        || eventID.equals("Live")) {
      videoPlayer(eventID, externalAdvertiseID, resumeFromSec, new AmazonTargetingParams());
    } else {
      playerState = PlayerState.GettingAmazonBidding.INSTANCE;
      networkDisposables.add(AmazonBiddingWrapperKt.getAmazonBidding(context, currentCPCConfig.getGlobalConfig().getAmazonBidding(), networkDisposables,
              playerData)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(d -> Log2.debug(TAG, "[getAmazonBidding] eventID: %s, externalAdvertiseID: %s", eventID, externalAdvertiseID))
          .doOnSuccess(targetingParams -> {
            Log2.verbose(TAG, "[getAmazonBidding] succeed: %s", targetingParams);
            playerState = PlayerState.GotAmazonBidding.INSTANCE;
          })
          .doOnError(e -> {
            Log2.info(TAG, "[getAmazonBidding] failed: %s", e);
            playerState = PlayerState.GotAmazonBidding.INSTANCE;
          })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              amazonTargetingParams -> videoPlayer(eventID, externalAdvertiseID, resumeFromSec, amazonTargetingParams),
              e -> videoPlayer(eventID, externalAdvertiseID, resumeFromSec, new AmazonTargetingParams())));
    }

  }

  /**
   * Collects everything the player needs for this playback and calls player.init: channel URL and
   * the Nielsen DTVR flag from the channel, the QoS panel developer setting, and the
   * subtype-specific fields of playerData. The init callback then creates the player view and,
   * when allowed, starts playback.
   */
  private void videoPlayer(final String eventID,
      final String externalAdvertiseID,
      final int resumeFromSec,
      final TargetingParams amazonBidding) {
    ExecutionTracker.Companion.start("videoPlayer player.init() async tracking");
    Log2.debug(TAG, "[videoPlayer] #conviva; eventID: %s, externalAdvertiseID: %s, resumeFromSec: %s, amazonBidding",
        eventID, externalAdvertiseID, resumeFromSec, amazonBidding);
    final Channel channel = currentCPCConfig.getChannelById(channelID);
    final String channelUrl;
    final boolean isNielsenDtvrOn;
    if (channel != null) {
      channelUrl = channel.getChannelUrl();
      isNielsenDtvrOn = channel.getNielsen() != null && channel.getNielsen().isDTVR();
    } else {
      channelUrl = null;
      isNielsenDtvrOn = false;
    }
    // Developer setting read from the "dev_setting_pref" preferences; it defaults to false when
    // never set.
    final boolean qosPanelEnabled = context.getSharedPreferences("dev_setting_pref", Context.MODE_PRIVATE)
        .getBoolean("showPlayerQosPanel", false);
    final String adobeResourceId = playerData != null ? playerData.getAdobeResourceId() : null;
    final String jwtToken = playerData != null ? playerData.getJwtToken() : null;
    final Boolean alternateStream;
    final boolean failOverLeapStreamEnabled;
    final String pid;
    final String stationId;
    final String callSign;
    final String entitlementType;
    final String mpxAccountId;
    final String programmingType;
    final int watchDurationInMilliseconds;
    final int duration;
    final String videoInitiate;

    // Each PlayerData subtype supplies only the fields it has, and the rest are set to null, false
    // or 0. For VOD, entitlementType and programmingType are read through the base type.
    if (playerData instanceof PlayerDataLive) {
      final PlayerDataLive liveData = (PlayerDataLive) playerData;
      alternateStream = liveData.getAlternateStream();
      failOverLeapStreamEnabled = liveData.getFailOverStreamOnRetry();
      pid = null;
      stationId = liveData.getStationId();
      callSign = liveData.getCallSign();
      entitlementType = liveData.getContentType();
      mpxAccountId = null;
      programmingType = null;
      watchDurationInMilliseconds = 0;
      duration = 0;
      videoInitiate = null;
    } else if (playerData instanceof PlayerDataVod) {
      final PlayerDataVod vodData = (PlayerDataVod) playerData;
      alternateStream = null;
      failOverLeapStreamEnabled = false;
      pid = null;
      stationId = null;
      callSign = null;
      entitlementType = playerData.getContentType();
      mpxAccountId = vodData.getMpxAccountId();
      programmingType = playerData.getProgrammingType();
      watchDurationInMilliseconds = vodData.getWatchDurationInMilliseconds();
      duration = vodData.getDuration();
      videoInitiate = vodData.getVideoInitiate();
    } else if (playerData instanceof PlayerDataSle) {
      final PlayerDataSle sleData = (PlayerDataSle) playerData;
      alternateStream = sleData.getAlternateStream();
      failOverLeapStreamEnabled = sleData.getFailOverStreamOnRetry();
      pid = sleData.getPid();
      stationId = null;
      callSign = sleData.getCallSign();
      entitlementType = sleData.getContentType();
      mpxAccountId = null;
      programmingType = null;
      watchDurationInMilliseconds = 0;
      duration = 0;
      videoInitiate = null;
    } else if (playerData instanceof PlayerDataFer) {
      final PlayerDataFer ferData = (PlayerDataFer) playerData;
      alternateStream = ferData.getAlternateStream();
      failOverLeapStreamEnabled = ferData.getFailOverStreamOnRetry();
      pid = ferData.getPid();
      stationId = null;
      callSign = ferData.getCallSign();
      entitlementType = ferData.getContentType();
      mpxAccountId = null;
      programmingType = null;
      watchDurationInMilliseconds = 0;
      duration = ferData.getDuration();
      videoInitiate = null;
    } else {
      // Any other subtype, or a null playerData, sends no subtype fields at all.
      pid = stationId = callSign = entitlementType = mpxAccountId = programmingType = videoInitiate = null;
      alternateStream = null;
      failOverLeapStreamEnabled = false;
      watchDurationInMilliseconds = 0;
      duration = 0;
    }

    final ChannelAdIds channelAdIds = channel != null ? channel.getChannelAdIdsIds() : null;

    final PlaybackPayload playbackPayload =
        PlaybackPayloadKt.buildPlaybackPayload(
            eventID,
            channelID,
            alternateStream,
            failOverLeapStreamEnabled,
            channelUrl,
            /*externalAdId:*/ externalAdvertiseID,
            resumeFromSec,
            adobeResourceId,
            jwtToken,
            qosPanelEnabled,
            channelAdIds,
            amazonBidding,
            /*pid:*/ pid,
            /*stationId*/ stationId,
            callSign,
            entitlementType,
            /*isNbcProfile:*/ playerData.isNBCProfile(),
            isNielsenDtvrOn,
            playerData.getContentType(),
            mpxAccountId,
            programmingType,
            watchDurationInMilliseconds,
            duration,
            videoInitiate,
            isResumingFromChromecast,
            getLocation());

    ExecutionTracker.Companion.start("[ExecutionTracker] PlayerController player.init");
    Log2.verbose(TAG, "[videoPlayer] context: %s, nielsenTracking: %s, playbackPayload: %s", videoContext, nielsenTracking,
        playbackPayload);
    // isControllerMuted is cleared so a mute from the previous playback does not carry into this
    // one.
    playerState = PlayerState.PlayerInitializing.INSTANCE;
    isControllerMuted = false;
    player.init(videoContext, playbackPayload, nielsenTracking, new CPCPlayer.OnVideoPlayerInitialisedCallback() {
      @Override
      public void onInitializationFailed(final CloudpathShared.CPErrorObserver errorObserver, final Throwable throwable) {
        Log2.info(TAG, "[onInitializationFailed] errorObserver: %s exception: %s", errorObserver, throwable);
        final String locationObtainedFrom = Thread.currentThread().getStackTrace()[2].getClassName() + "|" +
            Thread.currentThread().getStackTrace()[2].getLineNumber();
        // For an HttpException the code is its status as text, so a 403 gives "403"; other
        // failures send an empty code.
        final String errorCode = throwable instanceof HttpException ? "" + ((HttpException) throwable).code() : "";
        final CloudpathError error = new CloudpathError(errorObserver,
            throwable.getMessage(),
            locationObtainedFrom, errorCode,
            PlayerController.this.getGeoLocation() != null ? PlayerController.this.getGeoLocation() : "",
            currentCPMediaItem != null && currentCPMediaItem.getGuid() != null ? currentCPMediaItem.getGuid() : "",
            CloudpathShared.getContentType(eventID, currentCPMediaItem),
            null);
        Log2.info(TAG, "[onInitializationFailed]", "error =" + error);
        // An expired-pid failure is broadcast under its own type. Every other failure is broadcast
        // as CloudpathErrorPlayerNotCreated, while the error object keeps the original observer.
        if (errorObserver == CloudpathShared.CPErrorObserver.SkyPlayerLemonadeExpiredPid) {
          CloudpathShared.sendBroadcastWithEvent(context,
              CloudpathShared.CPEventType.CPErrorObserver,
              errorObserver,
              error);
        } else {
          CloudpathShared.sendBroadcastWithEvent(context,
              CloudpathShared.CPEventType.CPErrorObserver,
              CloudpathShared.CPErrorObserver.CloudpathErrorPlayerNotCreated,
              error);
        }
      }

      @Override
      public void onInitialized() {
        playerState = PlayerState.PlayerInitialized.INSTANCE;
        ExecutionTracker.Companion.end("[ExecutionTracker] PlayerController player.init");
        // Logs -1 when no player view has been set.
        final int childCount = playerView != null ? playerView.getChildCount() : -1;
        Log2.debug(TAG, "[videoPlayer.initialised] hasPlayer: %s, playerView.childCount: %d", player != null, childCount);
        if (player != null) {
          if (playerView != null) {
            // The view is created even while prefetching, but then the autoplay step below does
            // not start playback.
            player.createPlayer(videoContext, playerView, isPrefetching);
            ExecutionTracker.Companion.end("videoPlayer player.init() async tracking");
            // Starts playback only when autoplay is configured, the app is in the foreground and
            // this is not a prefetch; otherwise the player waits for an explicit play().
            if (PlayerController.this.isAutoPlay() && !isCurrentlyInBackground && !isPrefetching) {
              try {
                playerState = PlayerState.PlayerPlay.INSTANCE;
                PlayerController.this.play();
              } catch (final Exception e) {
                Log2.error("CPC", e, "[videoPlayer.initialised] failed: %s", e);
                final String locationObtainedFrom = Thread.currentThread().getStackTrace()[2].getClassName() + "|" +
                    Thread.currentThread().getStackTrace()[2].getLineNumber();
                // A failure in play() is reported as PlayerPlayNullException in the error object
                // and broadcast as CloudpathErrorPlayerNotCreated.
                final CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.PlayerPlayNullException,
                    e.toString(),
                    locationObtainedFrom, e.toString(),
                    PlayerController.this.getGeoLocation() != null ? PlayerController.this.getGeoLocation() : "",
                    currentCPMediaItem != null && currentCPMediaItem.getGuid() != null ? currentCPMediaItem.getGuid() : "",
                    CloudpathShared.getContentType(eventID, currentCPMediaItem),
                    null);
                CloudpathShared.sendBroadcastWithEvent(context,
                    CloudpathShared.CPEventType.CPErrorObserver,
                    CloudpathShared.CPErrorObserver.CloudpathErrorPlayerNotCreated,
                    error);
              }
            }
          } else {
            // Without setPlayerView before initialization completes, no view can be created and a
            // PlayerViewNull error is broadcast instead.
            final String locationObtainedFrom = Thread.currentThread().getStackTrace()[2].getClassName() + "|" +
                Thread.currentThread().getStackTrace()[2].getLineNumber();
            final CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.PlayerViewNull,
                "playerView in PlayerController is null",
                locationObtainedFrom, "Player Controller L1401",
                PlayerController.this.getGeoLocation() != null ? PlayerController.this.getGeoLocation() : "",
                currentCPMediaItem != null && currentCPMediaItem.getGuid() != null ? currentCPMediaItem.getGuid() : "",
                CloudpathShared.getContentType(eventID, currentCPMediaItem),
                null);
            CloudpathShared.sendBroadcastWithEvent(context,
                CloudpathShared.CPEventType.CPErrorObserver,
                CloudpathShared.CPErrorObserver.CloudpathErrorPlayerNotCreated,
                error);
          }
        }
      }
    });
  }

  /**
   * Returns null before a config has been loaded.
   */
  public GlobalConfig getGlobalConfig() {
    if (null == currentCPCConfig) {
      return null;
    }
    return currentCPCConfig.getGlobalConfig();
  }

  /**
   * Stores the request and its zip and geo values, which init later passes to the player and which
   * error reports include.
   */
  private void applyPlayerData(final PlayerData playerData) {
    this.playerData = playerData;
    this.serviceZip = playerData.getServiceZip();
    this.geoLocation = playerData.getGeoLocation();
  }

  private interface CheckIfPlayerStoppedCallback {

    void onPlayerStopped();
  }

  /**
   * Runs the callback at once when no stop is in progress. Otherwise it polls every 100 ms on the
   * main looper until isPlayerStopping is false. Because playerStop sets and clears the flag
   * within one call, the delayed path is taken only when the flag is still set at the moment of
   * the call. Exceptions thrown by the callback are logged and not rethrown.
   */
  private void checkIfPlayerStopped(final CheckIfPlayerStoppedCallback callback) {
    Log2.debug(TAG, "[checkIfPlayerStopped] isPlayerStopping: " + isPlayerStopping);

    if (isPlayerStopping) {
      // Define the interval at which the callback will be executed.
      final long intervalMillis = 100;

      mainHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (!isPlayerStopping) {
            try {
              callback.onPlayerStopped();
            } catch(final Exception e) {
              Log2.info(TAG, "[checkIfPlayerStopped] Callback execution failed.", e);
            }
          } else {
            // If still stopping, reschedule this runnable for later execution.
            mainHandler.postDelayed(this, intervalMillis);
          }
        }
      }, intervalMillis);
    } else {
      try {
        // If not stopping, execute immediately.
        callback.onPlayerStopped();
      } catch(final Exception e) {
        Log2.info(TAG, "[checkIfPlayerStopped] Direct callback execution failed.", e);
      }
    }
  }

  /**
   * Returns early when a stop has happened since playVideo, leaving only the state marker changed.
   * Otherwise it stores the ids and options, checks that a config is loaded, applies sub-brand
   * overrides, and then picks the live path, the prefetch cache, a wait for a running prefetch,
   * direct init for FER and SLE, or a metadata fetch.
   */
  private void playVideoInternal(final PlayerData playerData) {
    Log2.debug(TAG, "[playVideoInternal] playerData: %s", playerData);
    playerState = PlayerState.IsAboutToPlay.INSTANCE;
    if(dontProceedAsyncLoad) {
      return;
    }

    if (mPlayerStartCallback != null) {
      mPlayerStartCallback.onPlayerIsAboutToPlay();
    }
    ExecutionTracker.Companion.start("playVideoInternal main thread tracking");
    channelID = playerData.getChannelId();
    eventID = playerData.getEventID();
    mvpd = playerData.getMvpd();
    externalAdvertiseID = playerData.getExternalAdId();
    // Cleared for every play, so muted autoplay applies only when the options below request it
    // again.
    mutedAutoPlay = false;

    final String channelId = playerData.getChannelId();
    final String eventId = playerData.getEventID();

    // share MVPD info globally
    CloudpathShared.mvpdId = getMvpdId();
    CloudpathShared.mvpdAdvertisingKey = getMvpdAdvertisingKey();
    // The callsign is cleared on every play and set again below only for cable-only channels.
    CloudpathShared.callsign = null;
    Log2.verbose(TAG, "[playVideoInternal] #callSign; drop 'CloudpathShared.callsign' to 'null'; channelId: %s, eventId: %s", channelId, eventId);
    setAdTrackingIds();

    final HashMap<String, Object> options = playerData.getOptions();
    // Option values take precedence over the PlayerData fields; a resume value that is not an
    // Integer is ignored and the previous resumeFromSec stays.
    if (options.containsKey("externalAdvertiseIdKey")) {
      externalAdvertiseID = (String) options.get("externalAdvertiseIdKey");
    }
    if (options.containsKey("resumeFromKey")) {
      final Object resumeFrom = options.get("resumeFromKey");
      if (resumeFrom instanceof Integer) {
        resumeFromSec = (int) resumeFrom;
      }
    }
    if (options.containsKey("OverrideSettings")) {
      final Object setting = options.get("OverrideSettings");
      if (setting instanceof Boolean) {
        overrideSettings = (boolean) setting;
      }
    }
    // The muted-autoplay option is read only when an "externalURL" option is also present.
    if (options.containsKey("mutedAutoPlay") && options.containsKey("externalURL")) {
      final Object muted = options.get("mutedAutoPlay");
      if (muted instanceof Boolean) {
        mutedAutoPlay = (boolean) muted;
      }
    }

    // existInList matches when the channel id contains a listed entry. With the entry "sports",
    // channel "sportsnet" and location "west", the callsign becomes "sportsnetwest".
    if (options.containsKey("streamLocationKey")) {
      if (currentCPCConfig != null && existInList(currentCPCConfig.getGlobalConfig().getCableStreamsOnly(), channelId)) {
        CloudpathShared.callsign = channelId + options.get("streamLocationKey");
        Log2.warn(TAG, "[playVideoInternal] #callSign; set 'CloudpathShared.callsign' to '%s'; channelID: %s, eventID: %s", CloudpathShared.callsign,
            channelId, eventId);
      }
    }

    // A missing key and a null value both give "Normal".
    videoScreen = options.containsKey("videoScreen") ?
        // NOTE: Sometimes, videoScreen may be set to null; normalize.
        options.get("videoScreen") != null ? (String) options.get("videoScreen") : "Normal" : "Normal";

    final Object friendlyObstructions = options.get("adsFriendlyObstruction");
    // The list is cast without checking its elements, so it is taken to hold only Views.
    if (friendlyObstructions instanceof ArrayList<?>) {
      friendlyObstruction = (ArrayList<View>) friendlyObstructions;
    } else {
      friendlyObstruction = new ArrayList<>();
    }

    // This local holds the PlayerData value, and the live branches below use it; the VOD helpers
    // read the field instead, which may hold the "externalAdvertiseIdKey" option.
    final String externalAdvertiseID = playerData.getExternalAdId();

    // The config check comes after the option parsing above, whose cableStreamsOnly read is
    // skipped when no config is loaded.
    if (currentCPCConfig == null) {
      final String locationObtainedFrom = Thread.currentThread().getStackTrace()[2].getClassName() + "|" +
          Thread.currentThread().getStackTrace()[2].getLineNumber();
      final CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorNoConfiguration,
          "",
          locationObtainedFrom, "",
          getGeoLocation() != null ? getGeoLocation() : "",
          currentCPMediaItem != null && currentCPMediaItem.getGuid() != null ? currentCPMediaItem.getGuid() : "",
          CloudpathShared.CPErrorContentType.Unknown, null);
      CloudpathShared.sendBroadcastWithEvent(context,
          CloudpathShared.CPEventType.CPErrorObserver,
          CloudpathShared.CPErrorObserver.CloudpathErrorNoConfiguration,
          error);
      return;
    }
    // apply sub-brand channel parameters
    useSubBrandChannelParameters(currentCPCConfig.getChannelById(channelId));

    final String eventID = playerData.getEventID();

    // Live playback needs PlayerDataLive for the failover check. When the bypass flag or stream
    // failover applies, the media item is built here and init runs directly. Otherwise
    // initAndPlayLive builds it and checks for a stop first.
    if (eventID.equals("Live")) {
      if (LaunchDarklyManager.isLiveGmoServicesBypassEnabled(channelId)) {
        currentCPMediaItem = new CPMediaItem(playerData, externalAdvertiseID, true);
        currentCPMediaItem.setExternalAdvertiseId(externalAdvertiseID);
        currentCPMediaItem.setAuthenticated(CloudpathShared.mvpdId != null);
        currentCPMediaItem.setIsNBCProfile(isNBCProfile);
        player = init(externalAdvertiseID);
      } else if (LaunchDarklyManager.isNationalStreamFailoverEnabled(channelId)
          && ((PlayerDataLive) playerData).getFailOverStreamOnRetry()) {
        currentCPMediaItem = new CPMediaItem(playerData, externalAdvertiseID, true);
        currentCPMediaItem.setExternalAdvertiseId(externalAdvertiseID);
        currentCPMediaItem.setAuthenticated(CloudpathShared.mvpdId != null);
        currentCPMediaItem.setIsNBCProfile(isNBCProfile);
        player = init(externalAdvertiseID);
      } else {
        initAndPlayLive(channelId, externalAdvertiseID);
      }

    } else {
      // A cached media item starts playback at once. If the item is still being fetched, the first
      // prefetch event for this id triggers a new cache check. Otherwise FER and SLE content skip
      // the metadata request, and other VOD fetches metadata first.
      final PreFetchManager preFetchManager = PreFetchManager.INSTANCE;
      final CPMediaItem cachedMediaItem = preFetchManager.getCachedMediaItem(eventID);

      if (cachedMediaItem != null) {
        startPlaybackFromCache(eventID, cachedMediaItem);
      } else {
        if (preFetchManager.isFetching(eventID)) {
          Log2.verbose(TAG, "[playVideoInternal] wait until fetching ends; eventID: %s", eventID);
          // take(1) ends the subscription after the first event whose item id matches this
          // eventID.
          preFetchManager.getPrefetchEvents()
              .filter(event -> event.getArgs().getItemId().equals(eventID))
              .take(1L)
              .subscribe(it -> {
                checkPreFetchCache(eventID);
              });
        } else {
          if (Objects.equals(playerData.getContentType(), ENTITY_TYPE_FER) || (Objects.equals(playerData.getContentType(), ENTITY_TYPE_SLE))) {
            initAndPLayVod(playerData);
          } else {
            getVodVideoManifest(playerData);
          }
        }
      }
    }
    ExecutionTracker.Companion.end("playVideoInternal");
  }

  /**
   * Runs after a prefetch for eventID finishes. On a miss it builds the media item from playerData
   * as the normal VOD path does. If init throws, player keeps its previous value; both a throw and
   * a null result report onPlayerInitializationFailed.
   */
  private void checkPreFetchCache(final String eventID) {
    Log2.debug(TAG, "[checkPreFetchCache] eventId: %s", eventID);
    final CPMediaItem cpMediaItem = PreFetchManager.INSTANCE.getCachedMediaItem(eventID);
    if (cpMediaItem != null) {
      startPlaybackFromCache(eventID, cpMediaItem);
    } else {
      CloudpathShared.sendBroadcastWithEvent(context,
          CloudpathShared.CPEventType.CPContentLoadStatus,
          CloudpathShared.CPContentLoadStatus.CPContentLoadStatusAuthZTokenVerified,
          null);
      currentCPMediaItem = new CPMediaItem(playerData, eventID, false);
      currentCPMediaItem.setExternalAdvertiseId(externalAdvertiseID);
      currentCPMediaItem.setOverrideSettings(overrideSettings);
      currentCPMediaItem.setVideoScreen(videoScreen);
      currentCPMediaItem.setMuteOnStart(isMuteOnStart());
      final CPCPlayer oldPlayer = player;
      try {
        player = init(externalAdvertiseID);
      } catch (Exception e) {
        videoPlayerCallback.onPlayerInitializationFailed(new Exception("Failed initializing player in PlayerController "));
        Log2.info(TAG, "[checkPreFetchCache] Exception: %s", e);
      }
      Log2.verbose(TAG, "[getVideoManifest.onFinished] newPlayer: %s, oldPlayer: %s", player, oldPlayer);
      if (player == null) {
        videoPlayerCallback.onPlayerInitializationFailed(new Exception("Failed initializing player in PlayerController after MetaDataVOD check"));
      }
    }
  }

  /**
   * Reuses the prefetched item but reapplies this play's settings. An empty item means the
   * prefetch returned no metadata, and a MetaDataNotAvailable error is broadcast instead of
   * creating a player.
   */
  private void startPlaybackFromCache(final String eventID, final CPMediaItem cachedMediaItem) {
    Log2.debug(TAG, "[startPlaybackFromCache] eventId: %s, cachedMediaItem: %s", eventID, cachedMediaItem);
    currentCPMediaItem = cachedMediaItem;
    currentCPMediaItem.setOverrideSettings(overrideSettings);
    currentCPMediaItem.setVideoScreen(videoScreen);
    currentCPMediaItem.setMuteOnStart(isMuteOnStart());
    if (!cachedMediaItem.isEmpty()) {
      CloudpathShared.sendBroadcastWithEvent(context,
          CloudpathShared.CPEventType.CPContentLoadStatus,
          CloudpathShared.CPContentLoadStatus.CPContentLoadStatusAuthZTokenVerified,
          null);
      final CPCPlayer oldPlayer = player;
      player = init(externalAdvertiseID);
      Log2.verbose(TAG, "[startPlaybackFromCache] newPlayer: %s, oldPlayer: %s", player, oldPlayer);
      if (player == null) {
        videoPlayerCallback.onPlayerInitializationFailed(new Exception("Failed initializing player in PlayerController after MetaDataVOD check"));
      }
    } else {
      final String locationObtainedFrom = Thread.currentThread().getStackTrace()[2].getClassName() + "|" +
          Thread.currentThread().getStackTrace()[2].getLineNumber();
      final CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorMetaDataNotAvailable,
          "",
          locationObtainedFrom, "", "", "",
          CloudpathShared.getContentType(eventID, currentCPMediaItem),
          null);
      CloudpathShared.sendBroadcastWithEvent(context,
          CloudpathShared.CPEventType.CPErrorObserver,
          CloudpathShared.CPErrorObserver.CloudpathErrorMetaDataNotAvailable,
          error);
    }
  }

  /**
   * Fetches VOD metadata on the AsyncTask thread pool using the channel's module config and VOD
   * settings, and continues to initAndPLayVod when the listener is called. The channel id has '!'
   * removed first, so "!news" is requested as "news".
   */
  private void getVodVideoManifest(final PlayerData playerData) {
    final String channelId = playerData.getChannelId();
    final String eventId = playerData.getEventID();
    Log2.debug(TAG, "[getVideoManifest] channelId: %s, eventId: %s", channelId, eventId);
    final Channel currentChannel = currentCPCConfig.getChannelById(channelId);
    final String playerModule = currentChannel.getPlayerModuleForEventType(eventId);
    final Module module = moduleManager.getModuleConfigById(playerModule);

    final String channel = channelId.replaceAll("[!]", "");
    // The listener checks that the field still holds it; playerStop sets it to null and a newer
    // request replaces it, so a response that comes back after a stop or a newer play is dropped.
    final MetaDataVOD.CompletionListener[] listenerRef = new MetaDataVOD.CompletionListener[1];
    metaDataVODCompletionListener = accessMetadataResponse -> {
      if (metaDataVODCompletionListener == null || metaDataVODCompletionListener != listenerRef[0]) {
        Log2.trace(TAG, "[getVideoManifest.onFinished] completion listener is null probably because player was released while waiting the response");
        return;
      }
      Log2.verbose(TAG, "[getVideoManifest.onFinished] response: %s", accessMetadataResponse);
      initAndPLayVod(playerData);
    };
    listenerRef[0] = metaDataVODCompletionListener;

    MetaDataVOD metaDataVOD = new MetaDataVOD(module, context, channel, eventId, currentChannel.getVod(), metaDataVODCompletionListener);
    metaDataVOD.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * Builds a non-live media item for the event with this play's settings, announces the verified
   * authorization, then creates and initializes the player; a null result is reported to the
   * callback.
   */
  private void initAndPLayVod(final PlayerData playerData) {
    currentCPMediaItem = new CPMediaItem(playerData, playerData.getEventID(), false);
    currentCPMediaItem.setExternalAdvertiseId(externalAdvertiseID);
    currentCPMediaItem.setOverrideSettings(overrideSettings);
    currentCPMediaItem.setVideoScreen(videoScreen);
    currentCPMediaItem.setMuteOnStart(isMuteOnStart());
    CloudpathShared.sendBroadcastWithEvent(context,
        CloudpathShared.CPEventType.CPContentLoadStatus,
        CloudpathShared.CPContentLoadStatus.CPContentLoadStatusAuthZTokenVerified,
        null);

    player = init(externalAdvertiseID);
    if (player == null) {
      videoPlayerCallback.onPlayerInitializationFailed(new Exception("Failed initializing player in PlayerController after MetaDataVOD check"));
    }
  }

  /**
   * Resolves and stores a player module early, without releasing the old one or configuring
   * metadata. It marks the state PreInitialized so the following init keeps this player instead of
   * looking up a new module. A missing module key, both per channel and global, broadcasts
   * ModuleNotAvailable and returns null.
   */
  private CPCPlayer preInit(final PlayerData playerData) {
    ExecutionTracker.Companion.start("playerController init() main thread method execution");
    Log2.debug(TAG, "[preInit] #conviva; channelID: %s, eventID: %s, externalAdvertiseID: %s, resumeFromSec: %s",
        playerData.getChannelId(),
        playerData.getEventID(),
        playerData.getExternalAdId(),
        resumeFromSec);
    playerState = PlayerState.PreInitializing.INSTANCE;
    final String playerModuleKey = currentCPCConfig.getChannelById(playerData.getChannelId()).getPlayerModuleForEventType(playerData.getEventID());
    Log2.verbose(TAG, "[preInit] #conviva; playerModuleKey: %s", playerModuleKey);
    if (playerModuleKey == null && currentCPCConfig.getGlobalConfig().getPlayerModule() == null) {
      final String locationObtainedFrom = Thread.currentThread().getStackTrace()[2].getClassName() + "|" +
          Thread.currentThread().getStackTrace()[2].getLineNumber();
      final CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorModuleNotAvailable,
          "",
          locationObtainedFrom, "",
          getGeoLocation() != null ? getGeoLocation() : "",
          currentCPMediaItem != null && currentCPMediaItem.getGuid() != null ? currentCPMediaItem.getGuid() : "",
          CloudpathShared.getContentType(eventID, currentCPMediaItem),
          null);
      CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorModuleNotAvailable,
          error);
      return null;
    }

    // The channel's module for this event type wins, and the global player module is the fallback.
    final String moduleKey = playerModuleKey != null ? playerModuleKey : currentCPCConfig.getGlobalConfig().getPlayerModule();

    final boolean isChromecastConnected = ChromecastData.getInstance().isChromecastConnected();
    Log2.verbose(TAG, "[preInit] #ChromecastDebug; isChromecastConnected: %s, playerModuleKey: %s", isChromecastConnected, moduleKey);
    // if cast is connected, get the chromecast module instance
    final com.cylara.cpc.core.module.Module module = isChromecastConnected ? moduleManager.getModuleByIdforChromeCast(moduleKey) : moduleManager.getModuleById(moduleKey);

    final CPCPlayer oldPlayer = player;
    player = (CPCPlayer) module;
    playerState = PlayerState.PreInitialized.INSTANCE;
    Log2.verbose(TAG, "[preInit] newPlayer: %s, oldPlayer: %s", player, oldPlayer);
    ExecutionTracker.Companion.end("playerController init() main thread method execution");
    return player;
  }

  /**
   * Builds the live media item, then returns without creating a player when a stop happened while
   * the request was pending. Exceptions from init are logged and reported to the callback instead
   * of being thrown.
   */
  private void initAndPlayLive(final String channelId, final String externalAdId) {
    final boolean isLive = true;
    Log2.debug(TAG, "[initAndPlay] #xy; #getLeapPidToPlay; channelId: '%s', externalAdId: '%s', isLive: %s", channelId, externalAdId, isLive);
    currentCPMediaItem = new CPMediaItem(playerData, externalAdId, isLive);
    currentCPMediaItem.setExternalAdvertiseId(externalAdId);
    currentCPMediaItem.setAuthenticated(CloudpathShared.mvpdId != null);
    currentCPMediaItem.setIsNBCProfile(isNBCProfile);
    this.externalAdvertiseID = externalAdId;
    if (playerState instanceof PlayerState.PlayerStopped) {
      Log2.debug(TAG, "player already stopped, aborting playLive");
      return;
    }
    try {
      player = init(externalAdId);
    } catch (Exception e) {
      Log2.info(TAG, "[initAndPlay] #xy; #getLeapPidToPlay; channelId: '%s', externalAdId: '%s', isLive: %s; Exception: %s", channelId, externalAdId, isLive,
          e);
      if (videoPlayerCallback != null) {
        videoPlayerCallback.onPlayerInitializationFailed(new Exception("Failed initializing live player in PlayerController with init method"));
      }
    }
  }

  /**
   * Returns true when checkValue contains any entry as a substring; a null array or value gives
   * false. For example, "sportsnet" matches ["news", "sports"].
   */
  private boolean existInList(final String[] items, final String checkValue) {
    if ((checkValue == null) || (items == null)) {
      return false;
    }

    for (final String item : items) {
      if (checkValue.contains(item)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Unless preInitPlayer already chose a module, it resolves one (the cast variant when a device
   * is connected), swaps it in and releases the old player. It then passes tokens, MVPD, config,
   * channel, media item, zips and obstructions to the player, registers the receivers, and
   * continues either to the concurrency check or to bidding. The player is returned, or null when
   * no module is available.
   */
  private CPCPlayer init(String externalAdvertiseID) {
    ExecutionTracker.Companion.start("playerController init() main thread method execution");
    Log2.debug(TAG, "[init] #conviva; channelID: %s, eventID: %s, externalAdvertiseID: %s, resumeFromSec: %s",
        channelID,
        eventID,
        externalAdvertiseID,
        resumeFromSec);


    if (playerState != PlayerState.PreInitialized.INSTANCE) {
      // Reset here as well, so paths that reach init without playVideo, such as the cast switches,
      // can still autoplay.
      dontProceedAsyncLoad = false;
      final String playerModuleKey = currentCPCConfig.getChannelById(channelID).getPlayerModuleForEventType(eventID);
      Log2.verbose(TAG, "[init] #conviva; playerModuleKey: %s", playerModuleKey);
      if (playerModuleKey == null && currentCPCConfig.getGlobalConfig().getPlayerModule() == null) {
        final String locationObtainedFrom = Thread.currentThread().getStackTrace()[2].getClassName() + "|" +
            Thread.currentThread().getStackTrace()[2].getLineNumber();
        final CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorModuleNotAvailable,
            "",
            locationObtainedFrom, "",
            getGeoLocation() != null ? getGeoLocation() : "",
            currentCPMediaItem != null && currentCPMediaItem.getGuid() != null ? currentCPMediaItem.getGuid() : "",
            CloudpathShared.getContentType(eventID, currentCPMediaItem),
            null);
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorModuleNotAvailable,
            error);
        return null;
      }

      final String moduleKey = playerModuleKey != null ? playerModuleKey : currentCPCConfig.getGlobalConfig().getPlayerModule();

      final boolean isChromecastConnected = ChromecastData.getInstance().isChromecastConnected();
      Log2.verbose(TAG, "[init] #ChromecastDebug; isChromecastConnected: %s, playerModuleKey: %s", isChromecastConnected, moduleKey);
      // if cast is connected, get the chromecast module instance
      final com.cylara.cpc.core.module.Module module = isChromecastConnected ? moduleManager.getModuleByIdforChromeCast(moduleKey) : moduleManager.getModuleById(moduleKey);

      final CPCPlayer oldPlayer = player;
      player = (CPCPlayer) module;
      playerState = PlayerState.PlayerDefined.INSTANCE;
      Log2.verbose(TAG, "[init] newPlayer: %s, oldPlayer: %s", player, oldPlayer);
      // The old player is released only after the new one is in place, so player never points to a
      // released module at this step.
      if (oldPlayer != null) {
        Log2.trace(TAG, "[init] oldPlayer is not null: %s", oldPlayer);
        oldPlayer.releaseCPC();
      }
    }
    playerState = PlayerState.Initialize.INSTANCE;
    if (player != null) {
      playerState = PlayerState.PlayerSettingMetadata.INSTANCE;
      final Channel localChannel = currentCPCConfig.getChannelById(channelID);
      final String jwtToken = playerData != null ? playerData.getJwtToken() : null;
      final String streamAccessName = playerData instanceof PlayerDataLive ? ((PlayerDataLive) playerData).getStreamAccessName() : null;
      player.setJwtToken(jwtToken);

      if (streamAccessName != null) {
        player.setStreamAccessName(streamAccessName);
      }

      player.setMvpdId(getMvpdId());
      player.setMvpdAdvertisingKey(getMvpdAdvertisingKey());

      if (currentCPCConfig.getGlobalConfig() != null) {
        player.globalConfig(currentCPCConfig.getGlobalConfig());
      }

      player.setChannel(localChannel);

      // Needs nielsenTracking, which exists only when NielsenDCR was enabled at config load.
      if (currentCPMediaItem != null) {
        currentCPMediaItem.setMvpd(mvpd);
        currentCPMediaItem.setNielsenDemographicId(nielsenTracking.getDemographicId());
        currentCPMediaItem.setNielsenOptOutStatus(nielsenTracking.getOptOutStatus());

        // The Nielsen ad load type and ad model come from the channel module's specific config and
        // are applied only when that config exists.
        final String playerModuleKey = localChannel.getPlayerModuleForEventType(eventID);
        final Module playerModule = moduleManager.getModuleConfigById(playerModuleKey);
        final ModuleConfig moduleConfig = playerModule.getSpecificConfig().getConfig();
        if (currentCPCConfig.getGlobalConfig() != null && moduleConfig != null) {
          currentCPMediaItem.setNielsenAdLoadType(moduleConfig.getAdLoadType());
          currentCPMediaItem.setNielsenAdModel(moduleConfig.getAdModel());
        }

        if (currentCPCConfig.getGlobalConfig() != null && currentCPCConfig.getGlobalConfig().getRatings() != null) {
          currentCPMediaItem.setRatingBaseUrl(currentCPCConfig.getGlobalConfig().getRatings().getRatingUrl());
        }
        player.setMediaItem(currentCPMediaItem);
        // Media metadata is broadcast for VOD only; live playback skips it.
        if (!TextUtils.isEmpty(eventID) && !eventID.equals("Live")) {
          final HashMap<String, Object> params = new HashMap<>();
          params.put("mediaMetadata", currentCPMediaItem);
          CloudpathShared.sendBroadcastWithEvent(context,
              CloudpathShared.CPEventType.CPContentLoadStatus,
              CloudpathShared.CPContentLoadStatus.CPContentLoadStatusMediaMetadata,
              params);
        }
      }

      final Object geoLocation = getGeoLocation();
      player.setGeoZip(geoLocation);

      player.setServiceZip(getServiceZip());

      if (friendlyObstruction != null && !friendlyObstruction.isEmpty()) {
        player.adFriendlyObstructions(friendlyObstruction);
      }
      playerState = PlayerState.PlayerMetadataWasSet.INSTANCE;

      if (context != null) {
        // Receivers are registered on every init and unregistered in playerStop.
        LocalBroadcastManager.getInstance(context).registerReceiver((mErrorObserver),
            new IntentFilter(CloudpathShared.CPEventType.CPErrorObserver.toString()));
        // Listens for "BionicNewProgram" broadcasts so a program change during live playback
        // reaches the callback.
        LocalBroadcastManager.getInstance(context).registerReceiver(newProgramObserver, new IntentFilter("BionicNewProgram"));
        // ACTION_SCREEN_OFF is a system broadcast, so its receiver is registered once on the
        // application context.
        unregisterScreenStateObserver();
        context.getApplicationContext().registerReceiver(screenStateObserver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
      }

      // Concurrency runs only when every condition holds: enabled in config, enabled for the MVPD,
      // enabled by the feature flag, no active cast (or resuming from one), locked media, and not
      // an IDM trial. For example, unlocked media skips it and goes straight to bidding.
      final Concurrency concurrency = currentCPCConfig.getGlobalConfig().getConcurrency();
      final boolean enableInConfig = concurrency != null && concurrency.isEnableConcurrency();
      final boolean enableInMVPD = currentCPMediaItem.getMvpd() != null && currentCPMediaItem.getMvpd().isConcurrencyFlowEnable();
      final boolean enableInLD = LaunchDarklyManager.getConcurrencyMonitoring();
      final boolean noChromecast = !ChromecastData.getInstance().isChromecastConnected() || isResumingFromChromecast;
      final boolean mediaLocked = currentCPMediaItem.isLocked();
      final boolean mediaInIdm = currentCPMediaItem.getisInIDMTrial();
      final boolean enableConcurrency = enableInConfig && enableInMVPD && enableInLD && noChromecast && mediaLocked && !mediaInIdm;
      if (!enableConcurrency) {
        Log2.trace(TAG, "[init] #ccr; skip concurrency (enabledInConfig: %s, enabledInMVPD: %s, enabledInLD: %s, noChromecast: %s, mediaLocked: %s, mediaInIdm: %s)",
            enableInConfig, enableInMVPD, enableInLD, noChromecast, mediaLocked, mediaInIdm);
        getAmazonBidding(eventID, externalAdvertiseID, resumeFromSec);
      } else {
        initConcurrency(externalAdvertiseID);
      }
    }
    ExecutionTracker.Companion.end("playerController init() main thread method execution");
    return player;
  }

  /**
   * Forwards the new program's tmsId, or an empty string when it is missing; it expects
   * videoPlayerCallback to be set.
   */
  private BroadcastReceiver newProgramObserver = new BroadcastReceiver() {

    // Catch new program events.
    @Override
    public void onReceive(final Context context, final Intent intent) {
      final String tmsId = intent.getStringExtra("tmsId");

      Log2.warn(TAG, "[onNewProgram] #newProgram; tmsId: %s", tmsId);

      videoPlayerCallback.onNewProgram(tmsId != null ? tmsId : "");
    }
  };

  /**
   * Unregistering a receiver that is not registered throws IllegalArgumentException. Catching it
   * lets init call this before every registration and lets playerStop call it unconditionally.
   */
  private void unregisterScreenStateObserver() {
    try {
      context.getApplicationContext().unregisterReceiver(screenStateObserver);
    } catch (final IllegalArgumentException e) {
      // not registered
    }
  }

  /**
   * Stops playback with the reason "ScreenTurnedOff" when the screen goes off; init registers it
   * and playerStop unregisters it.
   */
  private final ScreenStateBroadcastReceiver screenStateObserver = new ScreenStateBroadcastReceiver(() -> {
    // screen turned off
    Log2.debug(TAG, "[screenStateObserver] #screenState; OFF");
    playerStop(new PlayerStopReason.Error("ScreenTurnedOff"));
  });

  /**
   * Used when a cast session starts without local playback. It swaps in the config's dummy cast
   * module, releases the old player and initializes the dummy with a minimal payload. A
   * ModuleManagerException is logged and leaves player unchanged.
   */
  private void createDummyPlayerForChromecast() {
    Log2.debug(TAG, "[createDummyPlayerForChromecast] #conviva; #ChromecastDebug; isResumed: %s", false);
    try {
      final String moduleKey = currentCPCConfig.getGlobalConfig().getChromecast().getDummyModule();
      final com.cylara.cpc.core.module.Module module = moduleManager.getModuleByIdforChromeCast(moduleKey);
      final CPCPlayer oldPlayer = player;
      player = (CPCPlayer) module;
      Log2.verbose(TAG, "[createDummyPlayerForChromecast] #conviva; #ChromecastDebug; newPlayer: %s, oldPlayer: %s", player, oldPlayer);
      if (oldPlayer != null) {
        Log2.trace(TAG, "[createDummyPlayerForChromecast] #conviva; #ChromecastDebug; oldPlayer is not null: %s", oldPlayer);
        oldPlayer.releaseCPC();
      }
      initDummyPlayerController();
    } catch (ModuleManagerException e) {
      Log2.info(TAG, "[createDummyPlayerForChromecast] #%s; #conviva; #ChromecastDebug; failed: %s", "CPC", e);
    }
  }

  /**
   * Stops playback for player and playback errors, reports authorization errors to Conviva without
   * stopping, and ignores all other types. Intents without extras or without a CPErrorObserver
   * value under the event key are dropped.
   */
  private BroadcastReceiver mErrorObserver = new BroadcastReceiver() {

    // Stops playback on player errors
    @Override
    public void onReceive(final Context context, final Intent intent) {
      final Bundle bundle = intent.getExtras();
      if (bundle == null) {
        return;
      }

      if (!(bundle.get(CloudpathShared.CPEventType.CPErrorObserver.toString()) instanceof CloudpathShared.CPErrorObserver)) {
        return;
      }

      final CloudpathShared.CPErrorObserver cpError = (CloudpathShared.CPErrorObserver) bundle.get(CloudpathShared.CPEventType.CPErrorObserver.toString());

      switch (cpError) {
        case CloudpathErrorExternalVODContentLoadFailure:
        case CloudpathErrorVideoLoadPlayback:
        case CloudpathErrorVideoPlayback:
        case PlayerInitializationException:
        case PlayerErrorUnexpectedPayload:
        case PlayerErrorNullChannel:
        case PlayerErrorNullSecret:
        case PlayerErrorNullAppKey:
        case PlayerErrorNullContext:
        case ExoPlayerMediaSourceException:
        case ExoPlayerRendererException:
        case ExoPlayerUnexpectedException:
        case ExoPlayerRemoteException:
        case ExoPlayerOutOfMemoryException:
        case ExoPlayerExoPlaybackUndefinedException:
        case ExoPlayerGenericException:
        case CloudpathErrorManifestRequestFailed:
        case PlayerPlayNullException:
        case PlayerViewNull:
          playerStop(new PlayerStopReason.Error(cpError.toString()));
          break;

        case CloudPathErrorAuthorization: {
          bundle.getSerializable("data");
          ConvivaSingleton.getInstance().convivaErrorReporting(CloudpathShared.CPErrorObserver.CloudPathErrorAuthorization, false);
          break;
        }
        default:
          // do nothing
          break;
      }
    }
  };

  public boolean isAutoPlay() {
    return autoPlay;
  }

  public void setAutoPlay(final boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  /**
   * Chooses and pre-initializes a module ahead of playVideo. A player left from an earlier pending
   * pre-init is released first. The payload carries empty bidding, no resource id or token, DTVR
   * off, and "live" when eventID is null. Any exception is logged and not rethrown.
   */
  public void preInitPlayer(final PlayerData playerData) {
    try {
      if (playerState == PlayerState.PreInitialized.INSTANCE
          || playerState == PlayerState.PreInitializing.INSTANCE) {
        if (player != null) {
          player.releaseCPC();
        }
      }

      // preInit returns null when no module key exists, and then nothing is prepared.
      player = preInit(playerData);

      if (player != null) {
        final SharedPreferences prefs = context.getSharedPreferences("dev_setting_pref", Context.MODE_PRIVATE);
        final boolean qosPanelEnabled = prefs.getBoolean("showPlayerQosPanel", false);
        player.globalConfig(currentCPCConfig.getGlobalConfig());
        eventID = playerData.getEventID();
        channelID = playerData.getChannelId();
        final Boolean alternateStream;
        final boolean failOverLeapStreamEnabled;
        final String pid;
        final String stationId;
        final String callSign;
        final String entitlementType;
        final String mpxAccountId;
        final String programmingType;
        final int watchDurationInMilliseconds;
        final int duration;
        final String videoInitiate;

        if (playerData instanceof PlayerDataLive) {
          final PlayerDataLive onMoLiveData = (PlayerDataLive) playerData;
          alternateStream = onMoLiveData.getAlternateStream();
          pid = null;
          failOverLeapStreamEnabled = onMoLiveData.getFailOverStreamOnRetry();
          stationId = onMoLiveData.getStationId();
          callSign = onMoLiveData.getCallSign();
          entitlementType = onMoLiveData.getContentType();
          mpxAccountId = null;
          programmingType = null;
          watchDurationInMilliseconds = 0;
          duration = 0;
          videoInitiate = null;
        } else if (playerData instanceof PlayerDataVod) {
          final PlayerDataVod onMoVideoOnDemandData = (PlayerDataVod) playerData;
          alternateStream = null;
          failOverLeapStreamEnabled = false;
          pid = null;
          stationId = null;
          callSign = null;
          entitlementType = onMoVideoOnDemandData.getContentType();
          mpxAccountId = onMoVideoOnDemandData.getMpxAccountId();
          programmingType = onMoVideoOnDemandData.getProgrammingType();
          watchDurationInMilliseconds = onMoVideoOnDemandData.getWatchDurationInMilliseconds();
          duration = onMoVideoOnDemandData.getDuration();
          videoInitiate = onMoVideoOnDemandData.getVideoInitiate();
        } else if (playerData instanceof PlayerDataSle) {
          final PlayerDataSle onMoPlayerDataSle = (PlayerDataSle) playerData;
          alternateStream = onMoPlayerDataSle.getAlternateStream();
          failOverLeapStreamEnabled = onMoPlayerDataSle.getFailOverStreamOnRetry();
          pid = onMoPlayerDataSle.getPid();
          stationId = null;
          callSign = onMoPlayerDataSle.getCallSign();
          entitlementType = onMoPlayerDataSle.getContentType();
          mpxAccountId = null;
          programmingType = null;
          watchDurationInMilliseconds = 0;
          duration = 0;
          videoInitiate = null;
        } else if (playerData instanceof PlayerDataFer) {
          final PlayerDataFer onMoPlayerDataFer = (PlayerDataFer) playerData;
          alternateStream = onMoPlayerDataFer.getAlternateStream();
          failOverLeapStreamEnabled = onMoPlayerDataFer.getFailOverStreamOnRetry();
          pid = onMoPlayerDataFer.getPid();
          stationId = null;
          callSign = onMoPlayerDataFer.getCallSign();
          entitlementType = onMoPlayerDataFer.getContentType();
          mpxAccountId = null;
          programmingType = null;
          watchDurationInMilliseconds = 0;
          duration = onMoPlayerDataFer.getDuration();
          videoInitiate = null;
        } else {
          pid = stationId = callSign = entitlementType = mpxAccountId = programmingType = videoInitiate = null;
          alternateStream = null;
          failOverLeapStreamEnabled = false;
          watchDurationInMilliseconds = 0;
          duration = 0;
        }

        final Channel channel = currentCPCConfig.getChannelById(channelID);
        final String channelUrl = channel != null ? channel.getChannelUrl() : null;
        final ChannelAdIds channelAdIds = channel != null ? channel.getChannelAdIdsIds() : null;

        final PlaybackPayload playbackPayload =
            PlaybackPayloadKt.buildPlaybackPayload(
                eventID != null ? eventID : "live",
                channelID,
                alternateStream,
                failOverLeapStreamEnabled,
                channelUrl,
                /*externalAdId:*/ externalAdvertiseID,
                resumeFromSec,
                /*adobeResourceID:*/ null,
                /*jwtToken:*/ null,
                qosPanelEnabled,
                channelAdIds,
                /*amazonBidding:*/ new AmazonTargetingParams(),
                /*pid:*/ pid,
                /*stationId*/ stationId,
                callSign,
                entitlementType,
                /*isNbcProfile:*/ playerData.isNBCProfile(),
                /*isNielsenDtvrOn:*/ false,
                playerData.getContentType(),
                mpxAccountId,
                programmingType,
                watchDurationInMilliseconds,
                duration,
                videoInitiate,
                isResumingFromChromecast,
                getLocation());
        player.preInit(context, playbackPayload);
      }
    } catch (final Exception e) {
      Log2.error(TAG, e, "[preInitPlayer] failed: %s", e);
    }
  }

  /**
   * Returns the geo value only when it is an android Location, and null for any other type or
   * null.
   */
  private Location getLocation() {
    return geoLocation instanceof Location l ? l : null;
  }

  /**
   * Initializes the dummy cast player with fixed neutral values: no channel URL, ad ids, pid or
   * callsign, QoS panel off, no resume-from-cast flag, and empty strings for eventID and content
   * type. Failures in its init callback are ignored.
   */
  private void initDummyPlayerController() {
    Log2.debug(TAG, "[initPlayerController] isResumed: %s, channelID: %s, eventID: %s, cloudpathPlayerData: %s",
        false,
        channelID,
        eventID,
        playerData);
    final String adobeResourceId = playerData != null ? playerData.getAdobeResourceId() : null;
    final String jwtToken = playerData != null ? playerData.getJwtToken() : null;
    final boolean isNbcProfile = playerData != null && playerData.isNBCProfile();
    final boolean qosPanelEnabled = false;
    final Boolean alternateStream;
    final boolean failOverLeapStreamEnabled;
    final String programmingType;
    if (playerData instanceof PlayerDataLive) {
      alternateStream = ((PlayerDataLive) playerData).getAlternateStream();
      failOverLeapStreamEnabled = ((PlayerDataLive) playerData).getFailOverStreamOnRetry();
      programmingType = null;
    } else {
      if (playerData instanceof PlayerDataVod) {
        final PlayerDataVod onMoVideoOnDemandData = (PlayerDataVod) playerData;
        alternateStream = null;
        programmingType = onMoVideoOnDemandData.getProgrammingType();
      } else {
        alternateStream = null;
        programmingType = null;
      }
      failOverLeapStreamEnabled = false;
    }

    final int watchDurationInMilliseconds = 0;
    final boolean isCcr = false;
    final int duration = 0;
    final String videoInitiate = "";

    final PlaybackPayload playbackPayload =
        PlaybackPayloadKt.buildPlaybackPayload(
            eventID != null ? eventID : "",
            channelID,
            alternateStream,
            failOverLeapStreamEnabled,
            /*channelUrl:*/ null,
            /*externalAdId:*/ externalAdvertiseID,
            resumeFromSec,
            adobeResourceId,
            jwtToken,
            qosPanelEnabled,
            /*channelAdIds:*/ null,
            /*amazonBidding:*/ new AmazonTargetingParams(),
            /*pid:*/ null,
            /*stationId:*/ null,
            /*callSign:*/ null,
            /*entitlementType:*/ null,
            isNbcProfile,
            /*isNielsenDtvrOn:*/ false,
            "",
            "",
            programmingType,
            watchDurationInMilliseconds,
            duration,
            videoInitiate,
            isCcr,
            getLocation()
        );

    player.init(videoContext, playbackPayload, nielsenTracking, new CPCPlayer.OnVideoPlayerInitialisedCallback() {
      @Override
      public void onInitialized() {
        Log2.verbose(TAG, "[initPlayerController.onInitialized] #ChromecastDebug; no args");
      }

      @Override
      public void onInitializationFailed(final CloudpathShared.CPErrorObserver errorObserver, final Throwable throwable) {

      }
    });

  }

  /**
   * Fires audience-manager data as non-VOD for the current channel's module, refreshes the media
   * item's MVPD and pushes it to the player. It needs a loaded config and a current media item;
   * without a player it reports onPlayerInitializationFailed.
   */
  public void onNewProgramTokenValidated() {
    final String channelId = channelID;
    final String eventId = eventID;

    final Channel currentChannel = currentCPCConfig.getChannelById(channelId);
    final String playerModuleEvent = currentChannel.getPlayerModuleForEventType(eventId);
    final Module playerModule = moduleManager.getModuleConfigById(playerModuleEvent);
    final boolean enableAudienceManager = playerModule.getSpecificConfig().getConfig().isEnableAudienceManager();
    final AudienceManager audienceManager = playerModule.getSpecificConfig().getAudienceManager();
    CloudpathAudienceManager.fireAudienceManagerData(
        /*isVod:*/Boolean.FALSE,
        enableAudienceManager,
        currentCPMediaItem,
        audienceManager,
        eventId,
        context);
    currentCPMediaItem.setMvpd(mvpd);
    if (player != null) {
      player.setMediaItem(currentCPMediaItem);
      return;
    }

    if (videoPlayerCallback != null) {
      videoPlayerCallback.onPlayerInitializationFailed(new Exception("[onNewProgramTokenValidated] Player is null after new program token was validated"));
    }
    Log2.info(TAG, "onNewProgramTokenValidated] Player is null after new program token was validated");
  }

  public void setPlayerStartCallback(final PlayerStartCallback playerStartCallback) {
    this.mPlayerStartCallback = playerStartCallback;
  }

  public long getCurrentTime() {
    if (player != null) {
      return player.getCurrentTime();
    }
    return 0;
  }

  public String getEventID() {
    return eventID;
  }

  public String getServiceZip() {
    return serviceZip;
  }

  public Object getGeoLocation() {
    return geoLocation;
  }

  /**
   * Needs a current media item; playerStop sets it to null.
   */
  public String getCurrentVideoId() {
    return currentCPMediaItem.getGuid();
  }

  public int getVodDuration() {
    if (player != null) {
      return player.getVODDuration();
    }
    return 0;
  }

  /**
   * Sets the view group that hosts the player and the context used to create the player view.
   *
   * @param playerView
   * @param videoContext
   */
  public void setPlayerView(final ViewGroup playerView, final Context videoContext) {
    Log2.debug(TAG, "[setPlayerView] playerView: %s", playerView);
    // Both are read when initialization completes: the view hosts the created player, and
    // videoContext is passed to player.init and createPlayer.
    this.playerView = playerView;
    this.videoContext = videoContext;
  }

  /**
   * Acts only when playback is coming back from cast and a player exists. It clears the flag,
   * adopts the new view and context, removes old child views and runs init again, which picks the
   * local module once the device is gone, before creating the player into the view.
   */
  public void setChromecastSenderPlayerView(final Context context, final ViewGroup playerView) {
    final int childCount = playerView != null ? playerView.getChildCount() : -1;
    Log2.debug(TAG, "[setChromecastSenderPlayerView] isResumingFromChromecast: %s, player: %s, playerView.childCount: %d",
        isResumingFromChromecast, player, childCount);
    if (isResumingFromChromecast && player != null) {
      setResumedFromChromecast();
      this.playerView = playerView;
      this.context = context;
      this.videoContext = context;
      if (playerView != null) {
        playerView.removeAllViews();
      }

      player = init(externalAdvertiseID);
      if (player == null) {
        if (videoPlayerCallback != null) {
          videoPlayerCallback.onPlayerInitializationFailed(new NullPointerException("player is null"));
        }
        // With no player, createPlayer below is not reached, whether or not a callback is set.
        return;
      }

      player.createPlayer(context, playerView);
    }
  }

  public boolean isPlayingLive() {
    return eventID != null && eventID.equals("Live");
  }

  /**
   * The background flag is stored for playerResume. Only the heartbeat is cancelled, and
   * isInConcurrency stays set so resuming can ping again.
   */
  public void playerPause(final boolean isCurrentlyInBackground) {
    Log2.debug(TAG, "[playerPause] #pause isBackground: %s", isCurrentlyInBackground);
    if (player != null) {
      this.isCurrentlyInBackground = isCurrentlyInBackground;
      if (isInConcurrency) {
        Log2.verbose(TAG, "[playerPause] #ccr; cancel concurrency HB");
        cancelConcurrencyHB();
      }
      player.pause(isCurrentlyInBackground);
    }
  }

  /**
   * Acts only when a player exists and is not playing. It clears the background flag but passes
   * its earlier value to the player, and resumes concurrency pings when a session is active.
   */
  public void playerResume() {
    if (player != null && !player.isPlaying()) {
      final boolean isFromBackground = isCurrentlyInBackground;
      Log2.debug(TAG, "[playerResume] fromBackground: %s", isFromBackground);
      isCurrentlyInBackground = false;
      if (isInConcurrency) {
        Log2.debug(TAG, "[playerResume] isInConcurrency= true");
        resumeConcurrency();
      }
      player.resume(isFromBackground);
    } else {
      Log2.trace(TAG, "[playerResume] rejected (player is null or playing): %s", player);
    }
  }

  /**
   * Checks in order: a stopped controller does nothing, a paused player is resumed, and a playing
   * one is left alone. Otherwise the mute state is applied and playback starts, which expects a
   * player to be set.
   */
  public void play() {
    Log2.debug(TAG, "[play] dontProceedAsyncLoad: %s, isCurrentlyInBackground: %s, player: %s",
        dontProceedAsyncLoad, isCurrentlyInBackground, player);

    if (dontProceedAsyncLoad) {
      return;
    }

    if (isPaused()) {
      playerResume();
      return;
    }

    if (player != null && player.isPlaying()) {
      Log2.trace(TAG, "[play] rejected (player is playing)");
      return;
    }

    final boolean muteOnStart = this.muteOnStart || this.isControllerMuted || mutedAutoPlay;
    Log2.verbose(TAG, "[play] muteOnStart: %s, isControllerMuted: %s, mutedAutoPlay: %s", this.muteOnStart, isControllerMuted, mutedAutoPlay);
    player.setMuted(muteOnStart);
    player.play();
  }

  /**
   * Goes to specified time in seconds.
   * Negative values are set to 0; if seconds requested are at or past the end, one second
   * before the end is used instead.
   *
   * @param seconds time in seconds to skip to
   */
  public void seekToTime(final float seconds) {
    if (player != null && !player.isAdPlaying()) {
      // Duration is in milliseconds and is truncated to whole seconds. With 125500 ms, the
      // duration is 125, so a request for 200 seeks to 124 and a request for -3 seeks to 0.
      // Nothing happens while an ad is playing.
      final float duration = (long) (getVodDuration() / 1000);
      float position = seconds;
      if (position < 0) {
        position = 0;
      } else if (position >= duration) {
        position = duration - 1;
      }
      player.seek(position);
    }
  }

  /**
   * Always marks the state stopped, cancels pending network requests, drops the pending metadata
   * listener, ends concurrency without starting a new session and clears the resume position and
   * media item. Stopping the player and unregistering receivers run only when no stop is already
   * in progress, guarded by isPlayerStopping.
   */
  public void playerStop(final PlayerStopReason reason) {
    Log2.debug(TAG, "[playerStop] isPlayerStopping: %s, sInConcurrency: %s, player: %s",
        isPlayerStopping, isInConcurrency, player);
    playerState = new PlayerState.PlayerStopped(reason);
    networkDisposables.clear();
    metaDataVODCompletionListener = null;
    if (isInConcurrency) {
      terminateConcurrency(false);
      isInConcurrency = false;
    }
    resumeFromSec = 0;
    currentCPMediaItem = null;
    isCurrentlyInBackground = false;

    if (!isPlayerStopping) {
      // Set before stopping so asynchronous results that arrive later do not start playback until
      // a new play resets it.
      dontProceedAsyncLoad = true;
      isPlayerStopping = true;

      Log2.verbose(TAG, "[playerStop] player: %s", player);

      if (player != null) {
        player.stop();
      }
      if (context != null) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(newProgramObserver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mErrorObserver);
        unregisterScreenStateObserver();
      }
      isPlayerStopping = false;
    }
  }

  /**
   * Returns null before a config is loaded.
   */
  public Channel[] getChannel() {
    if (null == currentCPCConfig) {
      return null;
    }

    return currentCPCConfig.getChannelsConfig();
  }

  public void setIsExpandedControlsOpen(final boolean isExpandedControlsOpen) {
    Log2.debug(TAG, "[setIsExpandedControlsOpen] isExpandedControlsOpen: %s", isExpandedControlsOpen);
    this.isExpandedControlsOpen = isExpandedControlsOpen;
  }

  /**
   * Turns cast state changes into CPChromecastState broadcasts. When the device disconnects after
   * a connection during playback, it captures the position and either re-inits locally (expanded
   * controls open, marking the resume) or stops playback. Afterwards it records whether the new
   * state is connected.
   */
  private class ChromecastStateListener implements CastStateListener {

    private static final String TAG = "Player-Controller-ChrSL";

    @Override
    public void onCastStateChanged(final int newState) {
      Log2.debug(TAG, "[onChromecastStateChanged] newState: %s, isExpandedControlsOpen: %s", CastState.toString(newState), isExpandedControlsOpen);

      // newState values defined in CastState
      switch (newState) {
        case CastState.CONNECTED:
          CloudpathShared.sendBroadcastWithEvent(context,
              CloudpathShared.CPEventType.CPChromecastState,
              CloudpathShared.CPChromecastState.CPChromecastStateConnected,
              null);
          ChromecastData.getInstance().setWasChromecastConnected(true);
          break;
        case CastState.CONNECTING:
          CloudpathShared.sendBroadcastWithEvent(context,
              CloudpathShared.CPEventType.CPChromecastState,
              CloudpathShared.CPChromecastState.CPChromecastStateConnecting,
              null);
          break;
        case CastState.NO_DEVICES_AVAILABLE:
          CloudpathShared.sendBroadcastWithEvent(context,
              CloudpathShared.CPEventType.CPChromecastState,
              CloudpathShared.CPChromecastState.CPChromecastStateNoDeviceAvailable,
              null);
          break;
        case CastState.NOT_CONNECTED:
          if (player != null && !TextUtils.isEmpty(eventID)) {

            // only do something if we know we had chromecast connected
            final boolean wasChromeCastConnected = ChromecastData.getInstance().wasChromecastConnected();
            if (wasChromeCastConnected) {

              try {
                // The cast binds before the division, so 93500 ms gives 93 seconds.
                resumeFromSec = (int) getCurrentTime() / 1000;

                if (isExpandedControlsOpen) {
                  startChromecastSession();
                  isResumingFromChromecast = true;
                } else {
                  playerStop(new PlayerStopReason.Error("ChromecastNotConnected"));
                  isExpandedControlsOpen = false;
                }
              } catch (final Exception e) {
                Log2.info("CPC", "[onCastStateChanged] failed: %s", e);
              }

              if (player == null) {
                Log2.info(TAG, "[onCastStateChanged] player is null");
              } else {
                Log2.info(TAG, "[onCastStateChanged] eventid is null");
              }
            }
          }

          CloudpathShared.sendBroadcastWithEvent(context,
              CloudpathShared.CPEventType.CPChromecastState,
              CloudpathShared.CPChromecastState.CPChromecastStateDisconnected,
              null);
          break;
      }

      // set the boolean that chromecast has been connected if newState is CastState.CONNECTED (4) otherwise false
      ChromecastData.getInstance().setWasChromecastConnected(newState == CastState.CONNECTED);
    }
  }

  /**
   * Turns session events into CPChromecastSession broadcasts and tracks the current session.
   * Starting or resuming a session reports a cast connect to Nielsen, and an ended session reports
   * a disconnect; these calls need nielsenTracking from config load.
   */
  private class ChromecastSessionManager implements SessionManagerListener<CastSession> {

    private static final String TAG = "Player-Controller-ChrSM";

    @Override
    public void onSessionEnded(final CastSession session, final int error) {
      Log2.info(TAG, "[onChromecastSessionEnded] #ChromecastDebug; sessionId: %s, error: %s", session.getSessionId(), error);
      // Only the tracked session is cleared; an ended session that is not the current one leaves
      // mCastSession as it is.
      if (session == mCastSession) {
        mCastSession = null;

      }
      CloudpathShared.sendBroadcastWithEvent(context,
          CloudpathShared.CPEventType.CPChromecastSession,
          CloudpathShared.CPChromecastSession.CPChromecastStateSessionEnded,
          null);

      nielsenTracking.onChromecastDisconnected(NielsenDataMapperKt.buildChromecastDisconnectData());
    }

    @Override
    public void onSessionEnding(final CastSession session) {
      Log2.debug(TAG, "[onChromecastSessionEnding] #ChromecastDebug; sessionId: %s", session.getSessionId());
      CloudpathShared.sendBroadcastWithEvent(context,
          CloudpathShared.CPEventType.CPChromecastSession,
          CloudpathShared.CPChromecastSession.CPChromecastStateSessionEnding,
          null);
    }

    @Override
    public void onSessionResumeFailed(final CastSession session, final int error) {
      Log2.info(TAG, "[onChromecastSessionResumeFailed] #ChromecastDebug; sessionId: %s, error: %s", session.getSessionId(), error);
      CloudpathShared.sendBroadcastWithEvent(context,
          CloudpathShared.CPEventType.CPChromecastSession,
          CloudpathShared.CPChromecastSession.CPChromecastStateSessionResumeFailed,
          null);
    }

    @Override
    public void onSessionResumed(final CastSession session, final boolean wasSuspended) {
      Log2.debug(TAG, "[onChromecastSessionResumed] #ChromecastDebug; sessionId: %s, wasSuspended: %s", session.getSessionId(), wasSuspended);
      // The resumed session becomes the current one and is shared through ChromecastData before
      // the device name is broadcast.
      mCastSession = session;
      ChromecastData.getInstance().setCastSession(session);
      ChromecastData.getInstance().sendNameSpace(mCastSession);
      onApplicationConnected(session);
      final HashMap<String, String> deviceDetails = new HashMap<>();
      deviceDetails.put("Device Name", mCastSession.getCastDevice().getFriendlyName());
      if (wasSuspended) { //indicates whether the session was previously suspended
        CloudpathShared.sendBroadcastWithEvent(context,
            CloudpathShared.CPEventType.CPChromecastSession,
            CloudpathShared.CPChromecastSession.CPChromecastStateSessionResumed,
            deviceDetails);
      } else {
        CloudpathShared.sendBroadcastWithEvent(context,
            CloudpathShared.CPEventType.CPChromecastSession,
            CloudpathShared.CPChromecastSession.CPChromecastStateSessionResumedNotSuspended,
            deviceDetails);
      }

      nielsenTracking.onChromecastConnected(NielsenDataMapperKt.buildChromecastConnectData());
    }

    @Override
    public void onSessionResuming(@NonNull final CastSession session, @NonNull final String sessionID) {
      Log2.debug(TAG, "[onChromecastSessionResuming] #ChromecastDebug; sessionId: %s", sessionID);
      CloudpathShared.sendBroadcastWithEvent(context,
          CloudpathShared.CPEventType.CPChromecastSession,
          CloudpathShared.CPChromecastSession.CPChromecastStateSessionResuming,
          null);
    }

    @Override
    public void onSessionStartFailed(final CastSession session, final int error) {
      Log2.info(TAG, "[onChromecastSessionStartFailed] #ChromecastDebug; sessionId: %s, error: %s", session.getSessionId(), error);
      CloudpathShared.sendBroadcastWithEvent(context,
          CloudpathShared.CPEventType.CPChromecastSession,
          CloudpathShared.CPChromecastSession.CPChromecastStateSessionStartFailed,
          null);
    }

    @Override
    public void onSessionStarted(final CastSession session, final String sessionId) {
      mCastSession = session;
      Log2.debug(TAG, "[onChromecastSessionStarted] #ChromecastDebug; sessionId: %s", sessionId);
      ChromecastData.getInstance().setCastSession(session);
      final HashMap<String, String> deviceDetails = new HashMap<>();
      deviceDetails.put("Device Name", mCastSession.getCastDevice().getFriendlyName());
      CloudpathShared.sendBroadcastWithEvent(context,
          CloudpathShared.CPEventType.CPChromecastSession,
          CloudpathShared.CPChromecastSession.CPChromecastStateSessionStarted,
          deviceDetails);
      ChromecastData.getInstance().sendNameSpace(mCastSession);
      onApplicationConnected(session);

      try {
        // A player that is not the cast player with a known event counts as local playback and is
        // moved to cast from its current position; otherwise a dummy cast player is created. Any
        // throwable is logged so the Nielsen report below still runs.
        final boolean hasLocalPlayer = player != null && !(player instanceof OTTCastPlayer);
        if (hasLocalPlayer && !TextUtils.isEmpty(eventID)) {
          resumeFromSec = (int) getCurrentTime() / 1000;
          startChromecastSession();
        } else {
          createDummyPlayerForChromecast();
        }
      } catch (final Throwable e) {
        Log2.error(TAG, e, "[onChromecastSessionStarted] failed: %s", e);
      }

      nielsenTracking.onChromecastConnected(NielsenDataMapperKt.buildChromecastConnectData());
    }

    @Override
    public void onSessionStarting(final CastSession session) {
      Log2.debug(TAG, "[onChromecastSessionStarting] #ChromecastDebug; sessionId: %s", session.getSessionId());
      CloudpathShared.sendBroadcastWithEvent(context,
          CloudpathShared.CPEventType.CPChromecastSession,
          CloudpathShared.CPChromecastSession.CPChromecastStateSessionStarting,
          null);
    }

    @Override
    public void onSessionSuspended(final CastSession session, final int reason) {
      Log2.debug(TAG, "[onChromecastSessionEnding] #ChromecastDebug; sessionId: %s, reason: %s", session.getSessionId(), reason);
      CloudpathShared.sendBroadcastWithEvent(context,
          CloudpathShared.CPEventType.CPChromecastSession,
          CloudpathShared.CPChromecastSession.CPChromecastStateSessionSuspended,
          null);
    }

    private void onApplicationConnected(final CastSession castSession) {
      mCastSession = castSession;
    }

  }

  /**
   * Stops the current player and, unless it has been released, runs init again. init picks the
   * cast module while a device is connected and the local one otherwise, and it releases the old
   * player.
   */
  private void startChromecastSession() {
    Log2.debug(TAG, "[chromeCastStateChanged] #ChromecastDebug; no args");
    player.stop();
    if (!player.isReleased()) {
      final CPCPlayer oldPlayer = player;
      player = init(externalAdvertiseID);

      Log2.verbose(TAG, "[chromeCastStateChanged] #ChromecastDebug; newPlayer: %s, oldPlayer: %s", player, oldPlayer);
    }
  }

  public void disableCc() {
    Log2.debug(TAG, "[disableCc] #track; no args");
    if (player == null) {
      return;
    } else {
      player.disableCc();
    }
  }

  public boolean isClosedCaptioningEnabled() {
    return player != null && player.isClosedCaptioningEnabled();
  }

  public void setClosedCaptionEnabled(final boolean enabled) {
    Log2.debug(TAG, "[setClosedCaptionEnabled] #track; enabled: %s", enabled);
    if (player != null) {
      player.setClosedCaptioningEnabled(enabled);
    }
  }

  public void changeTrack(final PlayerTrack playerTrack) {
    Log2.debug(TAG, "[changeTrack] #track; playerTrack: %s", playerTrack);
    if (player == null) {
      return;
    } else {
      player.changeTrack(playerTrack);
    }
  }

  public void updateBranelioFrame(final int x, final int y) {
    if (player != null) {
      player.updateBranelioFrame(x, y);
    }
  }

  /**
   * The track getters return null, not an empty list, when no player is set.
   */
  public List<PlayerTrack> getCcTracks() {
    if (player == null) {
      return null;
    } else {
      return player.getCcTracks();
    }
  }

  public List<PlayerTrack> getVideoTracks() {
    if (player == null) {
      return null;
    } else {
      return player.getVideoTracks();
    }
  }

  public List<PlayerTrack> getAudioTracks() {

    if (player == null) {
      return null;
    } else {
      return player.getAudioTracks();
    }
  }

  /**
   * The Conviva session is ended even when no player exists.
   */
  public void releaseCPC() {
    Log2.debug(TAG, "[releaseCPC] player: %s", player);
    if (player != null) {
      player.releaseCPC();
      player = null;
    }

    ConvivaSingleton.getInstance().endConvivaSession();
  }

  /**
   * The controller flag changes only when a player exists, and play() reads it when starting the
   * next playback.
   */
  public void unMute() {
    if (player != null) {
      player.unMute();
      isControllerMuted = false;
    }
  }

  public void mute() {
    if (player != null) {
      player.mute();
      isControllerMuted = true;
    }
  }

  public void endConvivaSessionWithFailure(final String error) {
    Log2.info(TAG, "[endConvivaSessionWithFailure] #conviva; player: %s, errorString: %s", player, error);
    ConvivaSingleton.getInstance().convivaErrorReporting(error, true);
    ConvivaSingleton.getInstance().endConvivaSession();
  }

  public String cpcVersion() {
    return player != null ? player.getVersion() : "";
  }

  public boolean isPlayerPlaying() {
    return player != null && player.isPlaying();
  }

  public boolean isPaused() {
    return player != null && player.isPaused();
  }

  @Deprecated
  public void setResourceID(final String adobeResourceID) {
    this.resourceID = adobeResourceID;
  }

  private String getResourceID() {
    return resourceID;
  }

  public void setMVPD(final CpcMVPD mvpd) {
    this.mvpd = mvpd;
  }

  /**
   * Returns null without an MVPD; playVideoInternal copies this into CloudpathShared.mvpdId, and a
   * non-null value marks live media as authenticated.
   */
  private String getMvpdId() {
    if (mvpd == null) {
      return null;
    }
    return mvpd.getId();
  }

  private String getMvpdAdvertisingKey() {
    if (mvpd == null) {
      return null;
    }

    return mvpd.getAdvertisingKey();
  }

  /**
   * Returns false when no config is loaded or the channel id is unknown.
   */
  public boolean isRSN(final String channel) {
    if (currentCPCConfig != null) {
      final Channel currentChannel = currentCPCConfig.getChannelById(channel);
      if (null == currentChannel) {
        return false;
      }
      return currentChannel.isRSN();
    }
    return false;
  }

  public void ensureConvivaSessionCreated(final Context context, final ConvivaPayload payload) {
    Log2.debug(TAG, "[ensureConvivaSessionCreated] #conviva; player: %s", player);
    ConvivaSingleton.getInstance().ensureConvivaSessionCreated(context, payload);
  }

  public boolean isMuted() {
    return isControllerMuted;
  }

  public boolean isCVSDKPlayer() {
    return player instanceof SkyPlayer;
  }

  /**
   * Stores a non-empty IDM token globally, stops current playback only when a player exists, and,
   * once no stop is in progress, records the stopped state and starts the IDM trial flow with the
   * new data.
   */
  public void playVideoWithIDMTrial(final PlayerData playerData, final String idmToken) {
    Log2.warn(TAG, "[playVideoWithIDMTrial] hasIdmToken: %s, playerData: %s", !TextUtils.isEmpty(idmToken), playerData);
    playerState = PlayerState.IsAboutToPlay.INSTANCE;

    if (!TextUtils.isEmpty(idmToken)) {
      CloudpathShared.idmid = idmToken;
    }
    if (player != null) {
      playerStop(PlayerStopReason.StoppingPreviousPlay.INSTANCE);
    }
    checkIfPlayerStopped(() -> {
      playerState = new PlayerState.PlayerStopped(PlayerStopReason.StoppedPreviousPlay.INSTANCE);
      this.playerData = playerData;
      this.internalPlayVideoWithIDMTrial(playerData, idmToken);
    });
  }

  /**
   * Runs only when the episode trial is enabled in config; otherwise an
   * IDMEpisodeTrialNotAvailable error is broadcast. It fails through the callback when the channel
   * has no VOD settings. It then sets the shared MVPD id, broadcasts the IDM authorization and
   * fetches metadata, and only a non-error response leads to init. Exceptions thrown while
   * starting the request are logged.
   */
  private void internalPlayVideoWithIDMTrial(final PlayerData playerData, final String idmToken) {
    channelID = playerData.getChannelId();
    eventID = playerData.getEventID();
    final String channelId = playerData.getChannelId();
    final String eventId = playerData.getEventID();
    final HashMap<String, Object> options = playerData.getOptions();
    if (options.containsKey("resumeFromKey")) {
      final Object resumeFrom = options.get("resumeFromKey");
      if (resumeFrom != null) {
        resumeFromSec = (int) resumeFrom;
      }
    }
    videoScreen = options.containsKey("videoScreen") ? (String) options.get("videoScreen") : "Normal";

    if (currentCPCConfig.getGlobalConfig().getEpisodeTrial() != null && currentCPCConfig.getGlobalConfig().getEpisodeTrial().isEnable()) {
      final Channel currentChannel = currentCPCConfig.getChannelById(channelId);
      final String playerModule = currentChannel.getPlayerModuleForEventType(eventId);
      final Module module = moduleManager.getModuleConfigById(playerModule);

      if (currentChannel.getVod() == null) {
        videoPlayerCallback.onPlayerInitializationFailed(new Exception("VOD from channel is null"));
        return;
      }
      try {
        CloudpathShared.mvpdId = "NBC Identity";
        final String channel = channelId.replaceAll("[!]", "");
        CloudpathShared.sendBroadcastWithEvent(context,
            CloudpathShared.CPEventType.CPContentLoadStatus,
            CloudpathShared.CPContentLoadStatus.CloudpathLoadStatusAuthZVerifiedwithIDM,
            null);

        new MetaDataVOD(module, context, channel, eventId, currentChannel.getVod(), new MetaDataVOD.CompletionListener() {
          @Override
          public void onFinished(final AccessMetadataResponse accessMetadataResponse) {
            if (!accessMetadataResponse.isError()) {
              final String externalAdvertiseID = accessMetadataResponse.getExternalAdId();

              currentCPMediaItem = new CPMediaItem(playerData, eventId, false);
              currentCPMediaItem.setExternalAdvertiseId(externalAdvertiseID);
              // Marking the item as an IDM trial makes init skip the concurrency check.
              currentCPMediaItem.setisInIDMTrial(true);
              currentCPMediaItem.setMuteOnStart(isMuteOnStart());
              PlayerController.this.externalAdvertiseID = externalAdvertiseID;
              final CPCPlayer oldPlayer = player;
              player = init(externalAdvertiseID);
              Log2.verbose(TAG, "[internalPlayVideoWithIDMTrial.onFinished] #MetaDataVOD; newPlayer: %s, oldPlayer: %s", player, oldPlayer);

              // Runs only when init returned a player.
              if (player != null) {
                player.setMvpdId(getMvpdId());
                player.setMvpdAdvertisingKey(getMvpdAdvertisingKey());
              }
            }
          }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }catch (Exception e){
        Log2.info("CPC", String.valueOf(e));
      }
    } else {
      final String locationObtainedFrom = Thread.currentThread().getStackTrace()[2].getClassName() + "|" +
          Thread.currentThread().getStackTrace()[2].getLineNumber();
      final CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorIDMEpisodeTrialNotAvailable,
          "",
          locationObtainedFrom, "",
          getGeoLocation() != null ? getGeoLocation() : "",
          currentCPMediaItem != null && currentCPMediaItem.getGuid() != null ? currentCPMediaItem.getGuid() : "",
          CloudpathShared.getContentType(eventId, currentCPMediaItem),
          null);
      CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorIDMEpisodeTrialNotAvailable,
          error);
    }
  }

  @Deprecated
  public void playerEnterFullScreen(final boolean isPlayerMuted) {
    if (player != null) {
      player.enterFullScreen(isPlayerMuted);
    }
  }

  @Deprecated
  public void playerExitFullScreen() {
    if (player != null) {
      player.exitFullScreen();
    }
  }

  public boolean isMuteOnStart() {
    return this.muteOnStart;
  }

  public void setMuteOnStart(final boolean muteOnStart) {
    this.muteOnStart = muteOnStart;
  }

  public void setClosedCaptionFormat(ClosedCaptionsFormat format) {
    if (player != null) {
      player.setClosedCaptionFormat(format);
    }
  }

  /**
   * Stops and releases the current player, then runs init again to choose and start a module for
   * the current event. Any exception is logged and broadcast as
   * CloudpathErrorFailedSwitchingToLocalStream.
   */
  public void switchToLocalStream() {
    try {
      Log2.debug(TAG, "[switchToLocalStream] currentPlayer: %s", player);
      player.stop();
      player.releaseCPC();
      final CPCPlayer oldPlayer = player;
      player = init(externalAdvertiseID);
      Log2.verbose(TAG, "[switchToLocalStream] newPlayer: %s, oldPlayer: %s", player, oldPlayer);
    } catch (final Exception e) {
      Log2.error(TAG, e, "[switchToLocalStream] failed: %s", e);
      final String locationObtainedFrom = Thread.currentThread().getStackTrace()[2].getClassName() + "|" +
          Thread.currentThread().getStackTrace()[2].getLineNumber();
      final CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorFailedSwitchingToLocalStream,
          "failed switching to local stream",
          locationObtainedFrom, "PlayerController -> switchToLocalStream()",
          "", "",
          CloudpathShared.getContentType(eventID, currentCPMediaItem),
          null);
      // The broadcast type matches the error object: switching to the local stream failed.
      CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorFailedSwitchingToLocalStream,
          error);
    }
  }

  /**
   * These ad and scrubber forwards expect a player to be set.
   */
  public void onNonLinearPauseAdDismiss() {
    player.onNonLinearPauseAdDismiss();
  }

  public void onNonLinearPauseAdConsume() {
    player.onNonLinearPauseAdConsume();
  }

  public void openTrackSelectionDialog() {
    if (player != null) {
      player.openTrackSelectionDialog();
    }
  }

  public void onAdInteraction() {
    player.onAdInteraction();
  }

  public void trackScrubberState() {
    player.trackScrubberState();
  }

  public boolean isResumingFromChromecast() {
    return isResumingFromChromecast;
  }

  public PlayerData getPlayerData() {
    return playerData;
  }

  /**
   * Switches an ongoing live playback to a new program without creating a player again. It stores
   * the new ids, MVPD and profile, and it either creates a live media item or updates the current
   * one in place, with the external ad id also used as its guid. The item is then handed to the
   * current player, which must exist.
   */
  public void onNewProgramAuthorized(final PlayerData playerData) {
    Log2.warn(TAG, "[onNewProgramAuthorized] #newProgram; #callSign; playerData: %s", playerData);

    applyPlayerData(playerData);
    Log2.verbose(TAG, "[onNewProgramAuthorized] #newProgram; player: %s", player);

    dontProceedAsyncLoad = false;
    channelID = playerData.getChannelId();
    eventID = playerData.getEventID();
    mvpd = playerData.getMvpd();
    isNBCProfile = playerData.isNBCProfile();
    externalAdvertiseID = playerData.getExternalAdId();
    mutedAutoPlay = false;
    if (currentCPMediaItem == null) {
      currentCPMediaItem = new CPMediaItem(playerData, playerData.getExternalAdId(), true);
      currentCPMediaItem.setExternalAdvertiseId(playerData.getExternalAdId());
    } else {
      currentCPMediaItem.setPlayerData(playerData);
      currentCPMediaItem.setLive(true);
      currentCPMediaItem.setGuid(playerData.getExternalAdId());
      currentCPMediaItem.setExternalAdvertiseId(playerData.getExternalAdId());
    }
    player.onNewProgramAuthorized(currentCPMediaItem);
  }
}
