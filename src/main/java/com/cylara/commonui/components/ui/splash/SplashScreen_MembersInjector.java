/*
 * Injector helper that assigns a ConfigRepository to the package-private SplashScreen.appConfig
 * field.
 */
package com.cylara.commonui.components.ui.splash;

import app.config.ConfigRepository;

public final class SplashScreen_MembersInjector {
  public static void injectAppConfig(SplashScreen instance, ConfigRepository appConfig) {
    instance.appConfig = appConfig;
  }
}
