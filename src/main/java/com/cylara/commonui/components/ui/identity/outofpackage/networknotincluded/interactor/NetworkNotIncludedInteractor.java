/*
 * Marker type for the network-not-included screen's interactor; it adds nothing to Interactor.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.interactor;

import com.cylara.commonui.components.base.interactor.Interactor;

public interface NetworkNotIncludedInteractor extends Interactor {
}
