package com.cylara.app.design

import androidx.lifecycle.LiveData

/**
 * Contract exposing a single observable Boolean loading state for observers.
 */
interface LoadingStateProvider {
    val loadingState: LiveData<Boolean>
}
