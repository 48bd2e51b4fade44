/*
 * Callback contract for a lifecycle owner receiving countdown ticks and completion.
 */
package com.cylara.countdown_timer

import androidx.lifecycle.LifecycleOwner

interface CountdownCallback : LifecycleOwner {
    fun onTick(millisUntilFinished: Long)
    fun onComplete()
}
