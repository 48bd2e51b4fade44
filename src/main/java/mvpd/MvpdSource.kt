package mvpd

/**
 * Defines source for a list of MVPDs.
 */
enum class MvpdSource {
    /**
     * The list of MVPDs that match device's zip/location.
     */
    PERSONALIZED,
    /**
     * Default/fallback list of MVPDs.
     */
    FALLBACK
}
