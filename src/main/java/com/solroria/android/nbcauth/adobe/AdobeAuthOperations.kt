package com.solroria.android.nbcauth.adobe

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.quatelin.leapsdk.authentication.syvalor.SyvaLorClient
import io.reactivex.subjects.PublishSubject

/**
 * Reads ANDROID_ID; returns null when no context is given.
 */
@SuppressLint("HardwareIds")
fun getDeviceId(context: Context?): String? {
  return context?.let { Settings.Secure.getString(it.getContentResolver(), Settings.Secure.ANDROID_ID) }
}

/**
 * The Adobe provider sign-in's shared state: the service the provider picker asks, and the bucket
 * it publishes the provider's redirect URL to once the sign-in finishes.
 */
class AdobeAuthOperations {
  companion object {
    val redirectUrlBucket: PublishSubject<String> = PublishSubject.create()
    var adobeService: SyvaLorClient? = null
  }
}
