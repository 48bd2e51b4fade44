/*
 * Dagger factory that turns a WebViewControllerImpl into the WebViewController returned by
 * WebViewModule.provideController; get asks the implementation provider on every call, and a null
 * from the module fails with a NullPointerException.
 */
package webview.di;

import com.cylara.app.feature.webview.ui.common.WebViewController;
import com.cylara.app.feature.webview.ui.common.WebViewControllerImpl;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentProvidesFactory
        implements Factory<WebViewController> {

    private final WebViewModule module;

    private final Provider<WebViewControllerImpl> provider;

    public FragmentProvidesFactory(
            WebViewModule module,
            Provider<WebViewControllerImpl> provider) {

        this.module = module;
        this.provider = provider;
    }

    @Override
    public WebViewController get() {
        // Any caching comes from the wrapper around this factory; WebViewComponent wraps it in
        // DoubleCheck.
        return provideFragment(module, provider.get());
    }

    public static WebViewController provideFragment(
            WebViewModule instance, WebViewControllerImpl fragment) {
        return Preconditions.checkNotNullFromProvides(instance.provideController(fragment));
    }

    /**
     * Static constructor called by WebViewComponent.
     */
    public static FragmentProvidesFactory create(
            WebViewModule module, Provider<WebViewControllerImpl> provider) {
        return new FragmentProvidesFactory(module, provider);
    }
}
