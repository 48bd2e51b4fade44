package com.sky.core.player.sdk.data

import android.location.Location
import com.sky.core.player.addon.common.session.Location as CommonLocation

/**
 * The add-ons' form of the user's location (written from the session metadata mapper's call):
 * latitude and longitude; a platform location carries no postal code.
 */
internal fun Location.toCommonLocation(): CommonLocation = CommonLocation(latitude, longitude)
