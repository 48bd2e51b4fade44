/*
 * Payload with one unsigned position value, defaulting to zero.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

class SeekStarted(
    var position: ULong = 0u
) {

}
