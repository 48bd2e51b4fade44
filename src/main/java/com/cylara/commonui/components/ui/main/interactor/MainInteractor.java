/*
 * Declares no members of its own beyond those inherited from Interactor.
 */
package com.cylara.commonui.components.ui.main.interactor;

import com.cylara.commonui.components.base.interactor.Interactor;

public interface MainInteractor extends Interactor {
}
