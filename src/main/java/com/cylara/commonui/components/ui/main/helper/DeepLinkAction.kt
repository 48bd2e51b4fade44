/*
 * Lists what DeepLinkHelper can return for an intent: nothing to do, exit, or one of three link
 * actions that each wrap the intent.
 */
package com.cylara.commonui.components.ui.main.helper

import android.content.Intent

sealed class DeepLinkAction {
    object None : DeepLinkAction()
    object Exit : DeepLinkAction()
    sealed class LinkAction : DeepLinkAction()
    data class RegularDeepLink(private val intent: Intent) : LinkAction()
    data class BranchDeepLinkNotReady(private val intent: Intent) : LinkAction()
    data class BranchDeepLinkReady(private val intent: Intent) : LinkAction()
}
