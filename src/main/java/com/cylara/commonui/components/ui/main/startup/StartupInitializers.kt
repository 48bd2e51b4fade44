/*
 * Contract for running startup initialization and exposing its progress as LiveData.
 */
package com.cylara.commonui.components.ui.main.startup

import androidx.lifecycle.LiveData

interface StartupInitializers {
    val state: LiveData<StartupInitializersState>
    suspend fun initialize()
}
