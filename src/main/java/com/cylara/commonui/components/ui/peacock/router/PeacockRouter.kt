package com.cylara.commonui.components.ui.peacock.router

/**
 * Handles navigation for peacock.
 */
interface PeacockRouter {
    /**
     * Both calls act on the fragment in the peacock container, if any.
     */
    fun closeFragment()
    fun launchIntent()
}
