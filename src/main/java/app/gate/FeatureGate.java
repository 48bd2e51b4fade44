/*
 * Single check reporting whether a gated feature is currently available.
 */
package app.gate;

public interface FeatureGate {
    boolean isAvailable();
}
