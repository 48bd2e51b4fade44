package app.stub;

import app.data.Interactor;

/**
 * This interface defines the contract for interaction.
 */
public interface StubContract extends Interactor {
}
