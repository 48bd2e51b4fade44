/*
 * Lifecycle-owning receiver of tick counts and of a completion callback.
 */
package app.lifecycle.events

import androidx.lifecycle.LifecycleOwner

interface TickCompletionListener : LifecycleOwner {
    fun onTick(ticks: Long)
    fun onComplete()
}
