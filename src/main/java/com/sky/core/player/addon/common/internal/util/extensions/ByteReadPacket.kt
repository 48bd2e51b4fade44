package com.sky.core.player.addon.common.internal.util.extensions

import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.core.internal.completeReadHead
import io.ktor.utils.io.core.internal.prepareReadFirstHead
import io.ktor.utils.io.core.internal.prepareReadNextHead

/**
 * Iterate byte per byte a [ByteReadPacket]
 */
fun ByteReadPacket.forEach(block: (Byte) -> Unit) {
    var release = true
    var buffer: ChunkBuffer = prepareReadFirstHead(1) ?: return
    try {
        while (true) {
            while (buffer.writePosition > buffer.readPosition) {
                block(buffer.readByte())
            }
            // Once the next head is requested, the current buffer is no longer ours to complete,
            // so release is cleared until a new head is held.
            release = false
            buffer = prepareReadNextHead(buffer) ?: break
            release = true
        }
    } finally {
        // Completing the head also covers an exception thrown by block.
        if (release) completeReadHead(buffer)
    }
}
