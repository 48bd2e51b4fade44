/*
 * Binds one track row and, on click, first runs the adapter's selection handler, then onClick with
 * the bound track.
 */
package app.factory3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.TvTrackChangerListItemBinding
import player.track.PlayerTrackModel

class TrackViewHolder(
    val binding: TvTrackChangerListItemBinding,
    private val onClick: (PlayerTrackModel) -> Unit,
    private val handleSelection: (View) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private var track: PlayerTrackModel? = null

    init {
        binding.root.setOnClickListener { handleClick(it) }
        adapterPosition
    }

    private fun handleClick(view: View) {
        handleSelection(view)
        // Before the first bind no track is stored, so a click only updates the selection.
        track?.let { onClick(it) }
    }

    fun bind(track: PlayerTrackModel, selected: Boolean) {
        this.track = track
        binding.track = track
        binding.root.isSelected = selected
    }
}
