/*
 * Maps a command byte to its message type. valueOfId scans the constants and returns null when
 * none match.
 */
package com.sky.core.player.addon.common.scte35Parser.data

enum class MessageType(private val id: Byte) {
    SPLICE_NULL(0x00),
    SPLICE_SCHEDULE(0x04),
    SPLICE_INSERT(0x05),
    TIME_SIGNAL(0x06),
    BANDWIDTH_RESERVATION(0x07),
    /**
     * -0x01 is the signed Byte form of 0xFF.
     */
    PRIVATE_COMMAND(-0x01);
    companion object {
        fun valueOfId(id: Byte): MessageType? = values().firstOrNull { id == it.id }
    }
}
