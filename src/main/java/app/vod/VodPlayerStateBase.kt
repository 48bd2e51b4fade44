/*
 * Empty sealed player-state class that extends VodStateDerived without adding members.
 */
package app.vod

sealed class VodPlayerStateBase : VodStateDerived() {
}
