/*
 * A single shared instance, so its stack trace is captured once, when the object is first created.
 */
package com.cylara.playback_auth.preauth

object PreauthorizedNotFoundException : PreauthorizedException() {
    override fun toString(): String {
        return "PreauthorizedNotFoundException"
    }
}
