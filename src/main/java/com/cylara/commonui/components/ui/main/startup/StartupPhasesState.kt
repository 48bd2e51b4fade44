package com.cylara.commonui.components.ui.main.startup

/**
 * The phase of the main screen's start-up that [StartupPhase] holds.
 */
sealed class StartupPhasesState

/** Nothing has started yet. */
data object StartupPhaseIdle : StartupPhasesState()
