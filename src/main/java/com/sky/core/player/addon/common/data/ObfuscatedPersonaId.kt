package com.sky.core.player.addon.common.data

/**
 * The identifiers for different personas that can be applied to an Addon-Conviva.
 */
enum class ObfuscatedPersonaId {

    /**
     * Persona id used in conjunction with an Adobe addon.
     */
    Adobe,

    /**
     * Persona id used in conjunction with an Ad FreeWheel addon.
     */
    Freewheel
}
