/*
 * Keeps a single bit cursor over the array, and every read advances it. bytePosition and
 * seekToByte let Decoder note field boundaries and return to them.
 */
package com.solroria.scte35

/**
 * Reads big-endian bit fields, most significant bit first, from a byte array.
 */
internal class BitReader(private val data: ByteArray) {
    private var bitPosition = 0

    val bytePosition: Int
        get() = bitPosition / 8

    fun readBits(count: Int): Long {
        var value = 0L
        repeat(count) {
            val byteIndex = bitPosition / 8
            if (byteIndex >= data.size) {
                throw IllegalArgumentException("SCTE-35 data ends before its fields do")
            }
            // Takes bit 7 - position % 8 of the current byte, so the stream starts at each byte's
            // top bit. For example, byte 0xA0 yields 1, 0, 1, then zeros.
            val bit = (data[byteIndex].toInt() shr (7 - bitPosition % 8)) and 1
            value = (value shl 1) or bit.toLong()
            bitPosition++
        }
        return value
    }

    fun readInt(count: Int): Int = readBits(count).toInt()

    fun readBoolean(): Boolean = readBits(1) == 1L

    fun readBytes(count: Int): ByteArray = ByteArray(count) { readBits(8).toByte() }

    fun skipBytes(count: Int) {
        bitPosition += count * 8
    }

    fun seekToByte(position: Int) {
        bitPosition = position * 8
    }
}
