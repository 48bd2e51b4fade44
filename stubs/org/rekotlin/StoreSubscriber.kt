// Stand-in for the ReKotlin library (org.rekotlin), which the registry does not serve: subscribers.
package org.rekotlin

/** Receives the (selected) state each time it changes. */
interface StateSubscriber<in S> {
    fun newState(state: S)
}

/** A subscriber of a [Store]. */
interface StoreSubscriber<in S> : StateSubscriber<S>
