/*
 * Event wrapping a list of MTManifestAd entries, which may be empty.
 */
package com.comcast.helio.subscription

data class ManifestAdDataEvent(val ssaiAdsArray: List<MTManifestAd>) : Event()
