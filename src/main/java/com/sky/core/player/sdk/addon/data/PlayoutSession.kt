/*
 * Holds one playout session's addons, the errors raised while initialising addons, and when the
 * session object was created.
 */
package com.sky.core.player.sdk.addon.data

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.error.AddonInitialisationError

import java.util.Date

data class PlayoutSession(
    val addons: ArrayList<Addon> = arrayListOf(),
    val initialisationError: ArrayList<AddonInitialisationError> = arrayListOf(),
    val started: Date = Date(),
) {

}
