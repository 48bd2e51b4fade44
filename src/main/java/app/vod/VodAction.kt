/*
 * Sealed base type for player actions such as play, pause and next.
 */
package app.vod

sealed class VodAction
