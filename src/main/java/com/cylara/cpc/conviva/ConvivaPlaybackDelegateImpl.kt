package com.cylara.cpc.conviva

import android.os.Looper
import com.google.android.exoplayer2.Player
import app.logging.Log2
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class ConvivaPlaybackDelegateImpl(private val player: Player) : ConvivaPlaybackDelegate {
    /*
     * Runs [block] directly on the main thread; from any other thread it is run on the
     * main thread through an Rx Single and the caller blocks until the result is available.
     */
    private fun ensureMainThread(block: () -> Long): Long {
        // Reading player positions off the main thread can throw, so other threads hop to it
        // through Rx and wait; a direct call on the main thread avoids a blocking self-wait.
        return if (Looper.myLooper() == Looper.getMainLooper()) block()
        else Single.fromCallable { block() }.subscribeOn(uiScheduler).blockingGet()
    }

    /**
     * Evaluated on each access rather than cached.
     */
    private val uiScheduler: Scheduler get() = AndroidSchedulers.mainThread()

    /**
     * Any failure, including a main-thread hop that cannot complete, is logged and reported as 0.
     */
    override fun getBufferedPosition(): Long {
        return try {
            ensureMainThread { player.bufferedPosition }
        } catch (t: Throwable) {
            Log2.info("ConvivaPlaybackDelegate", "[getBufferedPosition] failed: %s", t)
            0L
        }
    }

    /**
     * Same fallback as getBufferedPosition: any Throwable yields 0 after logging.
     */
    override fun getCurrentPosition(): Long {
        return try {
            ensureMainThread { player.currentPosition }
        } catch (t: Throwable) {
            Log2.info("ConvivaPlaybackDelegate", "[getCurrentPosition] failed: %s", t)
            0L
        }
    }
}
