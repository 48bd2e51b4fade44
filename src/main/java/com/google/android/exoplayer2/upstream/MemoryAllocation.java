/*
 * Allocation over a caller-supplied byte array and offset; it returns the same array reference and
 * offset it was constructed with.
 */
package com.google.android.exoplayer2.upstream;

public final class MemoryAllocation implements Allocation {

    private final byte[] data;
    private final int offset;

    public MemoryAllocation(final byte[] data, final int offset) {
        this.data = data;
        this.offset = offset;
    }

    @Override
    public byte[] data() {
        return data;
    }

    @Override
    public int offset() {
        return offset;
    }
}
