/*
 * Each call returns the NavViewModel scoped to the fragment's host activity, created through the
 * VOD component's viewModelFactory, so every fragment of that activity sees one shared instance.
 */
package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import vodinjection.getVodComponent
import app.vod2.NavViewModel

class ActivityViewModelProviderB(private val fragment: Fragment) : () -> ViewModel {

  override fun invoke(): ViewModel {
    val activity = fragment.requireActivity()
    return ViewModelProviders.of(activity, activity.getVodComponent().viewModelFactory)
        .get(NavViewModel::class.java)
  }
}
