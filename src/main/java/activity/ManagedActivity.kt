package activity

/**
 * Marker for the activities whose lifecycle the app tracks through [FilteredLifecycleCallbacks].
 */
interface ManagedActivity
