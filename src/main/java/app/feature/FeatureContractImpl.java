package app.feature;

/**
 * This class is an implementation of the interactor.
 */
public class FeatureContractImpl implements FeatureContract {
}
