package activity

/**
 * Holder interface for dependency providers.
 */
interface DependencyProvider {
    /**
     * Returns the dependencies of the given class.
     */
    fun <T: Dependencies> getDependencies(dependenciesClass: Class<T>): T
}
