/*
 * Payload with an optional cdn name and url, both null by default.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

class CdnChanged(
    var cdn: String? = null,
    var url: String? = null
) {

}
