/*
 * Injector for WebViewFragment, plus the factory type that WebViewComponent registers for that
 * class in its injector map.
 */
package webview.di;

import com.cylara.app.feature.webview.ui.common.WebViewFragment;

import dagger.android.AndroidInjector;

public interface WebViewFragmentSubcomponent
        extends AndroidInjector<WebViewFragment> {

    interface WebViewFragmentSubcomponentBuilder extends AndroidInjector.Factory<WebViewFragment> {
    }
}
