package com.solroria.android.nbcauth.adobe

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Reads ANDROID_ID; returns null when no context is given.
 */
@SuppressLint("HardwareIds")
fun getDeviceId(context: Context?): String? {
  return context?.let { Settings.Secure.getString(it.getContentResolver(), Settings.Secure.ANDROID_ID) }
}
