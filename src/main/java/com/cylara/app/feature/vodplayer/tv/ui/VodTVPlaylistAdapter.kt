/*
 * RecyclerView adapter for playlist tiles. onObstructionsChanged replaces the whole item list and
 * redraws it. Each holder is inflated from the video tile layout with the shared
 * GradientBackgroundEvent and the listener, and binding passes the item at that position to the
 * holder.
 */
package com.cylara.app.feature.vodplayer.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cylara.app.feature.vodplayer.common.ui.ObstructionListener
import com.cylara.app.feature.vodplayer.domain.model.VodItem
import com.cylara.app.feature.vodplayer.tv.R
import app.databinding.CardBinding as VideoTileBinding
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent

internal class VodTVPlaylistAdapter(
    private val listener: VodTVPlaylistListener?
) : RecyclerView.Adapter<VodTVPlaylistViewHolder>(), ObstructionListener {

    private val backgroundEvent = GradientBackgroundEvent()
    private val items = ArrayList<VodItem>()
    private var gridSpan: Int = 8

    init {
        // Stable ids come from VodItem.id, so ids should be unique within one list.
        setHasStableIds(true)
    }

    override fun onObstructionsChanged(items: List<VodItem>) {
        // Copies the incoming list instead of keeping its reference, so later changes to the
        // caller's list don't reach the adapter until the next call.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VodTVPlaylistViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodTVPlaylistViewHolder {
        val binding = DataBindingUtil.inflate<VideoTileBinding>(
            LayoutInflater.from(parent.context),
            R.layout.vod_tv_bff_section_video_item_new,
            parent,
            false
        )

        return VodTVPlaylistViewHolder(binding, backgroundEvent, listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].id
    }
}
