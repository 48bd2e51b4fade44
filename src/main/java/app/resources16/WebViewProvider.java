/*
 * Dagger factory for WebViewControllerImpl: get() and the static create() both construct a new
 * controller per call, with none kept, while getInstance() returns one factory created lazily by
 * holder-class initialization.
 */
package app.resources16;

import com.cylara.app.feature.webview.ui.common.WebViewControllerImpl;
import dagger.internal.Factory;

public final class WebViewProvider implements Factory<WebViewControllerImpl> {
  public static WebViewProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static WebViewControllerImpl create() {
    return new WebViewControllerImpl();
  }

  @Override
  public WebViewControllerImpl get() {
    return create();
  }

  private static final class SingletonHolder {
    private static final WebViewProvider INSTANCE = new WebViewProvider();
  }
}
