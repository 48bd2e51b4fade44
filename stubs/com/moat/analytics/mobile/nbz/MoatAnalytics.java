// Stand-in for the Moat analytics SDK build (com.moat.analytics.mobile.nbz), which the registry does not serve:
// an ad-viewability SDK; trackers keep their state in memory and measure nothing.
package com.moat.analytics.mobile.nbz;

import android.app.Application;

public class MoatAnalytics {
    private static final MoatAnalytics INSTANCE = new MoatAnalytics();
    private MoatOptions options;

    public static MoatAnalytics getInstance() {
        return INSTANCE;
    }

    public void start(MoatOptions options, Application application) {
        this.options = options;
    }
}
