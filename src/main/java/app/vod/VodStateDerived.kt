/*
 * An empty sealed subtype of VodStateBase with no members of its own.
 */
package app.vod

sealed class VodStateDerived : VodStateBase() {
}
