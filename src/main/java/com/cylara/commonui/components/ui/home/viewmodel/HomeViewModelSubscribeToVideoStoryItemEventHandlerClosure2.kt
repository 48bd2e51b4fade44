package com.cylara.commonui.components.ui.home.viewmodel

import logging.Log

/**
 * Logs any throwable from the video story item event handler under the MobileHomeViewModel tag and
 * does not rethrow it.
 */
internal object HomeViewModelSubscribeToVideoStoryItemEventHandlerClosure2 : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Log.error(
            "MobileHomeViewModel", e,
            "VideoStoryItemEventHandler error"
        )
    }
}
