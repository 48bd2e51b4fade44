/*
 * The launch activity waits until LaunchDarklyManager2 reports its client ready, then starts
 * InitManager, registers configDownloadListener and, on qualifying devices, a Smart Lock
 * credential manager, and checks a companion app version when isFireTv applies. InitManager
 * results arrive in configDownloadListener. Smart Lock credentials flow through smartLockCallback
 * into signInWithCredentials, which holds them until the auth repository is ready. The flags
 * initCompleted, isPaused, deviceUpdateNeeded and loadScreenStarted are shared between callbacks
 * and lifecycle methods, and loadMainActivityIfReady is the one gate that checks them before
 * launching the next activity. A launch that becomes possible while paused is postponed until
 * onResume.
 */
package com.cylara.commonui.components.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.AuthConfigManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.AnimationIds;
import com.cylara.commonui.DrawableResources;
import com.cylara.commonui.LayoutResources;
import com.cylara.commonui.StyleRes;
import com.cylara.commonui.ViewIds;
import com.cylara.commonui.activity.DeepLinkActivity;
import com.cylara.commonui.analytics.AnalyticsTracker;
import com.cylara.commonui.authhandlers.NavigatorAuthHandler;
import com.cylara.commonui.components.ui.home.helper.ShelfImpressionTrackerHelper;
import com.cylara.commonui.components.ui.smartlock.SmartLockManager;
import com.cylara.commonui.components.ui.smartlock.SmartlockCallback;
import com.cylara.commonui.databinding.DialogDeviceUpdateRequiredPopupBinding;
import app.device3.AppVersionUtils;
import com.cylara.commonui.utils.InitManager;
import com.cylara.commonui.utils.PlayServicesChecker;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import app.config.ConfigRepository;
import app.logging.Log2;
import app.config2.EnvConfig;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;
import app.core.manager.LaunchDarklyManager2;
import app.core.manager.NavigationManager;
import com.cylara.logic.managers.iterable.IterableManager;
import com.cylara.logic.managers.iterable.IterableTrack;
import com.cylara.logic.model.AuthMessage;
import app.config5.DeviceType;
import com.cylara.logic.utils.PerformanceTimer;
import app.config5.ScreenUtils;
import com.cylara.smartlock.activity.SmartLockActivity;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.Objects;

import org.json.JSONObject;

import timber.log.Timber;

public class SplashScreen extends DaggerAppCompatActivity {
  private static final String TAG = "SplashScreen";
  /**
   * Request code for the Smart Lock resolution picker; onActivityResult matches it to send the
   * picker's answer back into smartLockCallback.
   */
  private static final int RC_READ = 3;
  /**
   * Set just before loadMainActivity runs, so a later call from another callback (init completion
   * or a sign-in path) cannot start the next activity a second time.
   */
  protected boolean loadScreenStarted;
  protected ViewGroup errorMessageView;
  protected ThreeDotLoadingView loadingView;
  protected InitManager configManager;

  /**
   * Package-private so SplashScreen_MembersInjector can assign it; every init2 call passes it to
   * InitManager.
   */
  ConfigRepository appConfig;

  private SmartLockManager smartLockManager;

  /**
   * Credentials that Smart Lock delivered before the auth repository was ready;
   * onAuthRepositoryReady replays them.
   */
  private String pendingUser;
  private String pendingPassword;
  /**
   * Becomes true on the first onConnected, so that reconnects from resumeMainActivityIfPending do
   * not request credentials again.
   */
  private boolean smartLockConnected;
  private boolean isPaused = false;
  /**
   * Set when initComplete arrives while paused; checkDeviceUpdate clears it when an update is
   * required.
   */
  private boolean startMainActivityOnResume = false;
  /**
   * While true, loadMainActivityIfReady does nothing, which keeps the update dialog in front.
   */
  private boolean deviceUpdateNeeded = false;
  private boolean initCompleted = false;
  private boolean authRepositoryReady = false;
  /**
   * Set by signInWithCredentials when it had to defer; together with pendingUser it marks a
   * sign-in waiting for onAuthRepositoryReady.
   */
  private boolean smartLockAuthReady = false;

