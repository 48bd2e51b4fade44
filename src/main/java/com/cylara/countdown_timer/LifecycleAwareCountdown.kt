package com.cylara.countdown_timer

import android.os.CountDownTimer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Implement the Lifecycle interface to receive events from the application lifecycle.
 *
 * @param stopAt epoch time timestamp to end the countdown
 * @param interval how often should timer tick back
 * @param callback callback to execute actions when the timer's events
 * */
class LifecycleAwareCountdown(
        private val stopAt:Long,
        private val interval:Long,
        private val callback: CountdownCallback) : LifecycleObserver {

    private var timer:CountDownTimer? = null

    init {
        // Registration happens on construction, so the first ON_RESUME starts the timer without an
        // explicit start call.
        callback.lifecycle.addObserver(this)
    }

    /** Calculate if the current time is past the stop time i.e. there are no millisecond remaining until the stop time
     * @return [Boolean] */
    private fun isExpired():Boolean = stopAt - System.currentTimeMillis() <= 0

    /** Cancel the countDownTimer and remove the subscribed on lifecycle */
    fun cancel(){
        // Cancelling also unsubscribes, so no later lifecycle event restarts the timer.
        timer?.cancel()
        callback.lifecycle.removeObserver(this)
    }

    /** Start or restart the countDownTimer. First of all we will cancel it,
     * then calculate its new duration from the stop time */
    fun start(){
        //Cancel the existing countdown no matter what
        timer?.cancel()
        timer = null
        // Duration comes from the wall clock at each start, so a restart after a pause counts only
        // the time left, not the full span again.
        timer = object : CountDownTimer(stopAt - System.currentTimeMillis(), interval){
            override fun onFinish() {
                callback.onComplete()
                // Once finished, the observer is removed so a later resume will not start it
                // again.
                callback.lifecycle.removeObserver(this@LifecycleAwareCountdown)
            }
            override fun onTick(millisUntilFinished: Long) {
                callback.onTick(millisUntilFinished)
            }
        }
        // The timer was just assigned above, so the non-null assertion cannot fail here.
        timer!!.start()
    }

    //Stop the timer and stop observing the lifecycle
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() = cancel()
    //Pause the timer
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Pausing cancels only the timer and keeps observing, so resume can restart it from the
        // time left.
        timer?.cancel()
    }
    //If we get a false output for isExpired then we start/restart the timer (onResume will also be called when the app first open)
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        // An expired countdown completes straight away instead of starting a timer with a duration
        // of zero or less.
        when {
            isExpired() -> {
                callback.onComplete()
                this@LifecycleAwareCountdown.cancel()
            }
            else -> start()
        }
    }

}
