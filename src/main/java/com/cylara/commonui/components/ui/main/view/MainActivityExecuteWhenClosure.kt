/*
 * Holds a target startup-initializers state and an action, and runs the action only when it
 * receives a state equal to that target.
 */
package com.cylara.commonui.components.ui.main.view

import com.cylara.commonui.components.ui.main.startup.StartupInitializersState

internal class MainActivityExecuteWhenClosure(
    val state: StartupInitializersState, private val action: () -> Unit
) : (StartupInitializersState) -> Unit {
    override fun invoke(p1: StartupInitializersState) =
        runIfStateMatches(state = p1)

    /**
     * Compares with ==, so the check uses the state type's equals; any other state does nothing.
     */
    fun runIfStateMatches(state: StartupInitializersState) {
        if (state == this.state) {
            action.invoke()
        }
    }
}
