package analytics2

/**
 * Where the premium shelf's analytics adapter sends its events.
 */
internal interface AnalyticsGateway
