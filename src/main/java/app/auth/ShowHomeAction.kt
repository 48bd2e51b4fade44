/*
 * Sealed root for home actions; the ShowHomeKt helpers safe-cast from it.
 */
package app.auth

sealed class ShowHomeAction
