package app.injection;

/**
 * Marker for the analytics objects that view models and navigators carry.
 */
public interface AnalyticsBase {
}
