/*
 * Adapts WebViewPresenterModule to WebViewActivityViewModel.Factory. Each create call forwards the
 * Input to the module, which adds the controller and the command helper.
 */
package com.cylara.app.feature.webview.ui.common;

public final class WebViewPresenterFactoryImpl implements WebViewActivityViewModel.Factory {
  private final WebViewPresenterModule module;

  /**
   * Reachable from outside the package only through the static create below.
   */
  WebViewPresenterFactoryImpl(WebViewPresenterModule module) {
    this.module = module;
  }

  @Override
  public WebViewActivityViewModel create(WebViewActivityViewModel.Input input) {
    return this.module.get(input);
  }

  public static javax.inject.Provider<WebViewActivityViewModel.Factory> create(WebViewPresenterModule module) {
    // Wrapped by dagger.internal.InstanceFactory.create so the same factory instance is returned from every get.
    return dagger.internal.InstanceFactory.create(new WebViewPresenterFactoryImpl(module));
  }
}
