package com.sky.core.player.addon.common.ads

/**
 * Why the ads of a session were turned off.
 */
enum class AdvertisingDisabledReason
