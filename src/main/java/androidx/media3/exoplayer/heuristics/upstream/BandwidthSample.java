package androidx.media3.exoplayer.heuristics.upstream;

/**
 * One transfer measurement: the number of bytes moved and the time it took in milliseconds.
 */
public class BandwidthSample {

    public final long bytesTransferred;
    public final long elapsedMs;

    public BandwidthSample(long bytesTransferred, long elapsedMs) {
        this.bytesTransferred = bytesTransferred;
        this.elapsedMs = elapsedMs;
    }
}
