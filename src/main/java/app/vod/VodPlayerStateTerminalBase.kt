/*
 * Sealed marker base; its subclasses share VodStateDerived and form a closed set.
 */
package app.vod

sealed class VodPlayerStateTerminalBase : VodStateDerived()
