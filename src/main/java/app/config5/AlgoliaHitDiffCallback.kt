package app.config5

import androidx.recyclerview.widget.DiffUtil
import com.cylara.logic.model.AlgoliaHit

/**
 * Compares hits only by objectID, so an item counts as unchanged whenever its ID matches and is
 * never rebound for other field changes.
 */
class AlgoliaHitDiffCallback : DiffUtil.ItemCallback<AlgoliaHit>() {
    override fun areItemsTheSame(oldItem: AlgoliaHit, newItem: AlgoliaHit): Boolean {
        return oldItem.objectID == newItem.objectID
    }

    override fun areContentsTheSame(oldItem: AlgoliaHit, newItem: AlgoliaHit): Boolean {
        return oldItem.objectID == newItem.objectID
    }
}
