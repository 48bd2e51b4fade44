/*
 * Payload with one unsigned position, which defaults to zero when omitted.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

class SeekEnded(
    var position: ULong = 0u
) {

}
