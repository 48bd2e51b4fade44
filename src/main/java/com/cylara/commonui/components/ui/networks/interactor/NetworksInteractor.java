package com.cylara.commonui.components.ui.networks.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;

/**
 * Loads the all-brands (networks) page, a bff page (see NetworksInteractorImpl).
 */
public interface NetworksInteractor extends BffInteractor {
}
