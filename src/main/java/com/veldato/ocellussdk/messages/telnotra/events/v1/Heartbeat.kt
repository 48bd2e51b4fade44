/*
 * Payload with one unsigned position value, defaulting to zero.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

class Heartbeat(
    var position: ULong = 0u
) {

}
