// Stand-in for the IAB Open Measurement SDK build (com.iab.omid.library.nbcuni1), which the registry does not
// serve: an ad-verification SDK; sessions keep their state in memory and measure nothing.
package com.iab.omid.library.nbcuni1.adsession.media;

import com.iab.omid.library.nbcuni1.adsession.AdSession;

public final class MediaEvents {
    private final AdSession adSession;
    private float volume;
    private PlayerState playerState = PlayerState.NORMAL;

    private MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    /**
     * The OM SDK also rejects a session whose media events owner is not native, that is started or
     * finished, or that already has MediaEvents; this stub checks only for null.
     */
    public static MediaEvents createMediaEvents(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        return new MediaEvents(adSession);
    }

    private static float checkVolume(Number value) {
        float v = value == null ? 0f : value.floatValue();
        if (v < 0f || v > 1f) throw new IllegalArgumentException("Invalid Media volume");
        return v;
    }

    public void start(Number duration, Number mediaPlayerVolume) {
        if (duration == null || duration.floatValue() <= 0f) throw new IllegalArgumentException("Invalid Media duration");
        volume = checkVolume(mediaPlayerVolume);
    }

    public void firstQuartile() { }

    public void midpoint() { }

    public void thirdQuartile() { }

    public void complete() { }

    public void pause() { }

    public void resume() { }

    public void bufferStart() { }

    public void bufferFinish() { }

    public void skipped() { }

    public void volumeChange(Number mediaPlayerVolume) {
        volume = checkVolume(mediaPlayerVolume);
    }

    public void playerStateChange(PlayerState state) {
        if (state == null) throw new IllegalArgumentException("PlayerState is null");
        playerState = state;
    }

    public void adUserInteraction(InteractionType type) {
        if (type == null) throw new IllegalArgumentException("InteractionType is null");
    }
}
