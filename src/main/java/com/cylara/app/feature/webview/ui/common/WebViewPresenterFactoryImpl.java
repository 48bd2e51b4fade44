package com.cylara.app.feature.webview.ui.common;

/**
 * Assisted factory: the runtime Input comes from the caller, everything else from the module.
 */
public final class WebViewPresenterFactoryImpl implements WebViewActivityViewModel.Factory {
  private final WebViewPresenterModule module;

  WebViewPresenterFactoryImpl(WebViewPresenterModule module) {
    this.module = module;
  }

  @Override
  public WebViewActivityViewModel create(WebViewActivityViewModel.Input input) {
    return this.module.get(input);
  }

  public static vv.a_2<WebViewActivityViewModel.Factory> create(WebViewPresenterModule module) {
    // Wrapped by iu.e_2.a so the same factory instance is returned from every get.
    return iu.e_2.a(new WebViewPresenterFactoryImpl(module));
  }
}
