/*
 * Feeds playback measurements to the Conviva client through a playback delegate. Buffer length and
 * playhead time are read from the delegate, while frame rate and signal strength are reported as
 * zero.
 */
package com.cylara.cpc.conviva;

import com.conviva.api.player.IClientMeasureInterface;

public class ConvivaPlayerInterface implements IClientMeasureInterface {
    private static final String TAG = "ConvivaPlayerInterface";
    private final ConvivaPlaybackDelegate playback;

    public ConvivaPlayerInterface(ConvivaPlaybackDelegate playbackDelegate) {
        playback = playbackDelegate;
    }

    @Override
    public int getFrameRate() {
        return 0;
    }

    @Override
    public int getBufferLength() {
        // Buffer length is the buffered position minus the current position, for example 12000 -
        // 9000 = 3000; a negative gap reports 0.
        final long bufferLength = playback.getBufferedPosition() - playback.getCurrentPosition();
        if (bufferLength < 0) {
            return 0;
        }
        if (bufferLength > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(bufferLength + " cannot be cast to an int");
        }
        return (int) bufferLength;
    }

    @Override
    public double getSignalStrength() {
        return 0;
    }

    @Override
    public void getCDNServerIP() {
        return;
    }

    @Override
    public long getPHT() {
        return playback.getCurrentPosition();
    }

}
