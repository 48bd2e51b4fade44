/*
 * Holds two observable flags that bindings can watch; both start false and nothing in this class
 * changes them.
 */
package com.cylara.app.feature.marketing.mobile.model

import androidx.databinding.ObservableBoolean

class MarketingViewportState {
    constructor()

    private val fullVisible = ObservableBoolean(false)

    private val centerVisible = ObservableBoolean(false)

    fun getCenterVisible(): ObservableBoolean = centerVisible

    fun getFullVisible(): ObservableBoolean = fullVisible
}
