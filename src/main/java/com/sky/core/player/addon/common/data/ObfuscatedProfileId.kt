package com.sky.core.player.addon.common.data

/**
 * The identifiers for different addons that can be enabled in an Addon-Conviva.
 */
enum class ObfuscatedProfileId {

    /**
     * Enables an audience configuration for an Adobe addon.
     */
    Adobe,

    /**
     * Enables an audience measurement configuration for an Comscore addon.
     */
    Comscore,

    /**
     * Enables an audience configuration for a Conviva addon.
     */
    Conviva,

    /**
     * Enables an audience configuration for an Ad Freewheel addon.
     */
    Freewheel,

    /**
     * Enables audience measurement for an MParticle addon.
     */
    MParticle,

    /**
     * Enables to get MParticle session id from player side.
     */
    MParticleSessionId,

    /**
     * Enables an MediaTailor addon for playback.
     */
    MediaTailor,

    /**
     * Enables an audience measurement configuration for an Nielsen addon.
     */
    Nielsen,

    /**
     * Enables an audience measurement configuration for a Open Measurement addon.
     */
    OpenMeasurement,

    /**
     * Enables YoSpace integration.
     */
    Yospace,
}
