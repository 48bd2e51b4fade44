/*
 * Builds a WebViewFragmentViewModel from an Input given by the caller and a WebViewController
 * taken from the held provider. The constructor and create only store the provider.
 */
package com.cylara.app.feature.webview.ui.common;

public final class WebViewFragmentModule {
  private final javax.inject.Provider<WebViewController> repositoryProvider;

  public WebViewFragmentModule(javax.inject.Provider<WebViewController> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static WebViewFragmentModule create(javax.inject.Provider<WebViewController> repositoryProvider) {
    return new WebViewFragmentModule(repositoryProvider);
  }

  public static WebViewFragmentViewModel newInstance(WebViewFragmentViewModel.Input input,
      WebViewController repository) {
    return new WebViewFragmentViewModel(input, repository);
  }

  /**
   * The provider is asked on every call, so each view model gets whatever controller it returns at
   * that moment.
   */
  public WebViewFragmentViewModel get(WebViewFragmentViewModel.Input input) {
    return newInstance(input, repositoryProvider.get());
  }
}
