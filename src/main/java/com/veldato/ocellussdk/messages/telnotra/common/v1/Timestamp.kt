package com.veldato.ocellussdk.messages.telnotra.common.v1

/** A point in time, in milliseconds since the epoch. */
class Timestamp(
    var millis: ULong = 0u
) {

}
