package activity

/**
 * Marker for the dependency holders that feature components ask for through
 * [DependencyProvider.getDependencies].
 */
interface Dependencies
