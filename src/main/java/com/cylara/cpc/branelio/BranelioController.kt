/*
 * Wraps the BranelioCore singleton. The constructor initializes the core with a configuration URL
 * (frameworkURL followed by branelioID) and a tracking URL, and registers itself as the listener.
 * startBranelioAd shows an ad in a ViewGroup on the activity's UI thread, using either a ready
 * companion string or JSON built from a Companion, and then sizes the ad frame from the view's
 * current dimensions. The activity stored by startBranelioAd is what hideAd later posts to. Most
 * core callbacks only log: the initialization pair sets isBLCoreReady, and the microsite open and
 * close events are forwarded to the optional BranelioListner.
 */
package com.cylara.cpc.branelio

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import branelio.BranelioCore
import branelio.BranelioCoreListener
import com.cylara.cpc.core.config.Branelio
import com.cylara.cpc.player.adsModel.Companion
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import app.logging.Log2
import org.json.JSONException
import org.json.JSONObject

private const val BLCore = "BLCore"

class BranelioController(context: Context, branelio: Branelio, branelioID: String, private val branelioListner: BranelioListner?) : BranelioCoreListener {
    /**
     * Set by startBranelioAd and used by hideAd to reach the UI thread, so it stays null until an
     * ad has been started.
     */
    private var activityContext: Context? = null
    /**
     * Starts false; BLInitialize sets it to true and BLInitializeFailed sets it back to false.
     */
    var isBLCoreReady = false

    interface BranelioListner {
        fun onBLMicrositeDidOpen()
        fun onBLMicrositeClosed()
    }

    init {
        val configurationUrl = "${branelio.frameworkURL}$branelioID"
        val trackingUrl = branelio.trackingURL
        Log2.d(BLCore, "[init] configurationUrl=$configurationUrl trackingUrl=$trackingUrl")
        // The core receives the context only through a WeakReference, so it does not keep the
        // context from being collected.
        BranelioCore.getInstance().initialize(configurationUrl, trackingUrl, this, WeakReference(context))
    }

    /**
     * Produces {"apiFramework":"branelio","companion":{url,tracking,type,width,height}}. If a
     * JSONException occurs, the partly filled object is still returned as a string.
     */
    private fun getCompanionJSON(companion: Companion): String {
        val jsonObject = JSONObject()
        try {
            with(jsonObject) {
                put("apiFramework", "branelio")

                val companionObj = JSONObject()
                with(companionObj) {
                    put("url", companion.data)
                    put("tracking", companion.tracking)
                    put("type", companion.type)
                    put("width", companion.width)
                    put("height", companion.height)
                }

                put("companion", companionObj)
            }

        } catch (e: JSONException) {
            Log2.e(BLCore, e,"[getCompanionJSON]")
        }
        Log2.d(BLCore, "[getCompanionJSON] json=$jsonObject")
        return jsonObject.toString()
    }

    private fun setViewFrame(view: ViewGroup) {
        Log2.d(BLCore, "[setViewFrame] w=${view.width} height=${view.height}")
        updateAdFrame(view.width, view.height)
    }

    fun startBranelioAd(activityContext: Context, viewGroup: ViewGroup, companion: String) {
        Log2.d(BLCore, "[startBranelioAd]")
        this.activityContext = activityContext
        (activityContext as Activity).runOnUiThread {
            BranelioCore.getInstance().showAd(WeakReference(viewGroup), companion)
            setViewFrame(viewGroup)
        }
    }

    fun startBranelioAd(activityContext: Context, viewGroup: ViewGroup, companion: Companion) {
        Log2.d(BLCore, "[startBranelioAd]")
        // The JSON is built on the calling thread before the UI hop, and only the finished string
        // is captured by the lambda.
        val companionJSON = getCompanionJSON(companion)
        this.activityContext = activityContext
        (activityContext as Activity).runOnUiThread {
            BranelioCore.getInstance().showAd(WeakReference(viewGroup), companionJSON)
            setViewFrame(viewGroup)
        }
    }

