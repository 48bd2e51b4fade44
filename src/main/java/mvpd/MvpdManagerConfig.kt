/*
 * Holds the base URL, the DpmiListTask URL, the personalization switch and the serviceZip used by
 * MvpdManager.
 */
package mvpd

data class MvpdManagerConfig(val baseUrl: String, val dpimUrl: String, val isPersonalisedProvidersEnabled: Boolean, val serviceZip: String)
