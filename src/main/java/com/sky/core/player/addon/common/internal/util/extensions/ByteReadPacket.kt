package com.sky.core.player.addon.common.internal.util.extensions

import io.ktor.utils.io.core.ByteReadPacket

/**
 * Iterate byte per byte a [ByteReadPacket]
 */
fun ByteReadPacket.forEach(block: (Byte) -> Unit) {
    while (!exhausted()) {
        block(readByte())
    }
}
