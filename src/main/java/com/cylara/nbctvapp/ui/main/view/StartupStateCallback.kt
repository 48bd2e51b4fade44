package com.cylara.nbctvapp.ui.main.view

import com.cylara.commonui.components.ui.main.startup.StartupInitializersState

/**
 * [StartupStateCallback] is a simple implementation of a function
 * which handles [StartupInitializersState]: it invokes [callback]
 * when the received state equals [state].
 */
internal class StartupStateCallback(
    private val state: StartupInitializersState,
    private val callback: () -> Unit
) : (StartupInitializersState) -> Unit {

    override fun invoke(startupState: StartupInitializersState) {
        // Comparison uses the state's equals, so any other state received is ignored and the
        // callback may run again each time a matching state arrives.
        if (startupState == state) {
            callback()
        }
    }
}
