// Stand-in for the ReKotlin library (org.rekotlin), which the registry does not serve: a subscription is a chain
// of state transforms (select, skipRepeats) between the store and one subscriber.
package org.rekotlin

class Subscription<State> internal constructor() {

    /** Called with (old, new) each time a value passes this step of the chain. */
    internal var observer: ((State?, State) -> Unit)? = null

    internal fun newValues(oldState: State?, newState: State) {
        observer?.invoke(oldState, newState)
    }

    /** Passes on only the part of the state that [selector] picks. */
    fun <Substate> select(selector: (State) -> Substate): Subscription<Substate> {
        val next = Subscription<Substate>()
        observer = { oldState, newState ->
            next.newValues(oldState?.let(selector), selector(newState))
        }
        return next
    }

    /** Drops a value that [isRepeat] says equals the one before it. */
    fun skipRepeats(isRepeat: (oldState: State, newState: State) -> Boolean): Subscription<State> {
        val next = Subscription<State>()
        observer = { oldState, newState ->
            if (oldState == null || !isRepeat(oldState, newState)) next.newValues(oldState, newState)
        }
        return next
    }

    /** Drops a value equal (==) to the one before it. */
    fun skipRepeats(): Subscription<State> = skipRepeats { oldState, newState -> oldState == newState }

    /** Drops the values for which [when] is true. */
    fun skip(`when`: (oldState: State?, newState: State) -> Boolean): Subscription<State> {
        val next = Subscription<State>()
        observer = { oldState, newState ->
            if (!`when`(oldState, newState)) next.newValues(oldState, newState)
        }
        return next
    }
}
