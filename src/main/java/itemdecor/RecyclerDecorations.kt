package itemdecor

import androidx.recyclerview.widget.RecyclerView

/**
 * Matches subclasses too, since isInstance is used rather than exact class equality.
 */
fun <T : RecyclerView.ItemDecoration> RecyclerView.hasItemDecoration(clazz: Class<T>): Boolean {
	for (i in 0 until itemDecorationCount) {
		if (clazz.isInstance(getItemDecorationAt(i))) return true
	}
	return false
}

fun <T : RecyclerView.ItemDecoration> RecyclerView.removeItemDecorations(clazz: Class<T>) {
	// Walk backwards so removals do not shift the indices still to be checked
	for (i in itemDecorationCount - 1 downTo 0) {
		if (clazz.isInstance(getItemDecorationAt(i))) removeItemDecorationAt(i)
	}
}
