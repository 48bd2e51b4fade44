/*
 * Loads a page from a bundled JSON asset at pages/<name>.json, parses it with Gson as a
 * BffResponse and emits its page. Nothing runs until subscription. The read happens on the io
 * scheduler and the result arrives on the main thread.
 */
package com.cylara.commonui.components.ui.bffcomponent.mock

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import com.cylara.data.model.api.bff.BffResponse
import com.cylara.data.model.api.bff.Page
import app.logging.LogShortcuts
import scheduling.Schedulers
import io.reactivex.Single

@StabilityInferred(parameters = 0)
class MockPageProviderImpl(
    private val context: Context,
    private val schedulerProvider: Schedulers,
    private val gson: Gson
): MockPageProvider {
    override fun getPage(pageName: String): Single<Page> {
        return Single.fromCallable {
            LogShortcuts.debug("MockPageProvider", "[getMockPage] pageName: %s", pageName)
            // A missing asset makes the callable throw, and fromCallable reports that as the
            // Single's error.
            context.assets.open("pages/$pageName.json").bufferedReader().use {
                // A response without a page throws NullPointerException here, which also reaches
                // subscribers as an error.
                gson.fromJson(it, BffResponse::class.java).data.page!!
            }
        }.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
    }
}
