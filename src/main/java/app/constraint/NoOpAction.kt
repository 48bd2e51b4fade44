/*
 * A shared function object that does nothing when invoked, usable as an empty callback.
 */
package app.constraint

internal object NoOpAction : () -> Unit by {}
