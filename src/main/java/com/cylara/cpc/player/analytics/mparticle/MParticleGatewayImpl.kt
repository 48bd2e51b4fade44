/*
 * Turns ad playback callbacks into attribute maps keyed by the CP names in Keys. Each of the four
 * overrides runs inside a try block that catches Throwable and logs it, so a failure here does not
 * reach the playback code that called it. The break-start and instance-start methods read the
 * break ID and break type from the ad instance's Conviva extension. They read durations, the ad
 * count, the index and the title from the AdBreak and AdInstance themselves. The Moat and Hulu
 * extensions are looked up the same way as Conviva.
 */
package com.cylara.cpc.player.analytics.mparticle

import android.annotation.SuppressLint
import android.content.Context
import com.cylara.cpc.player.ads.AdBreak
import com.cylara.cpc.player.ads.AdInstance
import com.cylara.cpc.player.ads.extension.AdExtensionConviva
import com.cylara.cpc.player.ads.extension.AdExtensionHulu
import com.cylara.cpc.player.ads.extension.AdExtensionMoat
import app.logging.Log2
import math.MathUtils
import util.putIfNotNull
import java.util.HashMap

/**
 * The Context is taken as a supplier rather than a value, so it is only resolved when getContext()
 * is called and may still be null at construction.
 */
internal class MParticleGatewayImpl(getContext: () -> Context?) : MParticleGateway {

    private val getContext: () -> Context? = getContext
    /**
     * checkNotNull throws IllegalStateException with this message when the supplier returns null,
     * so callers must only use it once a Context exists.
     */
    private fun getContext(): Context = checkNotNull(getContext.invoke()) { "context must not be null" }

    companion object {
        private const val TAG = "MParticleGateway"
    }

    /**
     * Attribute names for the event maps. AdBreakId and AdBreakType are written by both the
     * break-start and the instance-start events.
     */
    private object Keys {
        const val AdBreakId = "CPAdBreakIdKey"
        const val AdPodDuration = "CPAdPodDurationKey"
        const val AdBreakType = "CPAdBreakTypeKey"
        const val NumAds = "CPNumAdsKey"
        const val AdId = "CPAdIdKey"
        const val AdDuration = "CPAdDurationKey"
        const val AdIndex = "CPAdIndexKey"
        const val AdTrackingUrl = "CPADTrackingURL"
        const val AdUrl = "CPAdURL"
        const val AdName = "CPAdName"
        const val IsBegin = "CPIsBeginKey"
    }

    /**
     * Only writes the debug line. The catch covers a failure while formatting it.
     */
    override fun logAdBreakEnd(adBreakId: String) {
        try {
            Log2.debug(TAG, "[logAdBreakEnd] #mParticle; #ads; adBreakId: %s", adBreakId)
        } catch (e: Throwable) {
            Log2.debug(TAG, "[logAdBreakEnd] #mParticle; #ads; failed[%s]: %s", adBreakId, e)
        }
    }

    override fun logAdBreakStart(adBreak: AdBreak, adInstance: AdInstance) {
        try {
            Log2.debug(TAG, "[logAdBreakStart] #mParticle; #ads; adBreak: %s, adInstance: %s", adBreak, adInstance)
            // The safe cast plus elvis gives a default-constructed extension both when the map has
            // no entry for the class and when the stored value is of another type, so later reads
            // never see a null extension.
            val conviva = adInstance.extensions[AdExtensionConviva::class] as? AdExtensionConviva
                ?: AdExtensionConviva()
            val moat = adInstance.extensions[AdExtensionMoat::class] as? AdExtensionMoat
                ?: AdExtensionMoat()
            val hulu = adInstance.extensions[AdExtensionHulu::class] as? AdExtensionHulu
                ?: AdExtensionHulu()

            val adBreakId: String? = conviva.breakId
            val adBreakType = breakType(conviva.position)
            val adBreakEvent = HashMap<String, Any?>()
            adBreakEvent.putIfNotNull(Keys.AdBreakId, adBreakId)
            // Pod duration is the whole break's duration passed through MathUtils.roundDuration,
            // while NumAds records the break's ad count.
            adBreakEvent.putIfNotNull(Keys.AdPodDuration, MathUtils.roundDuration(adBreak.durationInSeconds))
            adBreakEvent.putIfNotNull(Keys.AdBreakType, adBreakType)
            adBreakEvent.putIfNotNull(Keys.NumAds, adBreak.adsCount)
        } catch (e: Throwable) {
            Log2.debug(TAG, "[logAdBreakStart] #mParticle; #ads; failed: %s", e)
        }
    }

