/*
 * Keeps the startup phase in LiveData, starting at StartupPhaseIdle; setState overwrites it and
 * state exposes it to observers.
 */
package com.cylara.commonui.components.ui.main.startup

import androidx.lifecycle.LiveData
import app.viewmodel.createLiveData

class StartupPhaseImpl : StartupPhase {
    private val mutableState = createLiveData<StartupPhasesState>(StartupPhaseIdle)

    override fun setState(state: StartupPhasesState) {
        mutableState.value = state
    }

    override val state: LiveData<StartupPhasesState> = mutableState
}
