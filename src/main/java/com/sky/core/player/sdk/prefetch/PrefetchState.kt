/*
 * Lists the lifecycle states of a prefetch. The toString override prints the simple class name,
 * for example Active.
 */
package com.sky.core.player.sdk.prefetch

sealed class PrefetchState {
    object Active : PrefetchState()

    object Paused : PrefetchState()

    object Completed : PrefetchState()

    object Consumed : PrefetchState()
    object Cancelled : PrefetchState()
    data class Failed(val error: Throwable) : PrefetchState()

    override fun toString(): String {
        return this::class.simpleName.toString()
    }
}
