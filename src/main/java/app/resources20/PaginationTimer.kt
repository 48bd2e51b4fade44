/*
 * Schedules a delayed onTick on the main thread; run does not repost itself, so each further tick
 * needs another start call.
 */
package app.resources20

import android.os.Handler
import android.os.Looper

class PaginationTimer(
    private val paginationFrequency: Long = 10000L,
    private val listener: PaginationListener
) : Runnable {
    private val handler = Handler(Looper.getMainLooper())
    
    interface PaginationListener {
        fun onTick()
    }
    
    override fun run() {
        listener.onTick()
    }
    
    fun start() {
        // Dropping any pending post first means repeated start calls restart the delay rather than
        // stacking ticks.
        handler.removeCallbacks(this)
        handler.postDelayed(this, paginationFrequency)
    }
    
    fun stop() {
        handler.removeCallbacks(this)
    }
}
