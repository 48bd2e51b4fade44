package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.interactor;

import com.cylara.commonui.components.base.interactor.Interactor;

/**
 * Marker type for the use-credit screen's data layer; it adds no members to Interactor.
 */
public interface OutOfPackageUseCreditInteractor extends Interactor {
}
