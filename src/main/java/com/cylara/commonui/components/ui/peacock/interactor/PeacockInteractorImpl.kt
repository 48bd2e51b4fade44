/*
 * Implements PeacockInteractor and holds the playback controls and schedulers it is constructed
 * with.
 */
package com.cylara.commonui.components.ui.peacock.interactor

import app.playback3.PlaybackControls
import scheduling.Schedulers

class PeacockInteractorImpl(
    private val dataManager: PlaybackControls,
    private val scheduleProvider: Schedulers
) : PeacockInteractor
