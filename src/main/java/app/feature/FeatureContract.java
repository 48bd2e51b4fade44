package app.feature;

import app.data.Interactor;

/**
 * This interface defines the contract for interaction.
 */
public interface FeatureContract extends Interactor {
}
