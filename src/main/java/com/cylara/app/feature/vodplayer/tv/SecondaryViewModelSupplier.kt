/*
 * Supplies the activity's EndCardViewModel on demand as a zero-argument function, built by the VOD
 * feature component's view model factory.
 */
package com.cylara.app.feature.vodplayer.tv

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.resources9.vodFeatureComponent
import app.vod2.EndCardViewModel
import kotlin.jvm.internal.Lambda

class SecondaryViewModelSupplier(private val activity: FragmentActivity) :
    Lambda<EndCardViewModel>(0), Function0<EndCardViewModel> {
    override fun invoke(): EndCardViewModel = activity.vodFeatureComponent.viewModelFactory
        .let {
            // The factory only runs when the activity's store holds no EndCardViewModel yet; later
            // calls reuse that instance.
            ViewModelProviders.of(activity, it)
                .get(EndCardViewModel::class.java)
        }
}
