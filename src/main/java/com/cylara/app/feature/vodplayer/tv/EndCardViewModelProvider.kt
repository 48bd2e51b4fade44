/*
 * Resolves TitlesViewModel lazily when invoked. requireActivity throws if the fragment is not
 * attached, and the instance lives in the activity's ViewModelStore, where all its fragments share
 * it.
 */
package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.vod2.TitlesViewModel
import app.resources9.vodFeatureComponent

internal class EndCardViewModelProvider(private val fragment: Fragment) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val owner = fragment.requireActivity()
        return ViewModelProviders.of(owner, owner.vodFeatureComponent.viewModelFactory).get(TitlesViewModel::class.java)
    }
}
