/*
 * Sealed base type for the content held by the initializing player state.
 */
package app.vod

sealed class VodContent
