package app.stub;

import com.cylara.commonui.components.base.interactor.Interactor;

/**
 * This interface defines the contract for interaction.
 */
public interface StubContract extends Interactor {
}
