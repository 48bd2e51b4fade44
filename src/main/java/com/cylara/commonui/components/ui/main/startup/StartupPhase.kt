package com.cylara.commonui.components.ui.main.startup

import androidx.lifecycle.LiveData

/**
 * Holds the current phase of the app's startup process.
 */
interface StartupPhase {
    /**
     * Replaces the current phase; observers see the new value.
     */
    fun setState(state: StartupPhasesState)
    val state: LiveData<StartupPhasesState>
}
