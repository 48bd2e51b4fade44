/*
 * Measurement with no members of its own; TimingMetrics.currentResult is declared to return it.
 */
package app.metrics;

import measurement.Measurement;

public class TimingResult implements Measurement {
}
