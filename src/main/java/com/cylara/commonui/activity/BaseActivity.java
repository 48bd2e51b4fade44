package com.cylara.commonui.activity;

import app.resources3.ColorIds;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cylara.authentication.managers.AuthConfigManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;

import app.analytics.AnalyticsTracker;
import app.analytics.OmnitureManager;
import app.analytics.VideoAnalyticsImp;

import app.logging.Log2;

import auth.AuthSessionCache;

import app.core.manager.AppResources;

import app.device3.PagerItem;
import device.LocaleHelper;

import state.StateManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.config5.EventLog;
import app.config5.ScreenUtils;
import app.config5.DeviceType;


/**
 * Base class for application activities adhering architecture.
 */
public class BaseActivity extends AppCompatActivity {

  /**
   * Holds at most one replacement deferred while state is saved; a newer call overwrites an older
   * pending one.
   */
  private PagerItem pendingFragment;

  private boolean resumed;

  private final String TAG = "BaseActivity";

  private final CompositeDisposable disposables = new CompositeDisposable();

  private final CompositeDisposable eventDisposables = new CompositeDisposable();

  /**
   * Subscribe to app level events
   */
  private void subscribeToEvents() {
    // Both subscriptions go into eventDisposables, which is cleared in onPause; since this runs on
    // every onResume, each resume adds a fresh pair.
    eventDisposables.add(CloudPathManager.getInstance().getAuthManager().userKeyChanges().subscribe(new Consumer<String>() {
      @Override public void accept(String userKey) {
        AnalyticsTracker.setUserKey(userKey);
      }
    }));

    eventDisposables.add(CloudPathManager.getInstance().getAuthManager().accountIdChanges().subscribe(new Consumer<String>() {
      @Override public void accept(String accountId) {
        AnalyticsTracker.setAccountId(accountId);
      }
    }));
  }

  protected CompositeDisposable getDisposables() {
    return disposables;
  }

  /**
   * Hook called during onCreate with the saved instance state.
   */
  protected void onBundleReady(Bundle savedInstanceState) {
  }

  /**
   * Custom callback for init data is ready.
   */
  protected void onDataReady() {
    onPreInit();
    // Runs on the main thread once CloudPathManager init completes, so the player exists before
    // analytics are attached.
    CloudPathManager.getInstance().getVideoPlayer().setSessionListener(new VideoAnalyticsImp());
  }

  private void onPreInit() {
  }

  private void initSdk() {
    if (!AuthSessionCache.getInstance().isReady()) AuthSessionCache.getInstance().init(getApplicationContext());
  }

  private void initManagers(Bundle savedInstanceState) {
    // Each manager is initialized only when it reports it needs it, so repeated calls from
    // onCreate and onResume are idempotent.
    if (StateManager.getInstance().needsInitialization()) {
      StateManager.getInstance().initialize(getApplicationContext());
    }

    // Resources Manager
    if (AppResources.getInstance().isNotInitialized()) {
      AppResources.getInstance().init(getApplication());
    }

    // Load cache
    if (savedInstanceState != null) {
      // Restores cached state before start() so managers start with the saved data.
      StateManager.getInstance().loadCache(savedInstanceState);
    }

    // Start Managers
    if (StateManager.getInstance().needsStart()) {
      StateManager.getInstance().start();
    }

  }

  protected void replaceFragment(@IdRes int containerViewId, @NonNull Fragment fragment) {
    // Committing after state is saved would throw, so the fragment is parked and committed on the
    // next resume.
    boolean isStateSaved = isActivityDestroyed() || getSupportFragmentManager().isStateSaved();
    if (isStateSaved) {
      pendingFragment = new PagerItem(containerViewId, fragment);
    } else {
      getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment)
          .commit();
    }
  }

  private void commitPendingFragment() {
    if (pendingFragment == null) return;
    // If state is still saved, replaceFragment parks the fragment again and the null assignment
    // below drops it.
    replaceFragment(pendingFragment.getTabIndex(), pendingFragment.getFragment());
    pendingFragment = null;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  protected boolean isActivityDestroyed() {
    return (isFinishing() || isDestroyed());
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context so string lookups use the chosen language (LocaleHelper); the locale
    // is applied again after attach and on configuration changes.
    super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    LocaleHelper.applyLocale(this);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    LocaleHelper.applyLocale(this);
  }

  /**
   * Initializes all managers and actions.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {

    // Managers must exist before super.onCreate, which may restore fragments that use them.
    initManagers(savedInstanceState);

    super.onCreate(savedInstanceState);

    // Initialize customer SDK
    initSdk();

    // Save instance state sensitive operations.
    onBundleReady(savedInstanceState);

    // Add custom logic awaiting for data is ready to be used.
    disposables.add(CloudPathManager.getInstance().initIfNotReadySingle(getApplication(), AuthConfigManager.getInstance().getSessionId(), NBCAuthManager.getInstance().getMParticleId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete(this::onDataReady)
        .doOnError(e -> logError(e))
        .onErrorComplete()
        .subscribe());

    if (DeviceType.getInstance().isBlackBarDevice() || DeviceType.getInstance().isBlackBarVariant()) {
      ScreenUtils.setNavigationBarColor(this, ColorIds.black);
    }

  }

  /**
   * Dispose any non-disposed subscriptions
   */
  @Override protected void onDestroy() {
    disposables.dispose();
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    eventDisposables.clear();
    markPaused();
    OmnitureManager.INSTANCE.pauseLifecycle();
  }

  private void logError(Throwable throwable) {
    Log2.e(TAG, throwable, "");
  }

  @Override
  protected void onResume() {
    // Null bundle: re-checks initialization without reloading the cache.
    initManagers(null);

    try {
      // A NullPointerException from super.onResume is swallowed so the resume steps below still
      // run.
      super.onResume();
    } catch (NullPointerException npe) {
      // super.onResume() may throw here; log it and continue.
      EventLog.getInstance().logEvent("AppCompat-v4 FragmentHostCallback.getHandler() NPE workaround");
    }
      EventLog.getInstance().logActivityView(this);

      markResumed();
      if (isTrackingEnabled()) {
        OmnitureManager.INSTANCE.trackDevice(this);
      }
      // Done after markResumed so the fragment manager can accept the deferred transaction.
      commitPendingFragment();
    // Subscribe to auth events
    subscribeToEvents();
  }

  /**
   * Whether the screen is reported to analytics (the device state) when it resumes; a screen
   * that returns false is not reported.
   */
  protected boolean isTrackingEnabled() {
    return true;
  }

  private void markPaused() {
    this.resumed = false;
  }

  private void markResumed() {
    this.resumed = true;
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    // Save cache
    StateManager.getInstance().saveCache(outState);
    super.onSaveInstanceState(outState);
  }
}
