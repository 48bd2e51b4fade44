/*
 * Focus callback that mirrors the node's isFocused value into a shared MutableState on every focus
 * change.
 */
package com.cylara.nbctvapp.ui.deleteprofile.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusStateListener(private val state: MutableState<Boolean>) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        state.value = focusState.isFocused
    }
}
