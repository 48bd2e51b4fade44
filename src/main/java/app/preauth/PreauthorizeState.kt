/*
 * Sealed base for the manager's states; IdleState and WorkingState extend it.
 */
package app.preauth

sealed class PreauthorizeState
