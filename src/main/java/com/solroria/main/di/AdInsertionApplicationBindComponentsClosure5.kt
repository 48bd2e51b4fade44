/*
 * Builds a ReAdManagerImpl for a Kodein no-argument binding from three container instances, the ad
 * manager delegate, the ad tracker delegate and the application Context, each looked up by its own
 * tag.
 */
package com.solroria.main.di

import android.content.Context

import com.solroria.main.ads.ReAdManagerImpl
import com.solroria.main.ads.AdTrackerDelegate
import com.solroria.main.ads.adapters.AdManagerDelegate

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object AdInsertionApplicationBindComponentsClosure5 : (NoArgBindingDI<Any>) -> ReAdManagerImpl {
    override fun invoke(receiver: NoArgBindingDI<Any>) = ReAdManagerImpl(
        receiver.instance<AdManagerDelegate>("AD_MANAGER_DELEGATE"),
        receiver.instance<AdTrackerDelegate>("AD_TRACKER_DELEGATE"),
        receiver.instance<Context>("APPLICATION_CONTEXT")
    )
}
