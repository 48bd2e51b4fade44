/*
 * Holds an optional debug message and a string map that callers must supply.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

class Debug(

    var message: String? = null,
    var values: Map<String, String>

) {

}
