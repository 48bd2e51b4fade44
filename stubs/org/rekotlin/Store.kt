// Stand-in for the ReKotlin library (org.rekotlin), which the registry does not serve: the store. It runs each
// action through the middleware chain, then the reducer, and sends the new state to every subscription.
package org.rekotlin

class Store<State : StateType>(
    private val reducer: Reducer<State>,
    state: State?,
    middleware: List<Middleware<State>> = emptyList(),
    private val automaticallySkipRepeats: Boolean = true
) {

    private class Entry<State>(val subscriber: Any, val subscription: Subscription<State>)

    private val subscriptions = mutableListOf<Entry<State>>()
    private var isDispatching = false
    private var current: State? = null

    /** The current state; set by the reducer, and each change is sent to the subscribers. */
    var state: State
        get() = current!!
        private set(value) {
            val old = current
            current = value
            subscriptions.toList().forEach { it.subscription.newValues(old, value) }
        }

    private val dispatchFunction: DispatchFunction = middleware.reversed().fold(
        { action: Action -> defaultDispatch(action) } as DispatchFunction
    ) { next, mw -> mw({ action -> dispatch(action) }, { current })(next) }

    init {
        if (state != null) current = state else dispatch(ReKotlinInit())
    }

    private fun defaultDispatch(action: Action) {
        check(!isDispatching) { "Reducers may not dispatch actions." }
        val newState = try {
            isDispatching = true
            reducer(action, current)
        } finally {
            isDispatching = false
        }
        state = newState
    }

    fun dispatch(action: Action) {
        dispatchFunction(action)
    }

    /** Subscribes to the whole state. */
    fun <S : StateSubscriber<State>> subscribe(subscriber: S) {
        subscribe(subscriber, null)
    }

    /** Subscribes to what [transform] makes of the state (for example `{ it.select { s -> s.part } }`). */
    fun <Selected, S : StateSubscriber<Selected>> subscribe(
        subscriber: S,
        transform: ((Subscription<State>) -> Subscription<Selected>)?
    ) {
        unsubscribe(subscriber)
        val root = Subscription<State>()
        @Suppress("UNCHECKED_CAST")
        var tail: Subscription<Selected> = transform?.invoke(root) ?: (root as Subscription<Selected>)
        if (automaticallySkipRepeats) tail = tail.skipRepeats()
        tail.observer = { _, newState -> subscriber.newState(newState) }
        subscriptions.add(Entry(subscriber, root))
        current?.let { root.newValues(null, it) }
    }

    fun <Selected> unsubscribe(subscriber: StateSubscriber<Selected>) {
        subscriptions.removeAll { it.subscriber === subscriber }
    }
}
