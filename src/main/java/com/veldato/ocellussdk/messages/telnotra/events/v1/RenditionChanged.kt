/*
 * Records a new rendition: its bitrate, which defaults to 0, and an optional codec, frame rate and
 * size.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

class RenditionChanged(
    var bitrate: ULong = 0u,
    var codec: String? = null,
    var fps: UInt? = null,
    var height: UInt? = null,
    var width: UInt? = null
) {

}
