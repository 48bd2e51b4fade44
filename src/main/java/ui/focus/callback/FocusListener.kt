/*
 * Callback notified when focus moves, receiving an integer command.
 */
package ui.focus.callback

interface FocusListener {
    fun onFocusMoved(command: Int)
}
