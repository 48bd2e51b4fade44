package com.cylara.lib.android.context

import android.content.Context
import app.device.isAndroidTV
import app.device.isFireTV
import app.device.isFireTablet
import app.device.isPhone
import app.device.isPortalTV
import app.device.isPortalTablet

/** Names the kind of device the app runs on, as players put it in their names (e.g. "Android TV"). */
object DeviceDescriptor {

    @JvmStatic
    fun describeDevice(context: Context): String = when {
        context.isFireTV() -> "Fire TV"
        context.isPortalTV() -> "Portal TV"
        context.isAndroidTV() -> "Android TV"
        context.isFireTablet() -> "Fire Tablet"
        context.isPortalTablet() -> "Portal Tablet"
        context.isPhone() -> "Android Phone"
        else -> "Android Tablet"
    }
}
