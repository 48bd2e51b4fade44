package app.feature;

import com.cylara.commonui.components.base.interactor.Interactor;

/**
 * This interface defines the contract for interaction.
 */
public interface FeatureContract extends Interactor {
}