    fun updateAdFrame(width: Int, height: Int) {
        // For a view wider than 16:9, the width is cut to height*16/9; for example, 1920x800 gives
        // 800/0.5625, which rounds to 1422. Otherwise the full width is kept, so a 1080x1080 view
        // stays 1080x1080.
        val newWidth = if (height.toFloat() / width < 9.0f / 16) {
            (height.toFloat() / (9.0f / 16)).roundToInt()
        } else {
            width
        }
        Log2.d(BLCore, "[updateAdFrame] w=$width height=$height newW=$newWidth")
        // The frame always keeps the full view height; only the width comes from the ratio check
        // above.
        val layoutParams = FrameLayout.LayoutParams(newWidth, height)
        layoutParams.setMargins(0, 0, 0, 0)
        layoutParams.gravity = Gravity.CENTER
        BranelioCore.getInstance().setAdLayoutParams(layoutParams)
    }

    fun hideAd() {
        Log2.d(BLCore, "[hideAd]")
        // Without an earlier startBranelioAd there is no activity to post to, so the call is
        // skipped silently.
        if (activityContext != null) {
            (activityContext as Activity).runOnUiThread {
                BranelioCore.getInstance().hideAd()
            }
        }
    }

    /**
     * Only this callback and BLInitializeFailed change readiness.
     */
    override fun BLInitialize(libVersion: String) {
        Log2.d(BLCore, "[BLInitialize] invoked=$libVersion")
        isBLCoreReady = true
    }

    override fun BLOverlayDidOpen() {
        Log2.d(BLCore, "[BLOverlayDidOpen]")
    }

    override fun BLOverlayDidClose() {
        Log2.d(BLCore, "[BLOverlayDidClose]")
    }

    override fun BLAdUnavailable() {
        Log2.d(BLCore, "[BLAdUnavailable]")
    }

    /**
     * The microsite open and close events are the only core events passed on to BranelioListner,
     * and each is skipped when the listener is null.
     */
    override fun BLMicrositeDidOpen() {
        Log2.d(BLCore, "[BLMicrositeDidOpen]")
        branelioListner?.onBLMicrositeDidOpen()
    }

    override fun BLInitializeFailed(libVersion: String, messasge: String) {
        Log2.d(BLCore, "[BLInitializeFailed] libVersion=$libVersion message=$messasge")
        isBLCoreReady = false
    }

    override fun BLManifestUnavailable() {
        Log2.d(BLCore, "[BLManifestUnavailable]")
    }

    override fun BLAdDestroyed() {
        Log2.d(BLCore, "[BLAdDestroyed]")
    }

    override fun BLWebViewError(error: String) {
        Log2.d(BLCore, "[BLWebViewError] error=$error")
    }

    override fun BLAdRequested() {
        Log2.d(BLCore, "[BLAdRequested]")
    }

    /**
     * Forwarded to the listener as onBLMicrositeClosed.
     */
    override fun BLMicrositeDidClose() {
        Log2.d(BLCore, "[BLMicrositeDidOpen]")
        branelioListner?.onBLMicrositeClosed()
    }

    override fun BLAdLoaded() {
        Log2.d(BLCore, "[BLAdLoaded]")
    }

    override fun BLSelectorCompleted() {
        Log2.d(BLCore, "[BLSelectorCompleted]")
    }

    override fun BLManfiestRequested() {
        Log2.d(BLCore, "[BLManfiestRequested]")
    }

    override fun BLRaiseEvent(s: String) {
        Log2.d(BLCore, "[BLRaiseEvent] s=$s")
    }

    override fun BLManifestLoaded() {
        Log2.d(BLCore, "[BLManifestLoaded]")
    }

    override fun BLSelectorOpen() {
        Log2.d(BLCore, "[BLSelectorOpen]")
    }

    /**
     * Unlike the methods above, these four are not interface overrides, and each only logs its
     * name.
     */
    fun BLPlayerSpotFirstQuartile() {
        Log2.d(BLCore, "[BLPlayerSpotFirstQuartile]")
    }

    fun BLPlayerSpotCompleteQuartile() {
        Log2.d(BLCore, "[BLPlayerSpotCompleteQuartile]")
    }

    fun BLPlayerSpotThirdQuartile() {
        Log2.d(BLCore, "[BLPlayerSpotThirdQuartile]")
    }

    fun BLPlayerSpotMidPointQuartile() {
        Log2.d(BLCore, "[BLPlayerSpotMidPointQuartile]")
    }

}
