package itemdecor

import androidx.recyclerview.widget.RecyclerView
import layout.Dimension

/** @throws [IllegalStateException] If adapter is null */
private val RecyclerView.lastPosition: Int get() = (adapter ?: error("adapter must not be null")).let { it.itemCount - 1 }

/** Determines whether [childPosition] matches the [position]. */
fun RecyclerView.matchesPosition(childPosition: Int, position: Dimension) = with(position) {
	// Fill marks the first item, Wrap the last, Specified one exact index, Auto every item but the
	// first, Sized.Specified every item but one index.
	when (this) {
		/** When [position] is [Dimension.Fill], does [childPosition] match the first index? */
		is Dimension.Fill -> childPosition == 0
		/** When [position] is [Dimension.Wrap], does [childPosition] match the last index? */
		is Dimension.Wrap -> childPosition == lastPosition
		/** When [position] is [Dimension.Specified], does [childPosition] match this item's [Dimension.Specified.value]? */
		is Dimension.Specified -> childPosition == value
		is Dimension.Sized -> when (this) {
			/** When [position] is [Dimension.Sized.Auto], does [childPosition] match all but the first index? */
			is Dimension.Sized.Auto -> childPosition != 0
			/** When [position] is [Dimension.Sized.Specified], does [childPosition] match all but this item's [Dimension.Sized.Specified.value]? */
			is Dimension.Sized.Specified -> childPosition != value
		}
	}
}
