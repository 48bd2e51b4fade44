/*
 * Classifies the device as Fire TV, Android TV or plain Android. Fire TV is tested first, so a
 * Fire TV in television UI mode is reported as FIRETV.
 */
@file:JvmName("ContextExtensionsKt")

package com.sky.core.player.sdk.common

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import playerutil.AmazonDeviceChecker

fun Context.currentDeviceType(): DeviceType = when {
    isFireTV() -> DeviceType.FIRETV
    isAndroidTv() -> DeviceType.ANDROIDTV
    else -> DeviceType.ANDROID
}

fun Context.isAndroidTv(): Boolean = with(getSystemService(Context.UI_MODE_SERVICE) as UiModeManager) {
    currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
}

fun Context.isFireTV(): Boolean = AmazonDeviceChecker.isFireTv(this)
