// Stand-in for the Moat analytics SDK build (com.moat.analytics.mobile.nbz), which the registry does not serve:
// an ad-viewability SDK; trackers keep their state in memory and measure nothing.
package com.moat.analytics.mobile.nbz;

public enum MoatAdEventType {
    AD_EVT_FIRST_QUARTILE, AD_EVT_MID_POINT, AD_EVT_THIRD_QUARTILE, AD_EVT_COMPLETE, AD_EVT_PAUSED, AD_EVT_PLAYING,
    AD_EVT_START, AD_EVT_STOPPED, AD_EVT_SKIPPED, AD_EVT_VOLUME_CHANGE, AD_EVT_ENTER_FULLSCREEN, AD_EVT_EXIT_FULLSCREEN
}
