/*
 * Kodein factory that assembles the JsonConverter shared by the app. Three custom adapters are
 * chained onto a fresh builder first, then ten model classes are registered one by one, and
 * build() turns the result into the converter. Adding a model that needs its own type adapter
 * means adding one more register call before build().
 */
package com.solroria.main.di

import com.solroria.androidadinsertion.model.CueData
import com.solroria.androidadinsertion.model.UpidMPU
import com.solroria.common.constants.AdLevelAdapter
import com.solroria.common.constants.EnumLogLevelAdapter
import com.solroria.common.json.JsonConverter
import com.solroria.common.models.leap.Leap
import com.solroria.common.models.leap.Notification
import com.solroria.common.models.leap.NotificationList
import com.solroria.main.auth.ClientAuthPayload
import com.solroria.main.auth.MultiCdnAuthResponseJson
import com.solroria.main.datasources.affiliates.AffiliateList
import com.solroria.main.datasources.dma.Dma
import com.solroria.main.datasources.dma.DmaAdapter
import com.solroria.main.model.CacheUserModel

import org.kodein.di.bindings.NoArgBindingDI

internal object AdInsertionApplicationBindAppClosure11 : (NoArgBindingDI<Any>) -> JsonConverter {
    override fun invoke(receiver: NoArgBindingDI<Any>): JsonConverter {
        // defineCustomAdapter returns the builder, so the three adapters chain, and the chained
        // result is the object the later calls register on.
        val builder = JsonConverter.Builder().defineCustomAdapter(AdLevelAdapter())
            .defineCustomAdapter(DmaAdapter()).defineCustomAdapter(EnumLogLevelAdapter())
        // The return values of these calls are ignored, so each registration is made on the same
        // builder held in builder.
        builder.registerTypeAdapter(MultiCdnAuthResponseJson::class)
        builder.registerTypeAdapter(Leap::class)
        builder.registerTypeAdapter(Notification::class)
        builder.registerTypeAdapter(NotificationList::class)
        builder.registerTypeAdapter(Dma::class)
        builder.registerTypeAdapter(AffiliateList::class)
        builder.registerTypeAdapter(CacheUserModel::class)
        builder.registerTypeAdapter(CueData::class)
        builder.registerTypeAdapter(UpidMPU::class)
        builder.registerTypeAdapter(ClientAuthPayload::class)
        return builder.build()
    }
}
