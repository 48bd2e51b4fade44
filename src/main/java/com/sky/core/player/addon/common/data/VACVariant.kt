package com.sky.core.player.addon.common.data

/**
 * An enumeration identifying different variants of the VAC service that can be used.
 */
enum class VACVariant(val identifier: String) {

    /**
     * Identifies playout through the MediaTailor VAC service.
     */
    MediaTailor("mediatailor"),

    /**
     * Identifies playout through the YoSpace VAC service.
     */
    YoSpace("yospace")
}
