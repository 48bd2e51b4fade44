/*
 * Resolves ErrorViewModel against the fragment's activity rather than the fragment itself. The
 * instance therefore outlives fragment replacement and stays shared until the activity's store is
 * cleared.
 */
package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.vod2.ErrorViewModel
import app.resources9.vodFeatureComponent

internal class VideoViewModelProvider(private val fragment: Fragment) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val owner = fragment.requireActivity()
        return ViewModelProviders.of(owner, owner.vodFeatureComponent.viewModelFactory).get(ErrorViewModel::class.java)
    }
}
