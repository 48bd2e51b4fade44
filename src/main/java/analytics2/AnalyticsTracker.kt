package analytics2

/**
 * Abstract base class for Analytics Tracker.
 */
abstract class AnalyticsTracker internal constructor(
    private val analyticsGateway: AnalyticsGateway
)
