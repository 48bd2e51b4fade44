/*
 * Holds a target startup phase and an action, and runs the action only when it receives a phase
 * equal to that target.
 */
package com.cylara.commonui.components.ui.main.view

import com.cylara.commonui.components.ui.main.startup.StartupPhasesState

internal class MainActivityExecuteWhenClosure2(
    val state: StartupPhasesState, private val action: () -> Unit
) : (StartupPhasesState) -> Unit {
    override fun invoke(p1: StartupPhasesState) =
        runIfPhaseMatches(phase = p1)

    /**
     * Compares with ==, so the phase type's equals decides; any other phase does nothing.
     */
    fun runIfPhaseMatches(phase: StartupPhasesState) {
        if (phase == state) {
            action.invoke()
        }
    }
}
