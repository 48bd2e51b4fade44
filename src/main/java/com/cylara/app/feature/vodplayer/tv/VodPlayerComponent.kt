/*
 * Declares the VOD player feature's injection component, which exposes a viewModelFactory. Its
 * nested builder takes player and GalteLix dependencies, and build yields the component.
 */
package com.cylara.app.feature.vodplayer.tv

import activity.FeatureComponent
import app.component.GalteLixDependencies
import app.ids.ViewAllComponent
import app.resources18.VodPlayerDependencies
import app.viewmodel.ViewModelFactory

/** Dependency injection component for this feature. */
interface VodPlayerComponent : FeatureComponent, ViewAllComponent {

  override val viewModelFactory: ViewModelFactory

  /** Builder of [VodPlayerComponent]. */
  interface VodPlayerComponentBuilder {

    /**
     * Each setter returns the builder, so calls chain ahead of build.
     */
    fun setPlayerDependencies(playerDependencies: VodPlayerDependencies): VodPlayerComponentBuilder

    fun setEvtedexDependencies(evtedexDependencies: GalteLixDependencies): VodPlayerComponentBuilder

    fun build(): VodPlayerComponent
  }
}
