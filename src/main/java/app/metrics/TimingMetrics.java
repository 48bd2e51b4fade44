/*
 * Implements Measurable around an invocation count and a duration stored in either nanoseconds or
 * microseconds. measure and getTags both call currentResult first.
 */
package app.metrics;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import measurement.Measurable;
import measurement.Measurement;

public class TimingMetrics implements Measurable {

    private long durationNanos;
    private long durationMicros;
    /**
     * An AtomicLong, so getCount reads it without locking across threads.
     */
    private AtomicLong count = new AtomicLong();

    public String getName() {
        throw null;
    }

    public BigInteger getTotal() {
        throw null;
    }

    /**
     * count starts at zero and nothing in this class changes it.
     */
    public long getCount() {
        return count.get();
    }

    public BigInteger getSum() {
        throw null;
    }

    public BigInteger getMaximum() {
        throw null;
    }

    public Boolean getEnabled() {
        throw null;
    }

    public String getSource() {
        throw null;
    }

    public Map<String, String> getTags() {
        Map<String, String> tags = new HashMap<>();
        currentResult();
        throw null;
    }

    public Map<String, Number> getMetrics() {
        throw null;
    }

    public final TimingResult currentResult() {
        return null;
    }

    @Override
    public Measurement measure() {
        currentResult();
        return null;
    }

    public String getLabel() {
        throw null;
    }

    /**
     * Nanoseconds win when positive. Zero or a negative value falls back to converting
     * microseconds: durationNanos 0 and durationMicros 5 give 5000. With both fields left at 0,
     * the result is 0.
     */
    public long getDurationNanos() {
        return durationNanos <= 0 ? TimeUnit.MICROSECONDS.toNanos(durationMicros) : durationNanos;
    }

    @Override
    public String toString() {
        throw null;
    }
}
