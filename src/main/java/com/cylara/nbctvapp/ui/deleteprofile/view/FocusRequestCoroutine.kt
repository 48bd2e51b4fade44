/*
 * Suspending block that requests focus on the requester only if shouldRequest was true when built;
 * otherwise it does nothing.
 */
package com.cylara.nbctvapp.ui.deleteprofile.view

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class FocusRequestCoroutine(
    private val shouldRequest: Boolean,
    private val requester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldRequest) {
            requester.requestFocus()
        }
    }
}
