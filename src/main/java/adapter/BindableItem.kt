/*
 * Describes a list item type that says whether it can handle a value and binds that value into its
 * layout.
 */
package adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

interface BindableItem<B : ViewDataBinding, T> {
  @get:LayoutRes
  val layoutResId: Int

  fun isBindable(item: T): Boolean

  fun bind(binding: B, item: T, eventHandler: ItemEventHandler, position: Int)
}
