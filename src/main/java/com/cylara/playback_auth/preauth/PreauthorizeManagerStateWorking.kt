/*
 * Singleton working state whose toString returns the bare object name.
 */
package com.cylara.playback_auth.preauth

object PreauthorizeManagerStateWorking : PreauthorizeManagerState() {
    override fun toString(): String {
        return "PreauthorizeManagerStateWorking"
    }
}
