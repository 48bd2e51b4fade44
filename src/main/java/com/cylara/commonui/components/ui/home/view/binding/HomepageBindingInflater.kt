/*
 * Chooses the home layout from the SydaRo feature flag, which is read on every call. The inflate
 * arguments pass through unchanged, and the generated binding is wrapped so callers only see
 * HomeBinding.
 */
package com.cylara.commonui.components.ui.home.view.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding5.HomeFragmentBinding
import databinding.HomeFragmentNewBinding
import flags.FeatureFlags

object HomepageBindingInflater {

    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): HomeBinding {
        return if (FeatureFlags.isSydaRoEnabled()) {
            val bindingNeu = HomeFragmentNewBinding.inflate(inflater, parent, attachToParent)
            HomeBindingNew(bindingNeu)
        } else {
            val btr = HomeFragmentBinding.inflate(inflater, parent, attachToParent)
            HomeBindingImpl(btr)
        }
    }
}
