/*
 * Each call returns the SubtitlesViewModel held by the fragment's host activity, built with the
 * VOD component's factory, so fragments in that activity share it.
 */
package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import vodinjection.getVodComponent
import app.vod2.SubtitlesViewModel

class ActivityViewModelProviderA(private val fragment: Fragment) : () -> ViewModel {

  override fun invoke(): ViewModel {
    // requireActivity throws if the fragment is not attached, so invoke must only run while it is.
    val activity = fragment.requireActivity()
    return ViewModelProviders.of(
        activity,
        activity.getVodComponent().viewModelFactory
    )
        .get(SubtitlesViewModel::class.java)
  }
}
