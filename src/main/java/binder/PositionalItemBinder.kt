package binder

import androidx.databinding.ViewDataBinding
import events.EventHandler

/**
 * Draws one kind of item of a list whose adapter takes a single presenter (the shows grids'
 * adapters.ItemAdapter2): the row's layout, whether an item at a position is its kind, and the
 * binding of the item into an inflated row.
 */
interface PositionalItemBinder<B : ViewDataBinding, T> {
    val layoutRes: Int

    fun accepts(item: T, position: Int): Boolean

    fun bind(binding: B, item: T, eventHandler: EventHandler<T>?)
}
