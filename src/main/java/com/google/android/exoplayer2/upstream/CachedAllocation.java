package com.google.android.exoplayer2.upstream;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * An {@link Allocation} instance which holds the allocated data
 * in memory, or it can offload it to disk in order to free up memory.
 */
public final class CachedAllocation implements Allocation {

    private static final String TAG = CachedAllocation.class.getSimpleName();
    /**
     * A shared empty array stands for data that is not held in memory.
     */
    private static final byte[] NO_DATA = new byte[0];

    @NonNull
    private RandomAccessFile channel;
    private final long position;
    private final int size;
    /**
     * It's used as data storage when the cached allocation is in memory.
     * It is set to an empty array when the cached allocation is offloaded to disk.
     */
    private byte[] data;
    /**
     * True if this allocation has been 'offloaded' to disk, thus there is no
     * actual data allocated in physical memory. False otherwise.
     */
    private boolean cached;

    public CachedAllocation(@NonNull final RandomAccessFile channel, final long position, final int size) {
        this.channel = channel;
        this.position = position;
        this.size = size;
        this.data = NO_DATA;
        // New allocations start on disk with no data in memory; restore must run before data()
        // returns any bytes.
        this.cached = true;
    }

    /**
     * Returns the allocated underlying data if it's held in memory, returns
     * an empty array otherwise.
     */
    @Override
    public byte[] data() {
        return data;
    }

    boolean isCached() {
        return cached;
    }

    boolean offload(final boolean needPersist) {
        try {
            if (!isCached()) {
                if (needPersist) {
                    channel.seek(position);
                    // Writes only when asked, so data left unchanged since the last restore can be
                    // dropped without a disk write.
                    channel.write(data);
                }

                data = NO_DATA;
                cached = true;
                return true;
            }
        } catch (final IOException e) {
            Log.e(TAG, "Failed to save allocation to disk. position: " + position, e);
        }
        // False means either the data was already offloaded or the write failed; in the failure
        // case the data stays in memory.
        return false;
    }

    @Override
    public int offset() {
        return AllocationDefaults.offset(this);
    }

    public long position() {
        return this.position;
    }

    boolean restore() {
        try {
            if (isCached()) {
                channel.seek(position);
                data = new byte[size];
                // A single read call may fill fewer than size bytes; the return value is not
                // checked.
                channel.read(data);
                cached = false;
                return true;
            }
        } catch (final IOException e) {
            Log.e(TAG, "Failed to restore allocation from disk. position: " + position, e);
        }
        return false;
    }

    void update(@NonNull final RandomAccessFile channel) {
        // Swaps the backing file, and later seeks then use this position in the new file.
        this.channel = channel;
    }
}
