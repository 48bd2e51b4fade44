/*
 * Relays each bandwidth sample from an ExoPlayer BandwidthMeter to the CloudpathPlayer given at
 * construction. It passes that player, the elapsed time, the byte count and the bitrate to
 * CloudpathPlayer.invokeNewCallback.
 */
package com.cylara.cpc.player.cloudpath;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class CloudpathBandwidthListener implements BandwidthMeter.EventListener {
    public final CloudpathPlayer player;

    public CloudpathBandwidthListener(CloudpathPlayer player) {
        this.player = player;
    }

    @Override
    public final void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
        CloudpathPlayer.invokeNewCallback(this.player, elapsedMs, bytes, bitrate);
    }

    @Override
    public void onTtfbSample(long ttfbMs) {
        BandwidthMeter.EventListener.super.onTtfbSample(ttfbMs);
    }
}
