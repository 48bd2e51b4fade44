package webview.di;

import com.cylara.app.feature.webview.ui.common.WebViewController;
import com.cylara.app.feature.webview.ui.common.WebViewControllerImpl;

import helper.WebViewHelper;

/**
 * Bindings of the web view screen: the controller behind its interface, and the social sign-in
 * handler the activity is given.
 */
public final class WebViewModule {

    public WebViewController provideController(WebViewControllerImpl controller) {
        return controller;
    }

    public WebViewHelper provideWebViewHelper() {
        return new WebViewHelper();
    }
}