    override fun logAdInstanceEnd(adInstance: AdInstance) {
        try {
            Log2.debug(TAG, "[logAdInstanceEnd] #mParticle; #ads; adId: %s", adInstance.id)
            val conviva = adInstance.extensions[AdExtensionConviva::class] as? AdExtensionConviva
                ?: AdExtensionConviva()
            val moat = adInstance.extensions[AdExtensionMoat::class] as? AdExtensionMoat
                ?: AdExtensionMoat()
            val hulu = adInstance.extensions[AdExtensionHulu::class] as? AdExtensionHulu
                ?: AdExtensionHulu()
        } catch (e: Throwable) {
            Log2.debug(TAG, "[logAdInstanceEnd] #mParticle; #ads; failed[%s]: %s", adInstance.id, e)
        }
    }

    /**
     * Suppresses Lint's CheckResult warning about ignored return values inside this method.
     */
    @SuppressLint("CheckResult")
    override fun logAdInstanceStart(adInstance: AdInstance) {
        try {
            Log2.debug(TAG, "[logAdInstanceStart] #mParticle; #ads; adInstance: %s", adInstance)
            val conviva = adInstance.extensions[AdExtensionConviva::class] as? AdExtensionConviva
                ?: AdExtensionConviva()
            val moat = adInstance.extensions[AdExtensionMoat::class] as? AdExtensionMoat
                ?: AdExtensionMoat()
            val hulu = adInstance.extensions[AdExtensionHulu::class] as? AdExtensionHulu
                ?: AdExtensionHulu()

            val adBreakId: String? = conviva.breakId
            val adBreakType = breakType(conviva.position)
            val adId: String? = conviva.id
            // toIntOrNull gives null instead of throwing. For example, sequence "3" gives 3, but
            // "" or "abc" gives null, and a null then always triggers the index warning below.
            val adIndex: Int? = conviva.sequence.toIntOrNull()

            // Mismatches between the player's ad and Conviva's data are only traced. The map below
            // still uses adInstance.id and adInstance.index, not the Conviva values.
            if (adInstance.id != adId)
                Log2.trace(TAG, "[logAdInstanceStart] #mParticle; #ads; warning: adInstance.id(%s) != convivaAdId(%s)", adInstance.id, adId)

            val adInstanceIndex = adInstance.index
            // For example, index 2 with sequence "2" logs nothing, while index 2 with sequence
            // "02x" gives adIndex null and logs the warning.
            if (adIndex == null || adInstanceIndex != adIndex)
                Log2.trace(TAG, "[logAdInstanceStart] #mParticle; #ads; warning: adInstance.index(%s) != convivaAdIndex(%s)", adInstance.index, adIndex)

            val adInstanceEvent = HashMap<String, Any?>()
            adInstanceEvent.putIfNotNull(Keys.AdBreakId, adBreakId)
            adInstanceEvent.putIfNotNull(Keys.AdId, adInstance.id)
            adInstanceEvent.putIfNotNull(Keys.AdDuration, MathUtils.roundDuration(adInstance.durationInSeconds))
            adInstanceEvent.putIfNotNull(Keys.AdBreakType, adBreakType)
            adInstanceEvent.putIfNotNull(Keys.AdIndex, adInstance.index)
            adInstanceEvent.putIfNotNull(Keys.AdTrackingUrl, null)
            adInstanceEvent.putIfNotNull(Keys.AdUrl, null)
            adInstanceEvent.putIfNotNull(Keys.AdName, adInstance.title)
            // IsBegin marks this map as the start of an ad instance.
            adInstanceEvent.putIfNotNull(Keys.IsBegin, true)
        } catch (e: Throwable) {
            Log2.debug(TAG, "[logAdInstanceStart] #mParticle; #ads; failed: %s", e)
        }
    }
}
