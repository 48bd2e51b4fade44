package com.cylara.commonui.components.ui.brands.interactor

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor

/**
 * Loads a brand landing page: a bff page whose id is the brand (see BriveTecInteractorImpl).
 */
interface BriveTecInteractor : BffInteractor
