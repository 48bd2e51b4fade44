/*
 * Bundles a header and event list with optional app, asset, device and location context.
 */
package com.veldato.ocellussdk.messages.telnotra.messages.event.v1

class EventMessage(

    var header: Header,

    var events: List<Event>,

    var app: App? = null,

    var asset: Asset? = null,

    var device: Device? = null,

    var location: Location? = null
)
