package com.sky.core.player.addon.common.ads

/**
 * Companion ad data class.
 *
 * @property name the name of the companion ad.
 * @property identifier the identifier of the companion ad.
 * @property duration the duration of the companion ad.
 * @property durationInSeconds the duration of the companion ad in seconds.
 * @property width the width of the static resource.
 * @property height the height of the static resource.
 * @property staticResource the static resource for the companion ad.
 * @property staticResourceCreativeType the creative type for the static resource.
 * @property status the status of the companion ad.
 */
data class CompanionAdData(
    val name: String?,
    val identifier: String?,
    val duration: String,
    val durationInSeconds: Float,
    val width: Int,
    val height: Int,
    val staticResource: String,
    val staticResourceCreativeType: String,
    var status: AdStatus,
)
