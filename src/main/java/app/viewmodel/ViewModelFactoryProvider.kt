/*
 * Lets an implementer expose the ViewModelFactory that its callers should use.
 */
package app.viewmodel

interface ViewModelFactoryProvider {
	val viewModelFactory: ViewModelFactory
}
