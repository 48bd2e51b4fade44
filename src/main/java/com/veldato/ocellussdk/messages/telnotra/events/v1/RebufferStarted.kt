/*
 * Payload holding one unsigned position value, zero by default.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

class RebufferStarted(
    var position: ULong = 0u
) {

}
