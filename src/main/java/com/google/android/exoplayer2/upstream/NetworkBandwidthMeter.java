package com.google.android.exoplayer2.upstream;

/**
 * Interface for the bandwidth meter that has implementation for both Bandwidth Meter & Transfer Listener
 */
public interface NetworkBandwidthMeter extends BandwidthMeter, TransferListener {
}
