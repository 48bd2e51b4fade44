package adapter

import androidx.lifecycle.MutableLiveData
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import binder.ItemBinder

/**
 * The rows of a bff page: one row a section, drawn by the section binders it is given. The same
 * adapter draws a shelf's tiles ([T] = the items), with the shelves' [ItemBinder]s; the page's
 * start position then follows the focused tile.
 */
open class SectionsAdapter<T> : ItemAdapter<T>() {

    /** The page's focused-tile index (the view model's start position), set when a tile gains focus. */
    private var startPosition: MutableLiveData<Int>? = null

    private var focusListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null

    /** Replaces the items and redraws them all. */
    fun setItems(items: List<T>) {
        list = items
    }

    fun setStartPosition(position: MutableLiveData<Int>?) {
        startPosition = position
    }

    /** Stable ids are the positions: a shelf's items are replaced as a whole. */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val listener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
            val child = newFocus?.let { recyclerView.findContainingItemView(it) } ?: return@OnGlobalFocusChangeListener
            val position = recyclerView.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && startPosition?.value != position) startPosition?.value = position
        }
        focusListener = listener
        recyclerView.viewTreeObserver.addOnGlobalFocusChangeListener(listener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        focusListener?.let { recyclerView.viewTreeObserver.removeOnGlobalFocusChangeListener(it) }
        focusListener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
