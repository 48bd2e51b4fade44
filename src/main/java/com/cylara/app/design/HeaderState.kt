package com.cylara.app.design

import androidx.lifecycle.LiveData

/**
 * Contract exposing observable title and subtitle text plus a back-press handler.
 */
interface HeaderState {
    val title: LiveData<String>
    val subtitle: LiveData<String>
    fun onBackPressed()
}
