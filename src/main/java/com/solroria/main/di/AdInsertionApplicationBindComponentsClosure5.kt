package com.solroria.main.di

import android.content.Context

import com.solroria.main.ads.ReAdManagerImpl
import com.solroria.main.ads.AdTrackerDelegate
import com.solroria.main.ads.adapters.AdManagerDelegate

import org.kodein.di.bindings.i
import org.kodein.di.c0
import org.kodein.di.h0

internal object AdInsertionApplicationBindComponentsClosure5 : (i<*>) -> ReAdManagerImpl {
    /**
     * Runs on every request, so three lookups happen each time; the Context must be bound under
     * APPLICATION_CONTEXT, not just by type.
     */
    override fun invoke(receiver: i<*>) = ReAdManagerImpl(
        receiver.c().a(h0.c(object : c0<AdManagerDelegate>() {}), "AD_MANAGER_DELEGATE"),
        receiver.c().a(h0.c(object : c0<AdTrackerDelegate>() {}), "AD_TRACKER_DELEGATE"),
        receiver.c().a(h0.c(object : c0<Context>() {}), "APPLICATION_CONTEXT")
    )
}
