/*
 * Stores the given view model factory straight into the fragment's factory field.
 */
package com.cylara.app.feature.webview.ui.common;

public final class WebViewFragmentInjector {
  public static void injectViewModelFactory(WebViewFragment instance,
      WebViewFragmentViewModel.Factory factory) {
    instance.factory = factory;
  }
}
