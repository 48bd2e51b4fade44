/*
 * Supplies, as a no-argument function, the AdViewModel held in the host activity's ViewModelStore
 * and created through vodFeatureComponent's viewModelFactory, so fragments of one activity share
 * one instance.
 */
package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.vod2.AdViewModel
import app.resources9.vodFeatureComponent

internal class AutoScrubViewModelProvider(private val fragment: Fragment) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val owner = fragment.requireActivity()
        return ViewModelProviders.of(owner, owner.vodFeatureComponent.viewModelFactory).get(AdViewModel::class.java)
    }
}
