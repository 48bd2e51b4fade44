/*
 * Describes an error by code and message, and fatal defaults to false.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

class Error(
    var fatal: Boolean = false,
    var code: String = "unk",
    var message: String = "unk"
) {

}
