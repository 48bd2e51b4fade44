/*
 * Marker interface for the no-credits screen's interactor; it declares no members beyond
 * Interactor.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor;

import com.cylara.commonui.components.base.interactor.Interactor;

public interface OutOfPackageNoCreditsInteractor extends Interactor {
}
