package analytics2

/**
 * Abstract base class for Analytics Tracker.
 */
abstract class AnalyticsTracker(
    private val analyticsGateway: AnalyticsGateway
)
