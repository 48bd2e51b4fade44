package com.sky.core.player.addon.common.session

/**
 * The analytics add-ons that the app may address by name.
 */
enum class AddonName {
    AdobeMedia,
    Comscore,
    Conviva,
    Nielsen,
    OpenMeasurement
}
