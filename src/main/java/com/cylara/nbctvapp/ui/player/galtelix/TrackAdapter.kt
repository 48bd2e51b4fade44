/*
 * Lists player tracks as focusable rows and marks one as selected. The preselected row is the one
 * whose name matches selectedTrackName ignoring case, or row 0 when there is no name or no match.
 * After a click, the clicked position replaces that rule for later binds. Clicks reach the adapter
 * through a selection callback handed to each view holder, and focused rows scale up.
 */
package com.cylara.nbctvapp.ui.player.galtelix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cylara.app.feature.evtedex.tv.LayoutIds
import com.cylara.app.feature.evtedex.tv.databinding.TrackIconBinding
import com.cylara.commonui.ui.videoplayer.galtelix.PlayerTrackModel
import com.cylara.commonui.utils.ViewScaleAnimator

class TrackAdapter(
    val items: List<PlayerTrackModel>,
    private val selectedTrackName: String?,
    private val focusFirst: Boolean = false,
    private val onTrackClick: (PlayerTrackModel) -> Unit
) : RecyclerView.Adapter<TrackViewHolder>() {

    private var selectedView: View? = null

    private var selectedPosition: Int = RecyclerView.NO_POSITION
    /**
     * True when selectedTrackName is null or matches no item.
     */
    private val useDefaultSelection: Boolean = selectedTrackName?.let { name ->
        items.firstOrNull { it.trackName.equals(name, ignoreCase = true) }
    } == null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        // With items English and Spanish, "spanish" selects only row 1, while "French" or null
        // selects row 0.
        val isSelected = if (selectedPosition != RecyclerView.NO_POSITION) {
            // a row clicked by the user takes precedence over the pre-selection
            position == selectedPosition
        } else selectedTrackName?.let {
            (useDefaultSelection && position == 0) || items[position].trackName.equals(selectedTrackName, ignoreCase = true)
        } ?: (position == 0)

        holder.bind(items[position], isSelected)

        // Kept so a later click can clear this row's selected look directly, without a rebind.
        if (isSelected) selectedView = holder.binding.root


        holder.binding.root.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The scale is posted to the view's queue: 1.05 while focused, back to 1 when
                // focus leaves.
                v.post { ViewScaleAnimator.animateScale(1.05f, v) }
            } else {
                v.post { ViewScaleAnimator.animateScale(1f, v) }
            }
        }

        // This runs on every bind of row 0, so a rebind can pull focus back to the first row.
        if (position == 0 && focusFirst)
            holder.binding.root.requestFocus()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val binding = DataBindingUtil.inflate<TrackIconBinding>(
            LayoutInflater.from(parent.context), LayoutIds.tv_track_changer_list_item,
            parent, false
        )

        // The lambda is created before the holder that receives it, so it only reads holder when a
        // click runs, after assignment.
        lateinit var holder: TrackViewHolder
        // Unmarks the previous row, marks the clicked one and stores its position for later binds.
        val handleSelection: (View) -> Unit = { view ->
            selectedView?.isSelected = false
            view.isSelected = true
            selectedView = view
            selectedPosition = holder.bindingAdapterPosition
        }

        holder = TrackViewHolder(binding, onTrackClick, handleSelection)
        return holder
    }
}
