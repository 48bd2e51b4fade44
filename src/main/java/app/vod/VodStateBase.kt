/*
 * An empty sealed root type, extended by the equally empty VodStateDerived.
 */
package app.vod

sealed class VodStateBase() {
}
