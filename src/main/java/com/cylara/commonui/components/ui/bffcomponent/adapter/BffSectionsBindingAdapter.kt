package com.cylara.commonui.components.ui.bffcomponent.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.PlaceholderSection
import settings.ui.AdapterFactory
import adapter.ItemAdapter

/**
 * Binds a list of sections to a RecyclerView. A null list leaves the view untouched. The first
 * bind builds the adapter and the layout manager, and later binds only pass the list on to the
 * existing adapter.
 */
@BindingAdapter(requireAll = false, value = ["sections", "bffViewModel"])
fun RecyclerView.bindSections(sections: List<BffSection>?, bffViewModel: BffViewModel<*, *, *>?) {
    sections?.let {
        val adapter = adapter
        if (adapter !is ItemAdapter<*>) {
            // An adapter is only created when the application implements AdapterFactory. With any
            // other application class, the view stays without an adapter.
            when (val application = context.applicationContext) {
                is AdapterFactory -> {
                    this.adapter = application.createAdapter(
                        this,
                        RecyclerView.NO_POSITION,
                        it,
                        bffViewModel,
                        bffViewModel?.playbackController,
                    )
                    // Fixed size and a vertical LinearLayoutManager are set up only when the
                    // adapter is first created, so a rebind does not reset the scroll state.
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                }
            }
        } else {
            (adapter as ItemAdapter<BffSection>).updateSections(it)
        }
    }
}

/**
 * Replaces the sections of the ItemAdapter with a new list of BffSection items while the adapter
 * is empty or still holds placeholder sections.
 *
 * @param sections The new list of BffSection items to update the adapter with.
 */
fun ItemAdapter<BffSection>.updateSections(sections: List<BffSection>) {
    // loaded content stays; only an empty list or placeholder sections get replaced
    if (list.isNotEmpty() && list.none { it is PlaceholderSection }) {
        // Once the list holds real content, later lists are ignored, so a refreshed response does
        // not replace sections that are already shown.
        return
    }
    list = sections
}
