/*
 * Binds one track to a row view and, on click, first runs the adapter's selection callback with
 * the clicked view, then passes the last bound track to onClick, skipping that call if no track
 * has been bound yet.
 */
package app.galtelix

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import db.GalteLixItemBinding
import player.track.PlayerTrackModel

class GalteLixViewHolder(val binding: GalteLixItemBinding, private val onClick: (PlayerTrackModel) -> Unit, private val handleSelection: (View) -> Unit) : RecyclerView.ViewHolder(binding.root){

    private var track: PlayerTrackModel? = null

    init {
        binding.root.setOnClickListener(::onItemClicked)
        adapterPosition
    }

    private fun onItemClicked(view: View) {
        handleSelection(view)
        track?.let(onClick)
    }

    fun bind(track: PlayerTrackModel, selectCurrent: Boolean) {
        this.track = track
        binding.track = track
        binding.root.isSelected = selectCurrent
    }
}
