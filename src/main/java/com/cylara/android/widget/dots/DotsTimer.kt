package com.cylara.android.widget.dots

import android.os.Handler
import android.os.Looper

/**
 * Posts on the main looper, so onTimeout always runs on the main thread whichever thread calls
 * start.
 */
class DotsTimer(
  private val delayMillis: Long = 10_000,
  private val listener: TimeoutListener
) : Runnable {
  private val handler = Handler(Looper.getMainLooper())

  /**
   * Stop the timer, timer can be reused via [start]
   */
  fun stop() {
    handler.removeCallbacks(this)
  }

  /**
   * Starts the timer
   */
  fun start() {
    // Removing any pending post first makes start restart the countdown, so repeated calls never
    // queue more than one timeout.
    handler.removeCallbacks(this)
    handler.postDelayed(this, delayMillis)
  }

  override fun run() {
    // When the timer expires tell our listener
    listener.onTimeout()
  }

  interface TimeoutListener {
    /**
     * Called to notify a listener the timer has expired
     */
    fun onTimeout()
  }
}
