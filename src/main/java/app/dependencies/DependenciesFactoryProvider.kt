/*
 * Adapts a DependencyRegistry to the DependencyProvider interface: createDependenciesFactory wraps
 * the registry, and each getDependencies call resolves the requested class and casts the result to
 * that type.
 */
package app.dependencies

import app.dependencies2.DependencyRegistry
import activity.DependencyProvider
import activity.Dependencies

  class DependenciesFactoryProvider {

    internal class DependenciesFactoryAdapter(private val factory: DependencyRegistry) :
      DependencyProvider {
      @Suppress("UNCHECKED_CAST")
      override fun <T : Dependencies> getDependencies(dependenciesClass: Class<T>): T {
        return factory.resolve(dependenciesClass) as T
      }
    }

    fun createDependenciesFactory(
      factory: DependencyRegistry
    ): DependencyProvider {
      return DependenciesFactoryAdapter(factory)
    }
  }
