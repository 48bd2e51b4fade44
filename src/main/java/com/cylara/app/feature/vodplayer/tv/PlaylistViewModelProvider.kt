/*
 * Returns the activity-scoped SubtitlesViewModel built with vodFeatureComponent's
 * viewModelFactory. As a () -> ViewModel it can be invoked repeatedly, and each call yields the
 * same instance for one activity.
 */
package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.vod2.SubtitlesViewModel
import app.resources9.vodFeatureComponent

internal class PlaylistViewModelProvider(private val fragment: Fragment) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val owner = fragment.requireActivity()
        return ViewModelProviders.of(owner, owner.vodFeatureComponent.viewModelFactory).get(SubtitlesViewModel::class.java)
    }
}
