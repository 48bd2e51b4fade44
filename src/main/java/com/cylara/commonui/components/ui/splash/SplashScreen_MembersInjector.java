package com.cylara.commonui.components.ui.splash;

import com.cylara.config.ConfigProvider;

public final class SplashScreen_MembersInjector {
  /**
   * Dagger field setter; appConfig stays null until this runs.
   */
  public static void injectAppConfig(SplashScreen instance, ConfigProvider appConfig) {
    instance.appConfig = appConfig;
  }
}
