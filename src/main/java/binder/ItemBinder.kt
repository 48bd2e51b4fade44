package binder

import adapter.BindableItem
import adapter.ItemEventHandler
import androidx.databinding.ViewDataBinding
import events.EventHandler

/**
 * Draws one kind of item of a list whose adapter takes several binders (a shelf's tiles, the
 * sections of a tab group): the row's layout, whether an item is its kind, and the binding of the
 * item into an inflated row at its position. The clicks go to the event handler the binder was
 * built with, so the list passes none; as a [BindableItem] it fits the list adapters of package
 * adapter.
 */
interface ItemBinder<B : ViewDataBinding, T> : BindableItem<B, T> {
    val layoutRes: Int

    fun accepts(item: T): Boolean

    fun bind(binding: B, item: T, eventHandler: EventHandler<T>?, position: Int)

    override val layoutResId: Int
        get() = layoutRes

    override fun isBindable(item: T): Boolean = accepts(item)

    override fun bind(binding: B, item: T, eventHandler: ItemEventHandler, position: Int) =
        bind(binding, item, null, position)
}
