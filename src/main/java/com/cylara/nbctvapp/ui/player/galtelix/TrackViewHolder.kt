/*
 * Binds one track row and sends its clicks to two callbacks: the adapter's selection handler
 * first, then the track click handler.
 */
package com.cylara.nbctvapp.ui.player.galtelix

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cylara.app.feature.evtedex.tv.databinding.TrackIconBinding
import com.cylara.commonui.ui.videoplayer.galtelix.PlayerTrackModel

class TrackViewHolder(
    val binding: TrackIconBinding,
    private val onTrackClick: (PlayerTrackModel) -> Unit,
    private val handleSelection: (View) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var track: PlayerTrackModel? = null

    init {
        binding.root.setOnClickListener { view ->
            handleSelection(view)
            // Before the first bind track is null, so a click only updates the selection.
            track?.let {
                onTrackClick(it)
            }
        }
        val adapterPosition = adapterPosition

    }

    fun bind(track: PlayerTrackModel, isSelected: Boolean) {
        this.track = track
        binding.iconState = track
        binding.root.isSelected = isSelected

    }
}
