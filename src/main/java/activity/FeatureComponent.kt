package activity

/**
 * Marker for the feature components that a [ComponentProvider] hands out.
 */
interface FeatureComponent
