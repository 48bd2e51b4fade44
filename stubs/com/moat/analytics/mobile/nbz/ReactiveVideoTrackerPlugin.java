// Stand-in for the Moat analytics SDK build (com.moat.analytics.mobile.nbz), which the registry does not serve:
// an ad-viewability SDK; trackers keep their state in memory and measure nothing.
package com.moat.analytics.mobile.nbz;

public class ReactiveVideoTrackerPlugin {
    final String partnerCode;

    public ReactiveVideoTrackerPlugin(String partnerCode) {
        this.partnerCode = partnerCode;
    }
}
