/*
 * Keeps the shared deep-link activity's behaviour but makes onLogReady do nothing.
 */
package com.cylara.nbctvapp.activity;

public class DeepLinkActivity extends com.cylara.commonui.activity.DeepLinkActivity {
    @Override
    protected void onLogReady() {
        // Intentionally empty.
    }
}
