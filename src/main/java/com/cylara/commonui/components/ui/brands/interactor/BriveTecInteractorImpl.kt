/*
 * Configures the shared BFF interactor to load one brand's landing page. Each override returns a
 * fixed page query, content type and operation type. The page id is the brand string given at
 * construction, so each instance serves exactly one brand.
 */
package com.cylara.commonui.components.ui.brands.interactor

import androidx.compose.runtime.internal.StabilityInferred

import app.playback3.PlaybackControls
import scheduling.Schedulers

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl
import com.cylara.data.model.api.bff.BffRequest
import com.cylara.data.model.api.bff.Page

@StabilityInferred(parameters = 1)
class BriveTecInteractorImpl(
    private val brand: String,
    dataManager: PlaybackControls,
    schedulerProvider: Schedulers
) :
    BffInteractorImpl(dataManager, schedulerProvider), BriveTecInteractor {

    override fun getPageMetadata(): Page.PageQuery {
        return Page.PageQuery.BONANZA
    }

    override fun getPageId(): String {
        return brand
    }

    override fun getRequestConfig(): BffRequest.Variables.ContentType {
        return BffRequest.Variables.ContentType.BRAND_LANDING
    }

    override fun getRequestParams(): BffRequest.Variables.OperationType {
        return BffRequest.Variables.OperationType.BONANZA_PAGE
    }
}
