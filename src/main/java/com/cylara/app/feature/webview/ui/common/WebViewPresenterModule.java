package com.cylara.app.feature.webview.ui.common;

/**
 * Holds providers, not instances, so each get call fetches a controller and a helper from them
 * afresh.
 */
public final class WebViewPresenterModule {
  private final vv.a_2<WebViewController> repositoryProvider;

  private final vv.a_2<CommandHelper> dispatcherProvider;

  public WebViewPresenterModule(vv.a_2<WebViewController> repositoryProvider,
      vv.a_2<CommandHelper> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static WebViewPresenterModule create(vv.a_2<WebViewController> repositoryProvider,
      vv.a_2<CommandHelper> dispatcherProvider) {
    return new WebViewPresenterModule(repositoryProvider, dispatcherProvider);
  }

  public static WebViewActivityViewModel newInstance(WebViewController repository,
      CommandHelper dispatcher, WebViewActivityViewModel.Input input) {
    return new WebViewActivityViewModel(repository, dispatcher, input);
  }

  public WebViewActivityViewModel get(WebViewActivityViewModel.Input input) {
    // Both providers are queried on every call, so each ViewModel gets whatever they return at
    // that moment.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get(), input);
  }
}
