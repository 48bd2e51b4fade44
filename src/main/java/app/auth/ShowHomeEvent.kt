/*
 * Sealed root for home events, extended by FavoriteChange and ShowHomeEmpty.
 */
package app.auth

sealed class ShowHomeEvent
