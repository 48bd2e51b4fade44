/*
 * Safe-cast helpers turn an action into its state or content, else null.
 */
package app.auth

fun ShowHomeAction.toState(): ShowHomeState? = (this as? ShowHomeStateAction)?.state()

fun ShowHomeAction.toContent(): HomeContent? = (this as? ShowHomeContentAction)?.content()
