/*
 * Bonanza-specific name for the BFF interactor contract, adding no members.
 */
package app.bonanza;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;

public interface BonanzaInteractor extends BffInteractor {

}
