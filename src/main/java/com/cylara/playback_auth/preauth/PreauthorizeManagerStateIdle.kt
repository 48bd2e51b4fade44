/*
 * Singleton idle state whose toString returns the bare object name.
 */
package com.cylara.playback_auth.preauth

object PreauthorizeManagerStateIdle : PreauthorizeManagerState() {
    override fun toString(): String {
        return "PreauthorizeManagerStateIdle"
    }
}
