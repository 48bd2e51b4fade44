/*
 * Shows tracks as rows in a RecyclerView, keeps one row marked selected and reports clicked tracks
 * to onClick. The initial selection is the row whose name matches preSelectedTrackName ignoring
 * case, or the first row if there is no name or no match. After a click, the clicked adapter
 * position replaces that rule on later binds. Each holder gets a closure that moves the selected
 * flag from the previous view to the clicked one. Only the last row sends focus down, right and
 * forward to nextFocusId.
 */
package app.galtelix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import consent.ui.resources.ResourceIds
import db.GalteLixItemBinding
import player.track.PlayerTrackModel

class GalteLixAdapter(
    private val items: List<PlayerTrackModel>,
    private val preSelectedTrackName: String?,
    private val nextFocusId: Int,
    private val onClick: (PlayerTrackModel) -> Unit
) : RecyclerView.Adapter<GalteLixViewHolder>() {

    /**
     * Holds the row view last marked selected, so a click can clear it before marking the new one.
     */
    private var selectedView: View? = null

    private var selectedPosition: Int = RecyclerView.NO_POSITION

    // Select the first item when the preselected track is not in the list
    private var selectDefaultTEnable = when {
        preSelectedTrackName != null -> items.none { it.trackName.equals(preSelectedTrackName, true) }
        else -> true
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: GalteLixViewHolder, position: Int) {
        val map = items[position]

        // Example: with no click yet and preSelectedTrackName "b" not in the list, only position 0
        // is selected; if "b" is present, every row matching it is selected.
        val selectCurrent = if (selectedPosition != RecyclerView.NO_POSITION) {
            // a row clicked by the user takes precedence over the pre-selection
            position == selectedPosition
        } else preSelectedTrackName?.let {
            (selectDefaultTEnable && position == 0) || map.trackName.equals(it, true)
        } ?: (position == 0)

        holder.bind(map, selectCurrent)
        if (selectCurrent) {
            selectedView = holder.binding.root
        }
        // Other rows are reset to NO_ID because holders are recycled, and a reused former last row
        // would otherwise keep its focus targets.
        if (position == itemCount - 1) {
            holder.itemView.apply {
                nextFocusDownId = nextFocusId
                nextFocusRightId = nextFocusId
                nextFocusForwardId = nextFocusId
            }
        } else {
            holder.itemView.apply {
                nextFocusDownId = View.NO_ID
                nextFocusRightId = View.NO_ID
                nextFocusForwardId = View.NO_ID
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalteLixViewHolder {
        val binding = DataBindingUtil.inflate<GalteLixItemBinding>(LayoutInflater.from(parent.context), ResourceIds.track_changer_list_item, parent, false)
        lateinit var holder: GalteLixViewHolder
        holder = GalteLixViewHolder(binding, onClick) {
            selectedView?.isSelected = false
            it.isSelected = true
            selectedView = it
            selectedPosition = holder.bindingAdapterPosition
        }
        return holder
    }

}
