// Stand-in for the Moat analytics SDK build (com.moat.analytics.mobile.nbz), which the registry does not serve:
// an ad-viewability SDK; trackers keep their state in memory and measure nothing.
package com.moat.analytics.mobile.nbz;

import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReactiveVideoTracker {
    private final String partnerCode;
    private final List<MoatAdEvent> events = new ArrayList<>();
    private boolean tracking;
    private Double volume = MoatAdEvent.VOLUME_UNMUTED;

    ReactiveVideoTracker(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public boolean trackVideoAd(Map<String, String> adIds, Integer duration, View view) {
        tracking = view != null;
        return tracking;
    }

    public void dispatchEvent(MoatAdEvent event) {
        if (tracking) events.add(event);
    }

    public void setPlayerVolume(Double volume) {
        this.volume = volume;
    }

    public void stopTracking() {
        tracking = false;
    }
}
