/*
 * Suspend block that ignores its CoroutineScope argument, waits three seconds, then calls dismiss
 * on the fragment it was constructed with.
 */
package com.cylara.commonui.components.ui.deleteprofile.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Automatically dismisses the fragment after a delay.
 */
internal class DeleteProfileFragmentOnDeleteProfileSuccessClosure1x1(
    private val fragment: DeleteProfileFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling the coroutine during these 3000 ms skips dismiss.
        delay(3000L)
        fragment.dismiss()
    }
}
