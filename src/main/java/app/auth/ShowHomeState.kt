/*
 * Sealed root for the home states that the toState helper can return.
 */
package app.auth

sealed class ShowHomeState
