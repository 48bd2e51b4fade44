/*
 * Adapts WebViewFragmentModule to the WebViewFragmentViewModel.Factory interface: callers pass an
 * Input to create and the module supplies the controller.
 */
package com.cylara.app.feature.webview.ui.common;

public final class WebViewFragmentPresenterFactoryImpl implements WebViewFragmentViewModel.Factory {
  private final WebViewFragmentModule module;

  /**
   * Package-private; from outside this package, instances come only through the static create.
   */
  WebViewFragmentPresenterFactoryImpl(WebViewFragmentModule module) {
    this.module = module;
  }

  @Override
  public WebViewFragmentViewModel create(WebViewFragmentViewModel.Input input) {
    return this.module.get(input);
  }

  public static javax.inject.Provider<WebViewFragmentViewModel.Factory> create(WebViewFragmentModule module) {
    // Wrapped by dagger.internal.InstanceFactory.create so one factory instance is handed out on every get.
    return dagger.internal.InstanceFactory.create(new WebViewFragmentPresenterFactoryImpl(module));
  }
}
