/*
 * Holds the app-level provider methods that the factories in this package call. Most return a
 * shared getInstance() object, hand back the implementation they are given as its interface type,
 * or derive a value from a Context or Resources. The module keeps no state of its own, so calls
 * can come in any order. Some inputs still chain: Application becomes the Context, and the Context
 * yields both Resources and preferences, while Resources yield config data.
 */
package app.di7;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.core.manager.AppResources;
import app.core.manager.LaunchDarklyManager2;
import app.deeplink.BranchDeepLinkManager;
import app.playback3.DataManagerImpl;
import app.playback3.PlaybackControls;
import app.prefs.SessionStore;
import app.prefs.UserPrefsStore;
import app.resources3.StringResources;
import app.config2.EnvConfig;
import app.config5.DeviceType;
import com.cylara.authentication.managers.AuthConfigManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.startup.StartupPhase;
import com.cylara.commonui.components.ui.main.startup.StartupPhaseImpl;
import com.cylara.config.AppConfigData;
import events.AppEventSource;
import events.AppEventSourceImpl;
import scheduling.Schedulers;
import app.dependencies2.SchedulersFactory;

public class AppModule {
  AppConfigData provideAppConfig(Resources res) {
    // The three strings are read from app resources; the two timeouts come from static getters at
    // call time, so each new config object takes the timeout values current at that moment.
    String platform = res.getString(StringResources.config_platform);
    String version = res.getString(StringResources.config_version);
    String brand = res.getString(StringResources.app_config_brand);
    return new AppConfigData(platform, version, brand, LaunchDarklyManager2.getConfigStaleTimeoutSeconds(), LaunchDarklyManager2.getConfigNeedsUpdateTimeoutSeconds());
  }

  Context provideContext(Application app) {
    // An Application is itself a Context, so it is returned unchanged.
    return app;
  }

  PlaybackControls provideBinding(DataManagerImpl impl) {
    return impl;
  }

  DeviceType provideTracker() {
    return DeviceType.getInstance();
  }

  EnvConfig provideSettings() {
    return EnvConfig.getInstance();
  }

  AppEventSource provideEventSource(AppEventSourceImpl impl) {
    return impl;
  }

  CloudPathManager provideCloudPathWrapper() {
    return CloudPathManager.getInstance();
  }

  AuthConfigManager provideAuthManagerImpl() {
    return AuthConfigManager.getInstance();
  }

  NBCAuthManager provideNbcAuthManager() {
    return NBCAuthManager.getInstance();
  }

  BranchDeepLinkManager provideDeepLinkManager() {
    return BranchDeepLinkManager.getInstance();
  }

  SessionStore provideSessionStore(UserPrefsStore impl) {
    return impl;
  }

  AppResources provideAppResources() {
    return AppResources.getInstance();
  }

  Resources provideResources(Context context) {
    return context.getResources();
  }

  String provideSettingsString(EnvConfig envConfig) {
    // Returns a single identifier field taken from EnvConfig, handed to callers as a bare String.
    return envConfig.getOnetrustAppId();
  }

  Schedulers provideSchedulerProvider() {
    // Unlike the singleton providers, this makes a new AppSchedulers on every call.
    return new SchedulersFactory.AppSchedulers();
  }

  SharedPreferences providePreferences(Context context) {
    // Opens the private preferences file named dev_setting_pref; Android returns the same
    // SharedPreferences object for the same name within a process, so repeated calls see the same
    // data.
    return context.getSharedPreferences("dev_setting_pref", Context.MODE_PRIVATE);
  }

  StartupPhase provideStartupPhase(StartupPhaseImpl impl) {
    return impl;
  }
}
