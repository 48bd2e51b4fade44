/*
 * Empty payload class: no fields, so only the type is sent.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

class WaitEnded {

}
