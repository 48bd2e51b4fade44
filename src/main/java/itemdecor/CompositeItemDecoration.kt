/*
 * Combines several position-to-margin rules into one RecyclerView decoration. For each child it
 * gathers the margins of every rule whose position matches the child's adapter position, then
 * merges them side by side into the item offsets. Where no rule matches, the default offsets
 * apply.
 */
package itemdecor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import layout.ItemMargin
import layout.Margin

class CompositeItemDecoration(
	vararg itemMargins: ItemMargin,
) : RecyclerView.ItemDecoration() {

	private val margins: MutableList<ItemMargin> = arrayListOf(*itemMargins)
	/**
	 * Scratch list reused across calls, cleared at the start of each getItemOffsets call instead
	 * of allocating one per child.
	 */
	private val matchedMargins = ArrayList<Margin>()

	private fun collectMargins(parent: RecyclerView, list: MutableList<Margin>, child: View) {
		val position = parent.getChildAdapterPosition(child)
		margins.forEach { itemMargin ->
			if (parent.matchesPosition(position, itemMargin.position)) {
				list.add(itemMargin.margin)
			}
		}
	}

	private fun applyMargins(rect: Rect, list: List<Margin>) {
		rect.set(0, 0, 0, 0)
		list.forEach {
			// Each side takes the first nonzero value in rule order; e.g. margins (0,8,0,0) then
			// (4,2,0,0) give left 4 and top 8.
			if (rect.left == 0) rect.left = it.left
			if (rect.top == 0) rect.top = it.top
			if (rect.right == 0) rect.right = it.right
			if (rect.bottom == 0) rect.bottom = it.bottom
		}
	}

	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		matchedMargins.clear()
		collectMargins(parent, matchedMargins, view)
		if (matchedMargins.isEmpty()) {
			super.getItemOffsets(outRect, view, parent, state)
		} else {
			applyMargins(outRect, matchedMargins)
		}
	}
}
