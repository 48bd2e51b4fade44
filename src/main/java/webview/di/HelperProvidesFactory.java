/*
 * Dagger factory that asks WebViewModule for a WebViewHelper on each get and fails on a null
 * result; WebViewComponent wraps it in DoubleCheck, so each component has one helper.
 */
package webview.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import helper.WebViewHelper;

public final class HelperProvidesFactory
        implements Factory<WebViewHelper> {

    private final WebViewModule module;

    public HelperProvidesFactory(
            WebViewModule module) {

        this.module = module;
    }

    @Override
    public WebViewHelper get() {
        return provideHelper(module);
    }

    public static WebViewHelper provideHelper(WebViewModule instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideWebViewHelper());
    }

    public static HelperProvidesFactory create(
            WebViewModule module) {
        return new HelperProvidesFactory(module);
    }
}
