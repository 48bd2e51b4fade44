/*
 * Sets the activity's injected fields directly, the dispatching injector, the view model factory
 * and the social auth handler, each through its own static method with no null check.
 */
package com.cylara.app.feature.webview.ui.common;

import dagger.android.DispatchingAndroidInjector;

import socialauth.SocialAuthHandler;

public final class WebViewActivityInjector {
  public static void injectAndroidInjector(WebViewActivityKt instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.dispatchingAndroidInjector = androidInjector;
  }

  public static void injectViewModelFactory(WebViewActivityKt instance,
      WebViewActivityViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectSettings(WebViewActivityKt instance, SocialAuthHandler settings) {
    instance.socialAuthHandler = settings;
  }
}
