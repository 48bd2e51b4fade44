package com.cylara.commonui.components.ui.peacock.interactor

/**
 * The peacock flow's interactor, as the view model and the feature module take it; the
 * implementation holds the playback controls and schedulers and adds no members of its own.
 */
interface PeacockInteractor
