/*
 * Dispatches signals to the handler registered for their class; each class holds at most one
 * handler, and a later registration replaces the earlier one.
 */
package com.comcast.helio.api.signals

class SignalSubscriptionManager {
    private val handlerMap = mutableMapOf<Class<out Signal<*>>, (Signal<*>) -> Unit>()

    @Suppress("UNCHECKED_CAST")
    fun handleSignals(signals: List<Signal<*>>) {
        for (signal in signals) {
            // Lookup uses the exact runtime class, so a subclass of a registered type finds no
            // handler and is skipped.
            val handlerFunction = handlerMap[signal::class.java]
            handlerFunction?.invoke(signal)
        }
    }

    inline fun <reified T: Signal<*>> addSignalHandlerFunction(noinline handler: T.() -> Unit) =
            addSignalHandlerFunction(T::class.java, handler)

    @Suppress("UNCHECKED_CAST")
    fun <T: Signal<*>> addSignalHandlerFunction(type: Class<T>,
                                                handler: T.() -> Unit) {
        handlerMap[type] = handler as (Signal<*>) -> Unit
    }
}
