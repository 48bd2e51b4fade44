package androidx.media3.exoplayer.upstream;

/**
 * An extension of {@link Allocator} which stores its allocations in volatile and
 * persistent memories. For the later, it allows to offload the allocations to disk
 * when this is needed.
 */
public interface CachedAllocator extends Allocator {

    /**
     * Returns the cumulative size in bytes of the underlying
     * cached (offloaded to disk) allocations.
     */
    int getCacheSizeInBytes();

    /**
     * Returns the cumulative number of bytes which are offloaded/fetched from/to disk.
     */
    int getTotalBytesInCache();

    /**
     * Returns the cumulative number of bytes which are backed by the volatile storage.
     */
    int getTotalBytesInMemory();

    /**
     * Returns the cumulative number of bytes read from persistent storage.
     */
    long getTotalBytesReadInCache();

    /**
     * Returns the size in bytes of the reserved data for future allocations.
     */
    int getTotalBytesReserved();

    /**
     * Returns the cumulative number of bytes which are offloaded to persistent storage.
     */
    long getTotalBytesWrittenInCache();

    /**
     * Returns the read throughput from persistent storage in megabytes per second.
     */
    long getTotalReadMegabytesPerSecondInCache();

    /**
     * Returns the cumulative number of reads from persistent storage.
     */
    long getTotalReadsCountInCache();

    /**
     * Returns the cumulative number of writes to persistent storage.
     */
    long getTotalWritesCountInCache();

    /**
     * Returns the write throughput to persistent storage in megabytes per second.
     */
    long getTotalWrittenMegabytesPerSecondInCache();
}
