// Stand-in for the IAB Open Measurement SDK build (com.iab.omid.library.nbcuni1), which the registry does not
// serve: an ad-verification SDK; sessions keep their state in memory and measure nothing.
package com.iab.omid.library.nbcuni1.adsession;

import com.iab.omid.library.nbcuni1.adsession.media.VastProperties;

public final class AdEvents {
    private final AdSession adSession;
    private boolean loaded;
    private boolean impression;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        if (adSession.finished) throw new IllegalStateException("AdSession is finished");
        return new AdEvents(adSession);
    }

    public void impressionOccurred() {
        if (!adSession.started) throw new IllegalStateException("AdSession is not started");
        impression = true;
    }

    public void loaded(VastProperties properties) {
        if (properties == null) throw new IllegalArgumentException("VastProperties is null");
        loaded = true;
    }
}
