/*
 * Turns WebView remote debugging on or off, but only in the app whose package name matches the
 * enterprise package.
 */
package app.device3;

import android.content.Context;
import android.webkit.WebView;

public class WebViewUtils {

    private static boolean isEnterpriseApp(Context context) {
        String applicationPackageName = context.getApplicationContext().getPackageName();
        return applicationPackageName.equalsIgnoreCase("com.cylara.androidmobile.enterprise");
    }

    public static void enableWebDebugging(Context context, WebView webView, boolean enabled) {

        if (context == null || webView == null) {
            return;
        }

        if (isEnterpriseApp(context)) {
            // The setting is process-wide, so webView itself is only null-checked.
            WebView.setWebContentsDebuggingEnabled(enabled);
        }

    }
}
