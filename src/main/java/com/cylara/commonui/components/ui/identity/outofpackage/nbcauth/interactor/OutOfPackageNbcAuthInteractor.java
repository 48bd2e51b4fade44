package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.interactor;

import com.cylara.commonui.components.base.interactor.Interactor;

/**
 * Marker type for the out-of-package NBC auth screen's data layer; it adds no members to Interactor.
 */
public interface OutOfPackageNbcAuthInteractor extends Interactor {
}
