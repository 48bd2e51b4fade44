package com.cylara.showhome.tv

import activity.FeatureComponent
import app.showhome.ShowHomeComponent
import app.viewmodel.ViewModelFactory

/**
 * The show home TV screen's component: the view models of the screen, built from the
 * dependencies the application hands out for the show home feature.
 */
interface ShowHomeTvComponent : FeatureComponent {
    fun viewModelFactory(): ViewModelFactory

    interface Builder {
        fun component(component: ShowHomeComponent): Builder
        fun build(): ShowHomeTvComponent
    }
}
