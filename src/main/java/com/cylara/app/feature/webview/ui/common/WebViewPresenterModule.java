/*
 * Builds WebViewActivityViewModel instances by pairing an Input given by the caller with a
 * WebViewController and a CommandHelper fetched from the two held providers. The constructor and
 * create only store the providers, so no view model exists until get runs.
 */
package com.cylara.app.feature.webview.ui.common;

public final class WebViewPresenterModule {
  private final javax.inject.Provider<WebViewController> repositoryProvider;

  private final javax.inject.Provider<CommandHelper> dispatcherProvider;

  public WebViewPresenterModule(javax.inject.Provider<WebViewController> repositoryProvider,
      javax.inject.Provider<CommandHelper> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static WebViewPresenterModule create(javax.inject.Provider<WebViewController> repositoryProvider,
      javax.inject.Provider<CommandHelper> dispatcherProvider) {
    return new WebViewPresenterModule(repositoryProvider, dispatcherProvider);
  }

  /**
   * The Input comes last here, the same order as the view model constructor, unlike the fragment
   * module where it comes first.
   */
  public static WebViewActivityViewModel newInstance(WebViewController repository,
      CommandHelper dispatcher, WebViewActivityViewModel.Input input) {
    return new WebViewActivityViewModel(repository, dispatcher, input);
  }

  public WebViewActivityViewModel get(WebViewActivityViewModel.Input input) {
    // Both providers are read afresh on each call, repository before dispatcher, so this module
    // caches neither the controller nor the helper.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get(), input);
  }
}
