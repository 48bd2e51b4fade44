/*
 * Resolves ProgressViewModel from the host activity's ViewModelStore via vodFeatureComponent's
 * viewModelFactory. The factory runs only when no instance is stored yet; otherwise the stored one
 * is returned.
 */
package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.vod2.ProgressViewModel
import app.resources9.vodFeatureComponent

internal class PlaybackViewModelProvider(private val fragment: Fragment) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val owner = fragment.requireActivity()
        return ViewModelProviders.of(owner, owner.vodFeatureComponent.viewModelFactory).get(ProgressViewModel::class.java)
    }
}
