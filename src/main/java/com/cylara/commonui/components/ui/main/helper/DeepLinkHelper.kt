/*
 * Sorts an incoming intent into a DeepLinkAction and tags the intent with a "BRANCH LINK" extra.
 * handleIntent checks three things in order: a missing data URI, an exit extra, and whether the
 * host is a Branch domain. Branch links are then split by whether the shared manager already holds
 * a URI. Each builder changes the passed intent in place and wraps that same instance.
 */
package com.cylara.commonui.components.ui.main.helper

import android.content.Context
import android.content.Intent
import app.deeplink.BranchDeepLinkManager
import logging.Log

object DeepLinkHelper {
    private val branch = BranchDeepLinkManager.getInstance()
    private fun buildBranchReadyAction(intent: Intent): DeepLinkAction.BranchDeepLinkReady {
        return DeepLinkAction.BranchDeepLinkReady(intent.apply {
            putExtra("BRANCH LINK", true)
            // The intent's original data URI is replaced by the one the manager returns.
            data = branch.getAndClearBranchUri()
        })
    }

    private fun buildBranchNotReadyAction(intent: Intent): DeepLinkAction.BranchDeepLinkNotReady {
        // The not-ready variant keeps the intent's own data URI and only adds the extra.
        return DeepLinkAction.BranchDeepLinkNotReady(intent.apply { putExtra("BRANCH LINK", true) })
    }

    private fun buildRegularAction(intent: Intent): DeepLinkAction.RegularDeepLink {
        return DeepLinkAction.RegularDeepLink(intent.apply {
            // Assigning flags replaces any existing flags; an intent that carried
            // FLAG_ACTIVITY_NEW_TASK leaves here with only FLAG_ACTIVITY_SINGLE_TOP.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("BRANCH LINK", false)
        })
    }

    private fun isBranchLink(intent: Intent, context: Context): Boolean =
        branch.isBranchDomain(intent.data?.host.orEmpty(), context.resources)

    fun handleIntent(context: Context, intent: Intent): DeepLinkAction {
        Log.d("DeepLinkHelper", "[handleIntent] intent = $intent")
        // The data check comes first, so an intent with exit=true but no data returns None, not
        // Exit.
        if (intent.data == null) return DeepLinkAction.None
        if (intent.getBooleanExtra("exit", false)) return DeepLinkAction.Exit
        return when {
            // A Branch-domain link is ready only if the manager already holds a URI; otherwise it
            // is reported as not ready, with its data unchanged.
            isBranchLink(intent, context) -> when (branch.hasBranchUri()) {
                true -> buildBranchReadyAction(intent)
                false -> buildBranchNotReadyAction(intent)
            }
            else -> buildRegularAction(intent)
        }
    }
}
