package androidx.media3.exoplayer.upstream;

import androidx.media3.datasource.TransferListener;

/**
 * A bandwidth meter that estimates from the network transfers it is told of; written from its
 * callers, which use it both as the meter and as the transfer listener it counts with.
 */
public interface NetworkBandwidthMeter extends BandwidthMeter, TransferListener {
}