  /**
   * Registered with InitManager in startInitialization; initComplete and initFailed move their UI
   * work onto the UI thread before touching views or starting activities.
   */
  protected InitManager.InitStatusCallback configDownloadListener = new InitManager.InitStatusCallback() {
    @Override
    public void configDownloadComplete() {
      Log2.debug(TAG, "[configDownloadComplete] no args");
    }

    @Override
    public void onAuthRepositoryReady() {
      Log2.debug(TAG, "[onAuthRepositoryReady] authSmartlockOnAuthReady: %s", smartLockAuthReady);
      authRepositoryReady = true;

      // Replays deferred credentials; authRepositoryReady is now true, so this call takes the
      // login branch of signInWithCredentials instead of storing the credentials again.
      if (smartLockAuthReady && pendingUser != null) {
        signInWithCredentials(pendingUser, pendingPassword);
      }
    }

    @Override
    public void initComplete() {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          boolean finishing = isFinishing();
          Log2.debug(TAG, "[initComplete] isFinishing: %s, isPaused: %s", finishing, isPaused);
          PerformanceTimer.Companion.startTimer("SplashScreen initComplete()");
          // Recorded before the pause check so that a later resumeMainActivityIfPending finds the
          // gate in loadMainActivityIfReady open.
          initCompleted = true;
          // An activity cannot be launched cleanly while paused, so the launch is deferred to
          // resumeMainActivityIfPending.
          if (isPaused) {
            startMainActivityOnResume = true;
          } else {
            if (!finishing) {
              loadMainActivityIfReady();
            }
          }
          PerformanceTimer.Companion.stopTimer("SplashScreen initComplete()");
        }
      });
    }

    @Override
    public void initFailed() {
      boolean finishing = isFinishing();
      Log2.error(TAG, "[initFailed] isFinishing: %s", finishing);
      // Skips the error UI when the activity is already closing.
      if (!finishing) {
        showErrorOnUiThread();
      }
    }
  };

  private SmartlockCallback smartLockCallback = new SmartlockCallback() {
    @Override
    public void onCancelCredentialRequest() {
      Log2.debug(TAG, "[onCancelCredentialRequest] no args");
      // A declined or failed credential request is stored as smart_lock = false.
      saveSmartLockState(false);
    }

    @Override
    public void onCredentialReceived(@Nullable Credential credential) {
      Log2.debug(TAG, "[onCancelCredentialRequest] credential: %s", credential);
      onCredentialsRetrieved(credential.getId(), credential.getPassword());
    }

    @Override
    public void checkForRequestingResolution(@Nullable Status status) {
      Log2.debug(TAG, "[checkForRequestingResolution] status: %s", status);
      // RESOLUTION_REQUIRED means the user must choose a credential: the picker is launched and
      // its result comes back through onActivityResult under RC_READ. Any other status, or a
      // failure to send the intent, is handled as a cancel.
      if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
        try {
          status.startResolutionForResult(SplashScreen.this, RC_READ);
        } catch (IntentSender.SendIntentException e) {
          Log2.error(TAG, "[checkForRequestingResolution] resolution failed: %s", e);
          onCancelCredentialRequest();
        }
      } else {
        onCancelCredentialRequest();
      }
    }

    @Override
    public void onCredentialsRetrieved(@Nullable String user, @Nullable String password) {
      Log2.debug(TAG, "[onCredentialsRetrieved] user: %s", user);
      signInWithCredentials(user, password);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
      Log2.debug(TAG, "[onConnected] bundle: %s", bundle);
      // Only the first connection asks for credentials.
      if (!smartLockConnected) {
        smartLockManager.requestCredentials();
        smartLockConnected = true;
      }
    }

    @Override
    public void onConnectionSuspended(int cause) {
      Log2.debug(TAG, "[onConnected] i: %s", cause);
    }
  };

  /**
   * Unlike signInWithCredentials, this path tries to navigate only after the login result, so the
   * smart_lock preference is written before leaving the screen.
   */
  private SmartLockActivity.CredentialCallback smartLockActivityCallback = new SmartLockActivity.CredentialCallback() {
    @Override
    public void onCancelCredentialRequest() {
      Log2.debug(TAG, "[onCancelCredentialRequest] no args");
      saveSmartLockState(false);
      loadMainActivityIfReady();
    }

    @Override
    public void onCredentialsRequested(String user, String password) {
      Log2.debug(TAG, "[onCredentialsRequested] user: %s", user);
      NBCAuthManager nbcAuthManager = NBCAuthManager.getInstance();
      nbcAuthManager.getAuthData().setSignInType("Email");
      nbcAuthManager.getAuthData().setAuthType("NBC Login");
      nbcAuthManager.loginWithEmail(user, password, new NavigatorAuthHandler(NBCAuthManager.getInstance(), null, SplashScreen.this) {
        @Override
        public void onSignInSuccess(UserInfo userInfo) {
          Log2.debug(TAG, "[onSignInSuccess] userInfo: %s", userInfo);
          saveSmartLockState(true);
          userInfo.setFromSmartLock(true);
          super.onSignInSuccess(userInfo);
          loadMainActivityIfReady();
        }

        @Override
        protected void showAuthError(AuthMessage authMessage) {
          Log2.error(TAG, "[onSignInSuccess] authMessage: %s", authMessage);
          super.showAuthError(authMessage);
          saveSmartLockState(false);
          loadMainActivityIfReady();
        }
      });
    }
  };

  /**
   * Example: if credentials arrive before onAuthRepositoryReady, they are stored and the method
   * returns; the later callback calls it again with the same values. Once ready, it sets the
   * sign-in and auth types on the shared auth data and then logs in. The login handler only
   * records the smart_lock outcome.
   */
  private void signInWithCredentials(String user, String password) {
    if (!authRepositoryReady) {
      smartLockAuthReady = true;
      pendingUser = user;
      pendingPassword = password;
    } else {
      NBCAuthManager nbcAuthManager = NBCAuthManager.getInstance();
      nbcAuthManager.getAuthData().setSignInType("Email");
      nbcAuthManager.getAuthData().setAuthType("NBC Login");
      // Navigation is attempted before the login starts, so leaving the splash screen does not
      // wait for the login result.
      loadMainActivityIfReady();
      nbcAuthManager.loginWithEmail(user, password, new NavigatorAuthHandler(NBCAuthManager.getInstance(), null, SplashScreen.this) {
        @Override
        public void onSignInSuccess(UserInfo userInfo) {
          saveSmartLockState(true);
          userInfo.setFromSmartLock(true);
          super.onSignInSuccess(userInfo);
        }

        @Override
        protected void showAuthError(AuthMessage authMessage) {
          super.showAuthError(authMessage);
          saveSmartLockState(false);
        }
      });
    }
  }

  /**
   * Runs either straight from onCreate or from the LaunchDarklyManager2 observer. The device
   * update check comes first so that deviceUpdateNeeded can be set before any init callback
   * reaches the launch gate. The listener is registered before initSmartLock builds the credential
   * manager.
   */
  private void startInitialization() {
    ScreenUtils.lockPortraitIfPhone(this);
    // The companion app version check runs only on isFireTv devices, and only when its flag is
    // enabled.
    if (DeviceType.getInstance().isFireTv() && LaunchDarklyManager2.isAmazonDeviceUpdateEnabled()) {
      checkDeviceUpdate();
    }

    configManager = InitManager.getInstance(getApplication());
    configManager.setInitManagerCallback(configDownloadListener);
    initSmartLock();
    ShelfImpressionTrackerHelper.INSTANCE.clear();
  }

  /**
   * Removing the observer stops a later client-ready emission from running startInitialization
   * again. Smart Lock is reconnected because onPause disconnects it. A launch deferred by
   * initComplete is then carried out.
   */
  private void resumeMainActivityIfPending() {
    LaunchDarklyManager2.getClientReady().removeObservers(SplashScreen.this);
    if (smartLockManager != null && !smartLockConnected) {
      smartLockManager.connect();
    }
    if (startMainActivityOnResume && !isFinishing()) {
      loadMainActivityIfReady();
    }
  }

  private void initSmartLock() {
    // Smart Lock is used only without a stored token and on none of the listed device types;
    // otherwise smartLockManager stays null, which onPause and resumeMainActivityIfPending check
    // for.
    if (!NBCAuthManager.getInstance().hasStoredToken(this)
            && !DeviceType.getInstance().isFireTv() && !DeviceType.getInstance().isFireTablet() && !DeviceType.getInstance().isPortalType()) {
      smartLockManager = new SmartLockManager(this, smartLockCallback, PreferencesStore.getSharedPreferences());
    }
  }

  private boolean hasMultipleEntries(JsonObject jsonObject) {
    // Example: an empty or one-key object gives false, so loadMainActivity opens the default
    // activity; two or more keys select the dark-mode activity.
    return jsonObject.size() > 1;
  }

  private void onLaunchDarklyInitialized(Boolean initialize) {
    // False emissions are ignored; initialization waits for a true value.
    if (initialize) {
      Log2.debug(TAG, "[subscribeLaunchDarklyInit] #LaunchDarklyManager.initializedLD; initialize: %s", initialize);
      startInitialization();
      // onPostCreate calls init2 only when LaunchDarklyManager2 was already initialized; this
      // branch covers the case where it became ready later.
      if (shouldUseSmartLock()) {
        configManager.init2(appConfig);
      }
      resumeMainActivityIfPending();
    }
  }

  private void saveSmartLockState(Boolean smartLockState) {
    // Stored asynchronously through apply under the key "smart_lock".
    PreferencesStore.getSharedPreferences().edit().putBoolean("smart_lock", smartLockState).apply();
  }


  private void observeLaunchDarklyInit() {
    LaunchDarklyManager2.getClientReady().observe(this, initialize -> onLaunchDarklyInitialized(initialize));
  }

  private void sendSplashEndEvent() {
    // Builds the event payload with the platform type name; if the put fails, the error is logged
    // and the event is sent with an empty object.
    JSONObject eventData = new JSONObject();
    try {
      eventData.put("Platform", DeviceType.getInstance().getTypeName());
    } catch (Exception e) {
      Timber.d("Iterable Api DataField Error");
    }
    IterableTrack iterableTrack = IterableManager.INSTANCE.getIterableTrack();
    // requireNonNull throws if IterableManager has no tracker.
    Objects.requireNonNull(iterableTrack).track("Splash Screen End", eventData);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(newBase);
  }

  protected boolean shouldUseSmartLock() {
    // Returns the Play Services availability check; both init2 calls in the lifecycle paths depend
    // on it.
    return PlayServicesChecker.checkPlayServices(this);
  }

  protected void checkDeviceUpdate() {
    // A missing companion package counts as version 0. Example: supported version 5 with the
    // package absent gives 0 < 5, so the blocking dialog is shown.
    final int supportedVersion = EnvConfig.getInstance().getSupportedVersionCode();
    int currentVersion;

    try {
      PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo("com.amazon.tv.ottssocompanionapp", PackageManager.GET_META_DATA);
      currentVersion = packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      Log2.error(TAG, "Failed to get Amazon Adobe Companion App Version");
      currentVersion = 0;
    }

    if (currentVersion < supportedVersion) {
      // Cancels any deferred launch and closes the launch gate while the dialog is shown.
      startMainActivityOnResume = false;
      deviceUpdateNeeded = true;
      final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, StyleRes.device_update_dialog_fullscreen);
      LayoutInflater layoutInflater = LayoutInflater.from(this);
      // The first child of the content root supplies layout params only; attachToRoot is false, so
      // the dialog owns the inflated view.
      ViewGroup parentDepositDialog = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
      DialogDeviceUpdateRequiredPopupBinding deviceUpdateBinding = DataBindingUtil.inflate(layoutInflater, LayoutResources.dialog_device_update_required_popup, parentDepositDialog, false);
      dialogBuilder.setView(deviceUpdateBinding.getRoot());
      // The dialog is not cancelable, so the update button is the only way out of it.
      dialogBuilder.setCancelable(false);
      final AlertDialog dialog = dialogBuilder.create();

      deviceUpdateBinding.updateButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Tears down the environment and cloud path singletons, starts the exit intent, then
          // closes the dialog and this activity.
          EnvConfig.getInstance().destroy();
          CloudPathManager.getInstance().destroy();
          startActivity(DeepLinkActivity.createExitIntent(getApplicationContext()));
          dialog.dismiss();
          finish();
        }
      });

      dialog.show();
    } else {
      deviceUpdateNeeded = false;
    }
  }

  protected void showLoading() {


    errorMessageView.setVisibility(View.GONE);
    loadingView.setVisibility(View.VISIBLE);
  }

  protected void loadMainActivity() {
    Timber.d("configDebug SplashScreen loadMainActivity start");
    Intent loadMainIntent;
    // When the app-unavailable config has two or more entries, the dark-mode activity is opened
    // with that config as a JSON string. Otherwise the default activity is opened and inherits
    // this launch intent's data URI and extras, so deep links pass through.
    if (hasMultipleEntries(LaunchDarklyManager2.getAppUnavailableConfig())) {
      loadMainIntent = new Intent(this, NavigationManager.getInstance().getClassProvider().getDarkModeActivityClass());
      loadMainIntent.putExtra("dark_model_content", LaunchDarklyManager2.getAppUnavailableConfig().toString());
      loadMainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    } else {
      loadMainIntent = new Intent(this, NavigationManager.getInstance().getClassProvider().getDefaultActivityClass());
      Uri data = getIntent().getData();
      if (data != null) {
        loadMainIntent.setData(data);
      }
      Bundle extras = getIntent().getExtras();
      if (extras != null) {
        loadMainIntent.putExtras(extras);
      }
    }
    // The splash-end event is sent only when in-app messaging is enabled by flag and brand config
    // and no in-app messages are queued.
    if (LaunchDarklyManager2.isIterableInAppEnabled() && EnvConfig.getInstance().getIterableBrandEnabled()
            && IterableManager.INSTANCE.getInAppMessages().isEmpty()) {
      sendSplashEndEvent();
    }
    if (DeviceType.getInstance().isTvLikeType() || DeviceType.getInstance().isFireTablet()) {
      // setFlags replaces any existing flags; on the dark-mode path the value is already
      // CLEAR_TOP.
      loadMainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    // The InitManager singleton is released before this activity starts the next one and finishes.
    InitManager.destroyInstance();
    startActivity(loadMainIntent);
    finish();
    // Called after startActivity and finish so that the fade applies to this transition.
    overridePendingTransition(AnimationIds.fade_in_long, AnimationIds.fade_out_long);
    Log2.debug(TAG, "[loadMainActivity] configDebug SplashScreen end");
  }

  /**
   * Load the main App once initialization is complete and no device update is required.
   */
  protected void loadMainActivityIfReady() {
    Log2.debug(TAG, "[loadMainActivityIfReady] loadScreenStarted: %s, initCompleted: %s, deviceUpdateNeeded: %s", loadScreenStarted, initCompleted, deviceUpdateNeeded);
    // Example: if initComplete arrives while the update dialog is up, deviceUpdateNeeded keeps the
    // gate shut; if init and a sign-in path both call this, only the first call passes
    // loadScreenStarted.
    if (!loadScreenStarted && initCompleted && !deviceUpdateNeeded) {
      loadScreenStarted = true;
      loadMainActivity();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == RC_READ) {
      if (resultCode == Activity.RESULT_OK) {
        // On RESULT_OK the chosen credential is read from the result intent and treated like a
        // directly delivered one; any other result counts as a cancel.
        Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
        smartLockCallback.onCredentialsRetrieved(credential.getId(), credential.getPassword());
      } else {
        smartLockCallback.onCancelCredentialRequest();
      }
    }
  }

  /**
   * Re-applies the splash drawable after a configuration change so that it scales with the view bounds.
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    ImageView splashImage = (ImageView) findViewById(ViewIds.splashScreen);

    /* Let the view adjust its bounds to keep the drawable's aspect ratio */
    splashImage.setAdjustViewBounds(true);
    int orientation = newConfig.orientation;
    // Both orientations get the same drawable; any other orientation value leaves the image
    // unchanged.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
      splashImage.setImageResource(DrawableResources.dark_splash);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutResources.activity_splash_screen);
    ScreenUtils.setNavigationBarColor(this, ColorResources.colorPrimaryDark);

    AppVersionUtils.checkAndSaveInstallInfo(this);
    initAnalytics();
    bindViews();
    // If the feature-flag client is already ready, initialization starts at once; otherwise the
    // observer starts it and also handles init2 and the resume logic.
    if (LaunchDarklyManager2.isInitialized()) {
      startInitialization();
    } else {
      observeLaunchDarklyInit();
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  @Override
  protected void onPause() {
    // The flag is set and Smart Lock disconnected before super.onPause;
    // resumeMainActivityIfPending reverses both.
    isPaused = true;
    if (smartLockManager != null) {
      smartLockManager.disconnect();
    }
    super.onPause();
  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    PerformanceTimer.Companion.startTimer("SplashScreen onPostCreate");
    super.onPostCreate(savedInstanceState);
    // The session id from AuthConfigManager becomes the environment client id before the subclass
    // hook runs.
    EnvConfig.getInstance().setClientId(AuthConfigManager.getInstance().getSessionId());
    onPostCreateHook();
    loadingView.showLoading(false);
    // Request the app config only when Play Services are available and LaunchDarkly is ready.
    if (shouldUseSmartLock() && LaunchDarklyManager2.isInitialized()) {
      configManager.init2(appConfig);
    }
    PerformanceTimer.Companion.stopTimer("SplashScreen onPostCreate");
  }

  /**
   * Handle the result of a permission request
   */
  @Override
  public void onRequestPermissionsResult(
          int requestCode,
          @NonNull String[] permissions,
          @NonNull int[] grantResults) {

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    Log2.debug(TAG, "[onRequestPermissionsResult] requestCode: %s, grantResults: %s, permissions", requestCode, grantResults, permissions);
    // App data is requested again whatever the grant results are.
    configManager.requestAppData();
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Environment config state is restored together with the activity's state; onSaveInstanceState
    // writes it.
    EnvConfig.getInstance().onRestoreInstanceState(savedInstanceState);
  }

  /**
   * Upon resume, once LaunchDarkly is initialized, we reconnect smart lock and continue any pending
   * navigation to the main activity.
   */
  @Override
  protected void onResume() {
    Log2.debug(TAG, "[onResume] startMainActivityOnResume: %s", startMainActivityOnResume);
    isPaused = false;
    PerformanceTimer.Companion.startTimer("SplashScreen onResume");
    super.onResume();
    // When the client is not ready yet, onLaunchDarklyInitialized runs resumeMainActivityIfPending
    // itself later.
    if (LaunchDarklyManager2.isInitialized()) {
      resumeMainActivityIfPending();
    }
    PerformanceTimer.Companion.stopTimer("SplashScreen onResume");
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    EnvConfig.getInstance().onSaveInstanceState(outState);
  }

  /**
   * Show the loading view and retry the initialization with the appConfig.
   */
  public void onTapRetry(View view) {
    Log2.debug(TAG, "[onTapRetry] #appConfig; no args");
    showLoading();
    // Swaps the error view back to loading and reruns init2; the outcome arrives again through
    // configDownloadListener.
    configManager.init2(appConfig);
  }

  protected void bindViews() {
    /* binds all the views that need to be interacted with */
    errorMessageView = (ViewGroup) findViewById(ViewIds.errorMessage);
    loadingView = (ThreeDotLoadingView) findViewById(ViewIds.loading_view);
  }

  protected void showErrorOnUiThread() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Posted to the UI thread because initFailed calls showErrorOnUiThread directly from its
        // callback.
        showError();
      }
    });
  }

  protected void showError() {
    errorMessageView.setVisibility(View.VISIBLE);
    loadingView.setVisibility(View.GONE);
  }

  /**
   * Initialize the analytics tracker
   */
  public void initAnalytics() {
    AnalyticsTracker.INSTANCE.initialize();
  }

  /**
   * Empty hook for subclasses, called in onPostCreate after the client id is set and before the
   * loading view is shown and init2 runs.
   */
  protected void onPostCreateHook() {

  }
}
