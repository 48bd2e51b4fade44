package com.sky.core.player.addon.common

import org.kodein.di.DI

/**
 * The configuration of an add-on the app asks for; it builds the add-on (or null when it cannot
 * run here) from the add-on container.
 */
interface AddonConfiguration {
    fun createAddon(di: DI): Addon?
}
