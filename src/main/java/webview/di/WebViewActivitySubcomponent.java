/*
 * Injector for WebViewActivityKt, plus the factory type that WebViewComponent registers for that
 * class in its injector map.
 */
package webview.di;

import com.cylara.app.feature.webview.ui.common.WebViewActivityKt;

import dagger.android.AndroidInjector;

public interface WebViewActivitySubcomponent
        extends AndroidInjector<WebViewActivityKt> {

    interface WebViewActivitySubcomponentBuilder extends AndroidInjector.Factory<WebViewActivityKt> {

    }
}
