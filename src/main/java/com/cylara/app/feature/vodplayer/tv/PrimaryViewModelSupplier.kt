/*
 * Supplies the activity's PlayerMessageViewModel as a zero-argument function, so callers can fetch
 * it lazily; each call goes through the VOD feature component's view model factory.
 */
package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.resources9.vodFeatureComponent
import app.vod2.PlayerMessageViewModel
import kotlin.jvm.internal.Lambda

class PrimaryViewModelSupplier(private val activity: FragmentActivity) :
    Lambda<PlayerMessageViewModel>(0), Function0<PlayerMessageViewModel> {
    override fun invoke(): PlayerMessageViewModel = activity.vodFeatureComponent.viewModelFactory
        .let {
            // The provider is scoped to the activity's store, so repeated invocations return one
            // shared instance for the activity's lifetime.
            ViewModelProviders.of(activity, it)
                .get(PlayerMessageViewModel::class.java)
        }
}
