package webview.di;

import android.app.Activity;

import com.cylara.app.feature.webview.ui.common.WebViewActivityKt;

/**
 * The web view screen's graph for one activity; WebViewComponent builds it.
 */
public interface WebViewAppComponent {

    void inject(WebViewActivityKt instance);

    /**
     * Takes the activity the graph is built for.
     */
    interface Builder {
        Builder activity(Activity activity);

        WebViewAppComponent build();
    }
}
