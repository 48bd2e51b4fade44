/*
 * Sealed base for location states; LocationProviderImpl starts at LocationUnknown and caches a
 * LocationDataGps fix.
 */
package location

sealed class LocationState
