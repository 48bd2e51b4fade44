/*
 * Forwards each ads playback listener callback to the MParticleGateway after logging the break or
 * instance ID and the elapsed seconds. Every callback makes exactly one gateway call, on the
 * calling thread. secondsElapsed is only logged and never passed on.
 */
package com.cylara.cpc.player.analytics.mparticle

import com.cylara.cpc.player.ads.AdPlaybackEvent
import com.cylara.cpc.player.ads.AdsPlaybackListener
import app.logging.Log2
import io.reactivex.Scheduler

class MParticleManagerImpl(
  private val gateway: MParticleGateway,
  private val scheduler: Scheduler,
) : MParticleManager, AdsPlaybackListener {

  companion object {
    private const val TAG = "MParticleManager"
  }

  override fun onAdBreakEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
    Log2.debug(TAG, "[onAdBreakEnd] #mParticle; adBreakId: %s, secondsElapsed: %s", event.adBreak.id, secondsElapsed)
    gateway.logAdBreakEnd(event.adBreak.id)
  }

  /**
   * Start passes both the break and the event's current ad instance, because the gateway reads the
   * break ID and type from that instance's Conviva extension.
   */
  override fun onAdBreakStart(event: AdPlaybackEvent, secondsElapsed: Float) {
    Log2.debug(TAG, "[onAdBreakStart] #mParticle; adBreakId: %s, secondsElapsed: %s", event.adBreak.id, secondsElapsed)
    gateway.logAdBreakStart(event.adBreak, event.adInstance)
  }

  /**
   * The end callbacks pass only an ID or an instance, since the gateway needs no break totals at
   * the end.
   */
  override fun onAdInstanceEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
    Log2.debug(TAG, "[onAdInstanceEnd] #mParticle; adInstanceId: %s, secondsElapsed: %s", event.adInstance.id, secondsElapsed)
    gateway.logAdInstanceEnd(event.adInstance)
  }

  override fun onAdInstanceStart(event: AdPlaybackEvent, secondsElapsed: Float) {
    Log2.debug(TAG, "[onAdInstanceStart] #mParticle; adInstanceId: %s, secondsElapsed: %s", event.adInstance.id, secondsElapsed)
    gateway.logAdInstanceStart(event.adInstance)
  }
}
