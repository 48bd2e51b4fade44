package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.interactor;

import app.data.Interactor;

/**
 * Marker type for this screen's data layer; it declares no members beyond those of Interactor.
 */
public interface NetworkNotIncludedInteractor extends Interactor {
}
