// Stand-in for the Moat analytics SDK build (com.moat.analytics.mobile.nbz), which the registry does not serve:
// an ad-viewability SDK; trackers keep their state in memory and measure nothing.
package com.moat.analytics.mobile.nbz;

public class MoatAdEvent {
    public static final Double VOLUME_MUTED = 0.0;
    public static final Double VOLUME_UNMUTED = 1.0;

    public final MoatAdEventType eventType;
    public final Integer adPlayhead;

    public MoatAdEvent(MoatAdEventType eventType, Integer adPlayhead) {
        this.eventType = eventType;
        this.adPlayhead = adPlayhead;
    }
}
