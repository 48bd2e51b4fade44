/*
 * Holds one ad's timing, title and class-keyed extensions, deriving its stop time and its
 * millisecond times.
 */
package com.cylara.cpc.player.ads

import kotlin.reflect.KClass

data class AdInstance(val id: String,
                      val index: Int,
                      val title: String,
                      val startTimeInSeconds: Float,
                      val durationInSeconds: Float,
                      val isBraneLio: Boolean,
                      val extensions: Map<KClass<out Any>, AdExtension>) {

    // region Properties

    val startTimeInMillis = (startTimeInSeconds * 1000f).toLong()
    val stopTimeInSeconds = startTimeInSeconds + durationInSeconds
    /**
     * toLong truncates, so a stop time of 1.2345s gives 1234 ms.
     */
    val stopTimeInMillis = (stopTimeInSeconds * 1000f).toLong()

    // endregion Properties

    @Suppress("UNCHECKED_CAST")
    fun <T : AdExtension> extension(type: KClass<out Any>): T? {
        // T is erased here, so the cast cannot check it, and only a missing key yields null.
        return extensions[type] as? T
    }

    /**
     * The reified T is checked at runtime.
     */
    inline fun <reified T : AdExtension> extension(): T? {
        return extensions[T::class] as? T
    }
}
