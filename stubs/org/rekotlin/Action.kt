// Stand-in for the ReKotlin library (org.rekotlin), which the registry does not serve: actions and state.
package org.rekotlin

/** Anything that can be dispatched to a [Store]. */
interface Action

/** Marker for the state a [Store] holds. */
interface StateType

/** The action the store dispatches to itself when it is created without a state, so the reducer builds one. */
class ReKotlinInit : Action

/** Sends an action into the store (through the middleware). */
typealias DispatchFunction = (Action) -> Unit

/** Computes the next state from an action and the current state (null before the first one). */
typealias Reducer<State> = (action: Action, state: State?) -> State

/** Wraps dispatch: gets the store's dispatch and a state getter, returns a wrapper of the next dispatch function. */
typealias Middleware<State> = (DispatchFunction, () -> State?) -> (DispatchFunction) -> DispatchFunction
