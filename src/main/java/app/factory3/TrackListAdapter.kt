/*
 * Shows tracks as selectable rows and reports clicks through onClick. A row's selected look comes
 * from the user's last click when there is one, otherwise from a case-insensitive match on
 * preSelectedTrackName, with row 0 as fallback. selectedView and selectedPosition are shared
 * between binding and the click handler built in onCreateViewHolder, which moves the highlight
 * from the old view to the clicked one.
 */
package app.factory3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.device3.SafeScaleAnimUtils
import app.ids.LayoutIds
import databinding.TvTrackChangerListItemBinding
import player.track.PlayerTrackModel

class TrackListAdapter(
    private val items: List<PlayerTrackModel>,
    private val preSelectedTrackName: String?,
    private val focusFirstItem: Boolean = false,
    private val onClick: (PlayerTrackModel) -> Unit,
) : RecyclerView.Adapter<TrackViewHolder>() {

    /**
     * True when there is no name or no item matches it ignoring case; computed once from the list
     * given at construction.
     */
    private val preSelectionMissing: Boolean =
        preSelectedTrackName == null || items.none {
            it.trackName.equals(
                preSelectedTrackName,
                ignoreCase = true,
            )
        }

    private var selectedView: View? = null

    private var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val track = items[position]

        // Example: tracks English, Spanish with preSelectedTrackName "spanish" select row 1; with
        // "French" nothing matches, so row 0 is selected; after a click on row 1, only row 1 is
        // selected on later binds. Several rows with a matching name are all bound as selected.
        val isSelected = if (selectedPosition != RecyclerView.NO_POSITION) {
            // a row clicked by the user takes precedence over the pre-selection
            position == selectedPosition
        } else if (preSelectedTrackName == null) {
            // no pre-selection: first item is default selected
            position == 0
        } else {
            // pre-selection exists: either item matches, or first item fallback when missing
            (preSelectionMissing && position == 0) ||
                track.trackName.equals(preSelectedTrackName, ignoreCase = true)
        }

        holder.bind(items[position], isSelected)
        // Remembered so that a later click can clear this view's highlight.
        if (isSelected) selectedView = holder.binding.root

        holder.binding.root.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            applyFocusScale(view, hasFocus)
        }

        if (position == 0 && focusFirstItem) {
            holder.binding.root.requestFocus()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val binding = DataBindingUtil.inflate<TvTrackChangerListItemBinding>(
            LayoutInflater.from(parent.context),
            LayoutIds.tv_track_changer_list_item,
            parent,
            false,
        )
        // lateinit lets the selection lambda read the holder's position even though the holder is
        // created in the same statement.
        lateinit var holder: TrackViewHolder
        holder = TrackViewHolder(binding, onClick) { view ->
            selectedView?.isSelected = false
            view.isSelected = true
            selectedView = view
            selectedPosition = holder.bindingAdapterPosition
        }
        return holder
    }

    private companion object {
        private fun applyFocusScale(view: View, hasFocus: Boolean) {
            // Scaling is posted to the view's message queue rather than run inside the focus
            // listener.
            if (hasFocus) view.post { scaleUp(view) } else view.post { scaleDown(view) }
        }

        private fun scaleUp(view: View) = SafeScaleAnimUtils.animateScaleIfAttached(1.05f, view)

        private fun scaleDown(view: View) = SafeScaleAnimUtils.animateScaleIfAttached(1.0f, view)
    }
}
