/*
 * Resolves a Dependencies instance by exact class key from an injected provider map; a missing key
 * or a value of the wrong type throws IllegalStateException.
 */
package app.dependencies2

import activity.Dependencies
import javax.inject.Provider

class DependencyRegistry(private val providers: Map<Class<out Dependencies>, Provider<Dependencies>>) {
    fun <T: Dependencies> resolve(dependenciesClass: Class<T>): T {
        return (providers[dependenciesClass]?.get() as? T)?: throw IllegalStateException("unexpected modelClass: $dependenciesClass")
    }
}
